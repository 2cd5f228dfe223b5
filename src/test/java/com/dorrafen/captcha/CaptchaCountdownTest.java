/*
 * Checks the resend timer on ForgetPayPwdCaptchaFragment. A find-back request runs first, because
 * the fragment is built from the token in its answer. The fragment is then hosted in a plain
 * activity. Flow.advance moves the clock so the send button goes through three states: disabled
 * while counting down, enabled again, and disabled once more after a click.
 */
package com.dorrafen.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dorrafen.http.Outcome;
import com.dorrafen.mpay.FindBackPayPwd;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SdkApi;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptchaCountdownTest {

    /** The send button counts down for a minute, then sends a new code and counts down again. */
    @Test
    public void resendAfterCountdown() throws Exception {
        Flow.server();
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        Outcome<ForgetPayPwdResult> found = new Outcome<>();
        FindBackPayPwd.execute("6222020000000009", "110101199001019999", "13800000009", null, "李四", "NEW", "u-sms-1", found);
        // await waits until the listener fires; if the call failed, result would be null and
        // getToken would throw here.
        String token = found.await().result.getToken();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForgetPayPwdCaptchaFragment fragment = ForgetPayPwdCaptchaFragment.newInstance(token);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView send = (TextView) fragment.findView(R.id.sp_captcha_fragment_btn);
        // After one second the countdown has started, so the button is off and its text ends with
        // the seconds unit "s".
        Flow.advance(1000);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s"));

        // Sixty more seconds runs past the minute, so the button is back on and shows the
        // request-code string.
        Flow.advance(60000);
        assertTrue(send.isEnabled());
        assertEquals(fragment.getString2(R.string.sp_requireverifycode), send.getText().toString());
        send.performClick();
        // Flow.until waits, with no fixed delay, for the button to turn off again, which shows a
        // new countdown began.
        Flow.until("the countdown again", () -> !send.isEnabled());
    }
}
