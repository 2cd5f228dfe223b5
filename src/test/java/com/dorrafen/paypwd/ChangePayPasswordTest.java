/*
 * Runs the pay-password lifecycle in two halves. The first half calls the SDK request classes
 * directly. FindBackPayPwd gives a token, and the SMS code sent to MOBILE is read back with
 * SdkApi.lastSmsCode. ConfirmPayPwdRequest must refuse a different code and then accept the right
 * one, setting 123456. The second half drives the settings screen that startPaymentSetting opens,
 * waiting with Flow.until for each step's views. It ends by verifying 654321 through the request
 * class, so the change is checked on the server as well as on screen.
 */
package com.dorrafen.paypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.http.Outcome;
import com.dorrafen.mpay.ConfirmPayPwdRequest;
import com.dorrafen.mpay.FindBackPayPwd;
import com.dorrafen.mpay.VerifyPayPwdRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.SdkApi;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePayPasswordTest {

    private static final String USER = "u-pwd-ui";
    private static final String MOBILE = "13800000002";

    /**
     * Passwords are sent encrypted under the first 16 characters of the secret key, the same key
     * requests are signed with. A key shorter than 16 characters would make substring throw.
     */
    private static String enc(String password) {
        return CryptoUtil.encrypt(SdkConfig.getInstance().getSecretKey().substring(0, 16), password);
    }

    /**
     * A forgotten password is set again with a new card and the SMS code (a wrong code refused);
     * then on the settings screen the change asks for the old password, refuses a wrong one and
     * takes the new one after the right one.
     */
    @Test
    public void retrieveThenChangePayPassword() throws Exception {
        Flow.server();
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);

        Outcome<ForgetPayPwdResult> found = new Outcome<>();
        FindBackPayPwd.execute("6222020000000001", "110101199001011234", MOBILE, null, "张三", "NEW", USER, found);
        String token = found.await().result.getToken();
        String code = SdkApi.lastSmsCode(MOBILE);
        Outcome<ConfirmPayPwdResult> wrongCode = new Outcome<>();
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it can
        // never match by chance.
        ConfirmPayPwdRequest.confirmPayPassword(enc("123456"), token, "000000".equals(code) ? "111111" : "000000", wrongCode);
        assertEquals("VERIFY_CODE_ERROR", wrongCode.await().error.getResultCode());
        Outcome<ConfirmPayPwdResult> set = new Outcome<>();
        // The same token is used again after the refusal, so a wrong code must not use it up.
        ConfirmPayPwdRequest.confirmPayPassword(enc("123456"), token, code, set);
        assertNull(set.await().error);

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPaymentPlugin.startPaymentSetting(app, USER, SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = Flow.next(app, SPaymentSettingActivity.class);
        // The list loads asynchronously, so the click waits until its reset row exists.
        Flow.until("the settings list", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl) != null);
        settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl).performClick();

        Flow.until("the old password screen", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et) != null);
        EditText old = settings.findViewById(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et);
        // 111111 is not the password just set, so the next click must bring the wrong-password
        // toast.
        old.setText("111111");
        settings.findViewById(R.id.sp_settings_resetpmtpwd_applythidildpwd_next_btn).performClick();
        Flow.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The same field takes the right password after the refusal, which shows the old-password
        // screen stays open after a wrong entry.
        old.setText("123456");
        settings.findViewById(R.id.sp_settings_resetpmtpwd_applythidildpwd_next_btn).performClick();
        Flow.until("the new password screen", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et) != null);
        ((EditText) settings.findViewById(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et)).setText("654321");
        ((EditText) settings.findViewById(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_repwd_et)).setText("654321");
        settings.findViewById(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_next_btn).performClick();
        // Both conditions are needed. The new-password field being gone shows the form closed, and
        // the reset row being present shows the screen returned to the list.
        Flow.until("the settings list again", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et) == null
                && settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl) != null);

        Outcome<VerifyPayPwdResult> verified = new Outcome<>();
        // The new password goes through the same encryption and user as the rest of the test; a
        // non-null result shows the change made on screen reached the server.
        VerifyPayPwdRequest.verifyPayPassword(enc("654321"), USER, "INNER", verified);
        assertNotNull(verified.await().result);
    }
}
