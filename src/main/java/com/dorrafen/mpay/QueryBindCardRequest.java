/*
 * Sends a signed queryMpayUserBindCardList request for a user id and a purpose, with URL, merchant
 * id, key and extra parameters taken from SdkConfig. QueryBindCardCallback turns the reply into a
 * QueryBindCard holding the card list and the default agreement number.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.QueryBindCard;

/**
 * 查询用户绑定的银行卡列表
 *
 * 
 */
public final class QueryBindCardRequest {

    /**
     * purpose and userId are passed through unchanged.
     */
    public static void queryBindCards(String purpose, String userId,
            ResponseListener<QueryBindCard> callback) {
        QueryBindCardCallback mpaycallback = new QueryBindCardCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<QueryBindCard> builder = new RequestBuilder<QueryBindCard>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "queryMpayUserBindCardList");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("purpose", purpose);
        params.put("userId", userId);
        // Dispatch comes first. onStart follows only for an ApiCallback listener, and a null
        // listener is skipped.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<QueryBindCard>) callback).onStart();
        }
    }
}
