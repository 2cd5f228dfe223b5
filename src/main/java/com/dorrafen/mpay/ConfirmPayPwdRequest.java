/*
 * Sends a signed mpaySureFindbackPayPwd request carrying the new pay password, a token and a
 * verification code. Setting, changing and recovering the password all use this one service name.
 * The reply comes back through ConfirmPayPwdCallback as an empty ConfirmPayPwdResult.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;

/**
 * 修改或设置或找回用户支付密码
 *
 * 
 */
public final class ConfirmPayPwdRequest {

    /**
     * 修改或设置或找回用户支付密码
     */
    public static void confirmPayPassword(String payPassword, String token,
            String verifyCode,
            ResponseListener<ConfirmPayPwdResult> callback) {
        // The handler wraps the caller's listener, and null is allowed; the builder below receives
        // this handler, not the listener itself.
        ConfirmPayPwdCallback mpaycallback = new ConfirmPayPwdCallback(
                callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<ConfirmPayPwdResult> builder = new RequestBuilder<ConfirmPayPwdResult>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        // Signing uses the secret key given to the builder above; the service name then selects
        // the server-side operation.
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpaySureFindbackPayPwd");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("payPassword", payPassword);
        // The token is passed through unchanged; nothing here checks it or where it came from.
        params.put("token", token);
        params.put("verifyCode", verifyCode);
        // onStart is called after execute(), and only for ApiCallback listeners.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<ConfirmPayPwdResult>) callback).onStart();
        }
    }
}
