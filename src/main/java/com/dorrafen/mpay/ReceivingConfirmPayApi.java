/*
 * Sends a signed, asynchronous mpayReceivingSurePay request that confirms a receipt with a token,
 * order number and verification code. A ReceivingConfirmPayCallback relays the parsed
 * ReceivingConfirmPayResult or the error to the listener. Like DeductPayApi, it adds a report id
 * and skips the explicit null check, but it sets no timeout.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

public final class ReceivingConfirmPayApi {

    /**
     * 收款确认支付请求
     * @param token 令牌
     * @param tradeNo   订单号
     * @param verifyCode    验证码
     * @param listener 结果处理
     */
    public static void confirmReceivingPay(String token, String tradeNo, String verifyCode,final ResponseListener<ReceivingConfirmPayResult> listener) {
        // The callback is built first, because the builder takes it in its constructor.
        ReceivingConfirmPayCallback receivingConfirmPayCallback = new ReceivingConfirmPayCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String key = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<ReceivingConfirmPayResult> builder = new RequestBuilder<>(receivingConfirmPayCallback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(key);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        // The service key is mpayReceivingSurePay, which does not match this class's name.
        params.put("service", "mpayReceivingSurePay");
        params.put("partnerId", merchantId);

        params.put("token", token);

        params.put("tradeNo", tradeNo);

        params.put("verifyCode", verifyCode);
        // The report id is added last, after token, order number and code, so it is included in
        // the signed set.
        DeviceInfoUtil.addReportId(params);

        builder.execute();
        // A null listener simply fails instanceof, so no separate null check is needed for
        // onStart.
        if (listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }

}
