/*
 * Sends a signed mpayBindCardAndSetPwd request with an agreement number, the chosen pay password
 * and a verification code. It layers these on the merchant settings from SdkConfig.
 * BindCardAndSetPwdCallback turns the reply into a ConfirmSign for the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ConfirmSign;

/**
 * 确认签约接口
 *
 * 
 */
public final class BindCardAndSetPwdRequest {


    /**
     * No user id is sent, although the parsed ConfirmSign reads one back. The three arguments are
     * stored exactly as passed.
     */
    public static void bindCardAndSetPassword(String pactNo, String payPassword,
            String verifyCode, ResponseListener<ConfirmSign> callback) {
        BindCardAndSetPwdCallback mpaycallback = new BindCardAndSetPwdCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<ConfirmSign> builder = new RequestBuilder<ConfirmSign>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        // Signing is switched on here, and the secret key was handed to the builder above; both
        // are set before execute().
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayBindCardAndSetPwd");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("pactNo", pactNo);
        params.put("payPassword", payPassword);
        params.put("verifyCode", verifyCode);
        // The start notice follows execute() and reaches only ApiCallback listeners; a null
        // listener gets nothing.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<ConfirmSign>) callback).onStart();
        }
    }
}
