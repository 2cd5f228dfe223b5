/*
 * Sends a signed fastPayMergeSDKPay request for a trade number and payment method, with the bank
 * order details serialised to JSON. Merchant settings come from SdkConfig. FastPayMergeSdkCallback
 * parses the reply, treating a processing result as success.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.json.JsonFormatter;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;

/**
 * 合并SDK支付接口
 */
public final class FastPayMergeSdkRequest {
    /**
     * 合并SDK支付接口
     */
    public static void fastPayMergeSdkPay(String tradeNo,String payMethod, PayBankOrderInfo payBankOrderInfo, ResponseListener<FastPaySDKPayResult> callback) {
        // The listener is wrapped before anything else, and the handler accepts null.
        FastPayMergeSdkCallback mpaycallback = new FastPayMergeSdkCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<FastPaySDKPayResult> builder = new RequestBuilder<FastPaySDKPayResult>(mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "fastPayMergeSDKPay");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("tradeNo", tradeNo);
        params.put("payMethod", payMethod);
        // The whole PayBankOrderInfo object becomes one JSON string value under a single
        // parameter; JsonFormatter decides the field names.
        params.put("payBankOrderInfo", JsonFormatter.toJson(payBankOrderInfo));
        // No device identifier is added for this service, unlike the withdraw confirmation and
        // card verification requests.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<FastPaySDKPayResult>) callback).onStart();
        }
    }
}
