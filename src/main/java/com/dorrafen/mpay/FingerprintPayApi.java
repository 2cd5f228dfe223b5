package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ActiveFingerPrintPay;

/**
 * 设置指纹支付请求
 */
public final class FingerprintPayApi {
    /**
     * 设置指纹支付请求
     *
     * @param deviceId    设备标识
     * @param deviceType  设备类型
     * @param modelNo     机型
     * @param payPassword 支付密码
     * @param status      状态
     * @param userId      钱包用户号
     * @param listener    结果处理
     */
    public static void activeFingerprintPay(String deviceId, String deviceType, String modelNo, String payPassword, String status, String userId, ResponseListener<ActiveFingerPrintPay> listener) {
        // Wraps the caller's listener. A null listener is accepted, and the callback then drops
        // both the result and the error.
        ActiveFingerPrintCallback callback = new ActiveFingerPrintCallback(listener);
        final String url = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();

        // Every request is built from SdkConfig, so SdkConfig must already hold the URL, merchant
        // id, secret key and extra params before this runs.
        RequestBuilder<ActiveFingerPrintPay> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        // Asynchronous mode, so the result reaches the callback later rather than being returned
        // from execute.
        builder.setSynchronous(false);

        RequestParams params = builder.getParams();
        // Signing is on, and it uses the secret key set on the builder above.
        params.setSigned(true);
        params.setUrl(url);
        // The service name picks the server operation, and partnerId ties the request to the
        // configured merchant.
        params.put("service", "mpayActiveFingerprintPay");
        params.put("partnerId", merchantId);
        params.put("deviceId", deviceId);
        params.put("deviceType", deviceType);
        params.put("modelNo", modelNo);
        // The pay password is added like any other plain parameter.
        params.put("payPassword", payPassword);
        params.put("status", status);
        params.put("userId", userId);
        // All parameters must be added before this call, because anything added afterwards is not
        // part of the request that was sent.
        builder.execute();
        // onStart is called only for ApiCallback listeners, and only after execute has returned.
        // Plain ResponseListener implementations never receive it.
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
