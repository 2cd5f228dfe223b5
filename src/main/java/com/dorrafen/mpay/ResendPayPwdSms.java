package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ForgetPayPwdResendMsgResult;

/**
 * Asks the server to resend the SMS code for payment password recovery. The request is identified
 * only by the token that the forget-password call returned. That token is posted under service
 * mpayFindPayPwdReSendSms with the SdkConfig merchant settings, and ResendPayPwdSmsCallback
 * reports the outcome back.
 */
public final class ResendPayPwdSms {
    
    /***
     * 找回密码重新获取短信验证码
     * @param token String 忘记支付密码接口返回的token
     * @param listener 服务器回调，成功 {@link ForgetPayPwdResendMsgResult}  失败 {@link  ApiError}
     */
    public static void execute(String token, final ResponseListener<ForgetPayPwdResendMsgResult> listener) {
        final ResendPayPwdSmsCallback rawCallback = new ResendPayPwdSmsCallback(listener);
        String baseURL = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String merchantSecretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder requestBuilder = new RequestBuilder<ForgetPayPwdResendMsgResult>(rawCallback);
        requestBuilder.setExtraParams(SdkConfig.getInstance().getExtraParams());

         requestBuilder.setSecretKey(merchantSecretKey);
        // The request builder shows no progress indicator of its own.
        requestBuilder.setShowProgress(false);
        final RequestParams params = requestBuilder.getParams();
        params.setPost(true);
        params.setUrl(baseURL);
        params.put("service", "mpayFindPayPwdReSendSms");
        params.put("partnerId", merchantId);
        params.put("token", token);

        requestBuilder.execute();



                // onStart reaches only ApiCallback listeners, after execute has been called.
                if( listener != null && listener instanceof ApiCallback){
                    ((ApiCallback)listener).onStart();
                }
    }
    
}
