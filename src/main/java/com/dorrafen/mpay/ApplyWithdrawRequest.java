/*
 * Sends a signed mpayApplyWithdraw request for an amount, agreement number and user id. The URL,
 * merchant id, secret key and extra parameters come from the SdkConfig singleton. Nothing is
 * returned: the reply reaches the caller only through the listener, by way of
 * ApplyWithdrawCallback.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ApplyWithdraw;

/**
 * 提现或者转账申请接口
 *
 * 
 */
public final class ApplyWithdrawRequest {


    /**
     * The arguments go into the parameters unchanged and unchecked, so amount keeps whatever
     * string format the caller passes.
     */
    public static void applyWithdraw(String amount,                                            String pactNo, String userId,
                                     ResponseListener<ApplyWithdraw> callback) {
        ApplyWithdrawCallback mpaycallback = new ApplyWithdrawCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        // Configuration is read again from SdkConfig on every call, so a change there applies to
        // the next request built.
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<ApplyWithdraw> builder = new RequestBuilder<ApplyWithdraw>(
                mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayApplyWithdraw");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("amount", amount);
        params.put("pactNo", pactNo);
        params.put("userId", userId);
        // onStart is sent only after execute() returns, and only when the listener is also an
        // ApiCallback; a plain ResponseListener gets no start notice.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<ApplyWithdraw>) callback).onStart();
        }
    }
}
