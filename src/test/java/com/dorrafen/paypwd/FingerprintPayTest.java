package com.dorrafen.paypwd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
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

    /** Turning fingerprint pay on takes a finger and the pay password, and keeps the server's token. */
    @Test
    public void fingerprintPayTurnedOn() throws Exception {
        Flow.server();
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        SdkSeed.user("u-fp", "123456", "13800000077", "100.00");
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPaymentPlugin.startPaymentSetting(app, "u-fp", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = Flow.next(app, SPaymentSettingActivity.class);
        Flow.until("the settings list", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl) != null);
        settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl).performClick();
        Flow.advance(500);
        settings.findViewById(R.id.sp_settings_fingerprint_switch_tb).performClick();
        Flow.advance(500);
        sensor.authenticationSucceeds();
        Flow.advance(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        ((LoadingDialog) dialog).inputPassword("123456");
        ((LoadingDialog) dialog).getConfirmButton().performClick();
        Flow.until("the fingerprint token", () -> !settings.getSharedPreferences("FINGER_PRINT", 0).getString("u-fp", "").isEmpty());
    }
}
