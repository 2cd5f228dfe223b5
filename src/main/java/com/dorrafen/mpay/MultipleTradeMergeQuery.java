package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;

/**
 * Queries several trades at once. The tradeNos string is posted to the SdkConfig URL under service
 * multipleTradeMergeQuery, and MultipleTradeMergeQueryCallback builds the aggregate result for the
 * listener.
 */
public final class MultipleTradeMergeQuery {
    
    /***
     * 聚合交易查询
     * @param tradeNos String 交易订单号
     * @param listener 服务器回调，成功 {@link MultipleTradeMergeQueryResult}  失败 {@link  ApiError}
     */
    public static void execute(String tradeNos, final ResponseListener<MultipleTradeMergeQueryResult> listener) {
        final MultipleTradeMergeQueryCallback rawCallback = new MultipleTradeMergeQueryCallback(listener);
        String baseURL = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String merchantSecretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder requestBuilder = new RequestBuilder<MultipleTradeMergeQueryResult>(rawCallback);
        requestBuilder.setExtraParams(SdkConfig.getInstance().getExtraParams());

         requestBuilder.setSecretKey(merchantSecretKey);
        requestBuilder.setShowProgress(false);
        final RequestParams params = requestBuilder.getParams();
        params.setPost(true);
        params.setUrl(baseURL);
        params.put("service", "multipleTradeMergeQuery");
        params.put("partnerId", merchantId);
        // tradeNos is sent as one string exactly as given; nothing here splits or joins it.
        params.put("tradeNos", tradeNos);

        requestBuilder.execute();



                // Only ApiCallback listeners get onStart, and only after execute has been called.
                if( listener != null && listener instanceof ApiCallback){
                    ((ApiCallback)listener).onStart();
                }
    }
    
}
