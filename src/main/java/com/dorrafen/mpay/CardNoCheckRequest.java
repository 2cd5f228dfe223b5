/*
 * Sends a signed mpayCardNoCheck request asking the server about a card number for a given purpose
 * and user. URL, merchant id, key and extra parameters come from SdkConfig. The reply arrives as a
 * BindCardBin through CardNoCheckCallback.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.BindCardBin;

/**
 * 银行卡信息查询接口
 *
 * 
 */
public final class CardNoCheckRequest {


    /**
     * cardNo, purpose and userId are put into the parameters as given, with no checks on empty or
     * null values.
     */
    public static void checkCardNo(String cardNo, String purpose, String userId,
            ResponseListener<BindCardBin> callback) {
        CardNoCheckCallback mpaycallback = new CardNoCheckCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<BindCardBin> builder = new RequestBuilder<BindCardBin>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayCardNoCheck");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("cardNo", cardNo);
        params.put("purpose", purpose);
        params.put("userId", userId);
        // The request is dispatched before any start notice; only a listener that is also an
        // ApiCallback receives onStart.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<BindCardBin>) callback).onStart();
        }
    }
}
