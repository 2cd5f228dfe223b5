package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

public final class FindBackPayPwd {
    
    /***
     * 忘记支付密码，找回支付密码
     * @param cardNo String 用户绑定的银行卡卡号
     * @param certNo String 用户的证件号
     * @param mobileNo String 用户绑定的手机
     * @param pactNo String 用户绑定的银行卡的签约协议号
     * @param realName String 用户的真实姓名
     * @param type String 请求类型
     * @param userId String 用户id
     * @param listener 服务器回调，成功 {@link ForgetPayPwdResult}  失败 {@link  ApiError}
     */
    public static void execute(String cardNo, String certNo, String mobileNo, String pactNo, String realName, String type, String userId, final ResponseListener<ForgetPayPwdResult> listener) {
        // Every call builds its own callback and request task, so nothing here is shared between
        // concurrent requests.
        final FindBackPayPwdCallback rawCallback = new FindBackPayPwdCallback(listener);
        String baseURL = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String merchantSecretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder requestBuilder = new RequestBuilder<ForgetPayPwdResult>(rawCallback);
        // Extra params are attached before the service fields are put, so a key set below is
        // written after any extra one with the same name.
        requestBuilder.setExtraParams(SdkConfig.getInstance().getExtraParams());

         requestBuilder.setSecretKey(merchantSecretKey);
        // No loading dialog is shown for this request; any progress UI is up to the caller.
        requestBuilder.setShowProgress(false);
        final RequestParams params = requestBuilder.getParams();
        params.setPost(true);
        params.setUrl(baseURL);
        params.put("service", "mpayFindBackPayPwd");
        params.put("partnerId", merchantId);
        params.put("cardNo", cardNo);
        params.put("certNo", certNo);
        params.put("mobileNo", mobileNo);
        params.put("pactNo", pactNo);
        params.put("realName", realName);
        params.put("type", type);
        params.put("userId", userId);

        // onStart runs only after execute returns, so the listener sees it after the request has
        // been handed off.
        requestBuilder.execute();



                // The null check is implied by instanceof; plain ResponseListener implementations never
                // get onStart.
                if( listener != null && listener instanceof ApiCallback){
                    ((ApiCallback)listener).onStart();
                }
    }
    
}
