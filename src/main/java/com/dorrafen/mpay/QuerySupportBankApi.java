/*
 * Sends a signed, asynchronous mpaySupportBankCardList request carrying a purpose value, with
 * endpoint, merchant id, key and extra parameters from SdkConfig. QuerySupportBankCallback parses
 * the returned card list for the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

/**
 * 查询支持的银行卡列表
 */
public final class QuerySupportBankApi {

    /**
     * 查询支持的银行卡列表
     *
     * @param purpose	意图
     *
     * @param listener 结果处理
     */
    public static void querySupportBanks(String purpose, ResponseListener<QuerySupportBankResult> listener) {
        QuerySupportBankCallback callback = new QuerySupportBankCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<QuerySupportBankResult> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // The service key is mpaySupportBankCardList, which differs from this class's name; search
        // for this string when matching server logs.
        params.put("service", "mpaySupportBankCardList");
        params.put("partnerId", merchantId);

        // 服务特有的参数

        params.put("purpose", purpose);


        // The request runs asynchronously, and onStart is sent only to ApiCallback listeners once
        // execute returns.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
