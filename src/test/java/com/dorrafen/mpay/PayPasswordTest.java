package com.dorrafen.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;
import com.dorrafen.superpayment.model.ModifyPayPwdResult;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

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
public class PayPasswordTest {

    private static final String USER = "u-pwd-1";
    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Flow.server();
        SdkConfig.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
    }

    /** The pay password as the SDK sends it (PaymentUtil.encryptWithSessionKey). */
    private static String enc(String password) {
        return CryptoUtil.encrypt(SdkConfig.getInstance().getSecretKey().substring(0, 16), password);
    }

    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * A forgotten password is set again with a new card and the SMS code; changing it is refused
     * with a wrong old password and accepted with the right one.
     */
    @Test
    public void retrieveThenChangePayPassword() throws Exception {
        ServiceCallTest.Outcome<ForgetPayPwdResult> found = new ServiceCallTest.Outcome<>();
        FindBackPayPwd.execute("6222020000000001", "110101199001011234", MOBILE, null, "张三", "NEW", USER, found);
        String token = found.await().result.getToken();

        ServiceCallTest.Outcome<ConfirmPayPwdResult> wrongCode = new ServiceCallTest.Outcome<>();
        ConfirmPayPwdRequest.confirmPayPassword(enc("123456"), token, wrong(SdkApi.lastSmsCode(MOBILE)), wrongCode);
        assertEquals("VERIFY_CODE_ERROR", wrongCode.await().error.getResultCode());

        ServiceCallTest.Outcome<ConfirmPayPwdResult> set = new ServiceCallTest.Outcome<>();
        ConfirmPayPwdRequest.confirmPayPassword(enc("123456"), token, SdkApi.lastSmsCode(MOBILE), set);
        assertNull(set.await().error);

        ServiceCallTest.Outcome<ModifyPayPwdResult> wrongOld = new ServiceCallTest.Outcome<>();
        ModifyPayPwd.execute(enc("654321"), enc("111111"), USER, wrongOld);
        assertEquals("PAY_PASSWORD_ERROR", wrongOld.await().error.getResultCode());

        ServiceCallTest.Outcome<ModifyPayPwdResult> changed = new ServiceCallTest.Outcome<>();
        ModifyPayPwd.execute(enc("654321"), enc("123456"), USER, changed);
        assertNull(changed.await().error);

        ServiceCallTest.Outcome<VerifyPayPwdResult> verified = new ServiceCallTest.Outcome<>();
        VerifyPayPwdRequest.verifyPayPassword(enc("654321"), USER, "INNER", verified);
        assertNull(verified.await().error);
    }
}
