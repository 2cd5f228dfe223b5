/*
 * Runs UserInfoApi.queryUserInfo end to end after Flow.server(), once with the partner key and
 * once with a wrong one. setUp inits SdkConfig before each test, and settle runs after each. The
 * second test restores the key in a finally block, so a failed await cannot leave the shared
 * SdkConfig instance signing with the wrong key in later tests.
 */
package com.dorrafen.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.Outcome;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SdkApi;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceCallTest {

    @After
    public void settle() throws Exception {
        Flow.settle();
    }

    @Before
    public void setUp() throws Exception {
        Flow.server();
        SdkConfig.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
    }

    /** A signed query reaches the server, and its answer is parsed into the model. */
    @Test
    public void signedCallRoundTrip() throws Exception {
        Outcome<UserInfo> out = new Outcome<>();
        UserInfoApi.queryUserInfo("u-rt-1", "INNER", out);
        out.await();
        assertNull(out.error);
        assertEquals("u-rt-1", out.result.getUserId());
        assertEquals("0", out.result.getHavePayPassword());
    }

    /** A call signed with another key is refused, and the refusal reaches the listener. */
    @Test
    public void badSignRefused() throws Exception {
        // The secret key is what requests are signed with. Changing only the key makes the
        // signature wrong while every other field stays valid.
        SdkConfig.getInstance().setSecretKey("0000000000000000wrongkey");
        Outcome<UserInfo> out = new Outcome<>();
        try {
            UserInfoApi.queryUserInfo("u-rt-2", "INNER", out);
            out.await();
        } finally {
            SdkConfig.getInstance().setSecretKey(SdkApi.SECRET_KEY);
        }
        assertNull(out.result);
        // A refusal from the server arrives as an ApiError with CODE_RESULT and carries the
        // server's result code.
        assertEquals(ApiError.CODE_RESULT, out.error.getCode());
        assertEquals("SIGN_ERROR", out.error.getResultCode());
    }
}
