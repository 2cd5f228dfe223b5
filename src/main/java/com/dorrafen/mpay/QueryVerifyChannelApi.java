/*
 * Sends a signed, asynchronous mpayQueryVerifyChannelInfo request for one user id, using the
 * merchant settings from SdkConfig. QueryVerifyChannelCallback turns the reply into a
 * QueryUserVerifyChannelInfoResult for the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.QueryUserVerifyChannelInfoResult;

/**
 * 查询用户可用验证信息
 */
public final class QueryVerifyChannelApi {

    /**
     * 查询用户可用验证信息
     *
     * @param userId	用户号
     *
     * @param listener 结果处理
     */
    public static void queryVerifyChannelInfo(String userId, ResponseListener<QueryUserVerifyChannelInfoResult> listener) {
        QueryVerifyChannelCallback callback = new QueryVerifyChannelCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<QueryUserVerifyChannelInfoResult> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // userId is the only parameter added beyond service and partnerId.
        params.put("service", "mpayQueryVerifyChannelInfo");
        params.put("partnerId", merchantId);

        // 服务特有的参数

        params.put("userId", userId);


        // The call returns at once; the listener is invoked later, and ApiCallback listeners get
        // onStart first.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
