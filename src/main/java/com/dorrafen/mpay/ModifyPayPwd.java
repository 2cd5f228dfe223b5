package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ModifyPayPwdResult;

/**
 * Requests a payment password change. The old and new passwords and the user id are posted to the
 * SdkConfig URL under service modifyPayPwd, with the merchant id sent as partnerId. The outcome
 * reaches the listener through ModifyPayPwdCallback, which is created first and handed to the
 * request builder.
 */
public final class ModifyPayPwd {
    
    /***
     * 修改支付密码
     * @param newPassword String 新支付密码
     * @param oldPassword String 老的密码
     * @param userId String 用户标识
     * @param listener 服务器回调，成功 {@link ModifyPayPwdResult}  失败 {@link  ApiError}
     */
    public static void execute(String newPassword, String oldPassword, String userId, final ResponseListener<ModifyPayPwdResult> listener) {
        final ModifyPayPwdCallback rawCallback = new ModifyPayPwdCallback(listener);
        String baseURL = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String merchantSecretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder requestBuilder = new RequestBuilder<ModifyPayPwdResult>(rawCallback);
        requestBuilder.setExtraParams(SdkConfig.getInstance().getExtraParams());

         // The secret key, like the URL, merchant id and extra parameters, is read from SdkConfig
         // at the time of the call.
         requestBuilder.setSecretKey(merchantSecretKey);
        requestBuilder.setShowProgress(false);
        final RequestParams params = requestBuilder.getParams();
        params.setPost(true);
        params.setUrl(baseURL);
        params.put("service", "modifyPayPwd");
        params.put("partnerId", merchantId);
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        params.put("userId", userId);

        requestBuilder.execute();



                // onStart goes only to ApiCallback implementations and comes after execute has
                // been called.
                if( listener != null && listener instanceof ApiCallback){
                    ((ApiCallback)listener).onStart();
                }
    }
    
}
