/*
 * Sends a signed mpayVerifyPayPwd request with a pay password, user id and user type. URL,
 * merchant id, key and extra parameters come from SdkConfig. VerifyPayPwdCallback reports the
 * outcome to the listener as an empty VerifyPayPwdResult.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

/**
 * 验证用户支付密码
 *
 * 
 */
public final class VerifyPayPwdRequest {


    /**
     * userType is sent as a free-form string; nothing here limits its values.
     */
    public static void verifyPayPassword(String payPassword, String userId,
            String userType,
            ResponseListener<VerifyPayPwdResult> callback) {
        VerifyPayPwdCallback mpaycallback = new VerifyPayPwdCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<VerifyPayPwdResult> builder = new RequestBuilder<VerifyPayPwdResult>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        // Signing is enabled before the parameters are filled; the key itself was given to the
        // builder just above.
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayVerifyPayPwd");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("payPassword", payPassword);
        params.put("userId", userId);
        params.put("userType", userType);
        // Any start notice comes after dispatch and only for an ApiCallback listener.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<VerifyPayPwdResult>) callback).onStart();
        }
    }
}
