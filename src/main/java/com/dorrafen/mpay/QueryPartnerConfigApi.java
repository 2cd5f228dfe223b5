/*
 * Sends a signed, asynchronous queryMpayPartnerConfig request that needs no user input, only the
 * merchant settings from SdkConfig. The reply is mapped into a QueryPartnerConfig by
 * QueryPartnerConfigCallback and handed to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

/**
 * 查询商户配置信息
 */
public final class QueryPartnerConfigApi {

    /**
     * 查询商户配置信息
     *
     * @param listener 结果处理
     */
    public static void queryPartnerConfig(ResponseListener<QueryPartnerConfig> listener) {
        QueryPartnerConfigCallback callback = new QueryPartnerConfigCallback(listener);
        final String api = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<QueryPartnerConfig> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(api);
        // service and partnerId are the only parameters, so the server answers from the merchant
        // identity alone.
        params.put("service", "queryMpayPartnerConfig");
        params.put("partnerId", merchantId);


        // The call returns before any reply; ApiCallback listeners then get onStart.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }

}
