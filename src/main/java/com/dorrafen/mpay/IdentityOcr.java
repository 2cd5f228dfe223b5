/*
 * Sends an ID card OCR request. The two image paths and the user id are posted to the SdkConfig
 * URL under service mpayIDCardOcr, with the merchant id, secret key and extra parameters taken
 * from the same SdkConfig singleton. IdentityOcrCallback then delivers the parsed
 * IdentityOcrResult or an ApiError to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.IdentityOcrResult;

public final class IdentityOcr {
    
    /***
     * 身份证OCR
     * @param certBackPath String 身份证反面照
     * @param certFrontPath String 身份证正面照
     * @param userId String 用户标识
     * @param listener 服务器回调，成功 {@link IdentityOcrResult}  失败 {@link  ApiError}
     */
    public static void execute(String certBackPath, String certFrontPath, String userId, final ResponseListener<IdentityOcrResult> listener) {
        final IdentityOcrCallback rawCallback = new IdentityOcrCallback(listener);
        String baseURL = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String merchantSecretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder requestBuilder = new RequestBuilder<IdentityOcrResult>(rawCallback);
        requestBuilder.setExtraParams(SdkConfig.getInstance().getExtraParams());

         requestBuilder.setSecretKey(merchantSecretKey);
        // The request builder shows no progress indicator of its own.
        requestBuilder.setShowProgress(false);
        final RequestParams params = requestBuilder.getParams();
        params.setPost(true);
        params.setUrl(baseURL);
        params.put("service", "mpayIDCardOcr");
        params.put("partnerId", merchantId);
        params.put("certBackPath", certBackPath);
        params.put("certFrontPath", certFrontPath);
        params.put("userId", userId);

        requestBuilder.execute();



                // onStart fires only after execute has been called, and only for ApiCallback
                // listeners; a plain ResponseListener receives just success or failure.
                if( listener != null && listener instanceof ApiCallback){
                    ((ApiCallback)listener).onStart();
                }
    }
    
}
