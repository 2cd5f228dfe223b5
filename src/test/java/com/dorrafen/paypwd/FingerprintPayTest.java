/*
 * Runs fingerprint pay through the UI. Robolectric's ShadowFingerprintManager acts as the sensor:
 * it reports hardware with one enrolled finger, and authenticationSucceeds delivers a matching
 * finger. SdkSeed creates user u-fp with pay password 123456 and a balance of 100.00. In the
 * settings half, the test turns the switch on, gives a finger, then enters the pay password in a
 * LoadingDialog, and waits for a token in the FINGER_PRINT preferences. In the payment half, a
 * 40.00 trade is then paid with a finger alone.
 */
package com.dorrafen.paypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.LoadingDialog2;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.SdkApi;
import standin.SdkSeed;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintPayTest {

    /** Turning fingerprint pay on takes a finger and the pay password and keeps the server's token; then a finger pays. */
    @Test
    public void fingerprintPayTurnedOnThenAFingerPays() throws Exception {
        Flow.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        SdkSeed.user("u-fp", "123456", "13800000077", "100.00");
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // Hardware detected plus one enrolled fingerprint makes the device appear able to take
        // fingerprints.
        sensor.setDefaultFingerprints(1);

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPaymentPlugin.startPaymentSetting(app, "u-fp", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = Flow.next(app, SPaymentSettingActivity.class);
        Flow.until("the settings list", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl) != null);
        settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl).performClick();
        // The fixed advances let each screen and prompt open before the next action, so the finger
        // is given only after the switch has been turned.
        Flow.advance(500);
        settings.findViewById(R.id.sp_settings_fingerprint_switch_tb).performClick();
        Flow.advance(500);
        sensor.authenticationSucceeds();
        Flow.advance(500);

        // After the finger, the latest dialog must be the password dialog. The password typed
        // there, together with the finger, turns the feature on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        ((LoadingDialog) dialog).inputPassword("123456");
        ((LoadingDialog) dialog).getConfirmButton().performClick();
        // The token is stored under the user id, and the empty default means the test is still
        // waiting for it.
        Flow.until("the fingerprint token", () -> !settings.getSharedPreferences("FINGER_PRINT", 0).getString("u-fp", "").isEmpty());

        // the pay button asks for a finger instead of the pay password, and the finger pays
        String tradeNo = SdkApi.createTrade("u-fp", "40.00", "洗衣费");
        // The payment is for the same user, so the token stored in the settings half is the one
        // that applies.
        SuperPaymentPlugin.startPayment(app, SuperPaymentPlugin.PAYMENT_TYPE_YJ, tradeNo, SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-fp", null, 21);
        PaymentActivity pay = Flow.next(app, PaymentActivity.class);
        Flow.until("pay button", () -> pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn) != null);
        pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn).performClick();
        Flow.advance(500);
        // A LoadingDialog2 appearing where a password prompt would be shows the pay button chose
        // the fingerprint path.
        Flow.until("fingerprint dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog2);
        sensor.authenticationSucceeds();
        Flow.until("trade paid", () -> "success".equals(SdkSeed.tradeStatus(tradeNo)));
        // 100.00 minus the 40.00 trade leaves 60.00, which shows the finger's payment was charged
        // exactly once.
        assertEquals("60.00", SdkSeed.balance("u-fp"));
    }
}
