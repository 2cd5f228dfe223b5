/*
 * Sends a signed, asynchronous mpayQueryProfessions request using only the merchant settings from
 * SdkConfig. QueryProfessionsCallback turns the returned list into Profession objects for the
 * listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.QueryProfessionsResult;

/**
 * 查询职业信息
 */
public final class QueryProfessionsApi {

    /**
     * 查询职业信息
     *
     * @param listener 结果处理
     */
    public static void queryProfessions(ResponseListener<QueryProfessionsResult> listener) {
        QueryProfessionsCallback callback = new QueryProfessionsCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<QueryProfessionsResult> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // No user parameter is sent, so the same profession list is requested for every caller of
        // this merchant.
        params.put("service", "mpayQueryProfessions");
        params.put("partnerId", merchantId);


        // Returns at once; the listener is called later, and ApiCallback listeners receive onStart
        // first.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
