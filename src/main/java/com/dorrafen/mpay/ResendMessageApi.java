/*
 * Sends a signed, asynchronous mpayBindResendSMS request that asks for the card-binding SMS to be
 * resent for one pact number, with endpoint, merchant id and key from SdkConfig.
 * ResendMessageCallback reports the outcome to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ReSendMessage;

/**
 * 绑卡短信重发
 */
public final class ResendMessageApi {

    /**
     * 绑卡短信重发
     *
     * @param pactNo	绑定协议号
     *
     * @param listener 结果处理
     */
    public static void resendMessage(String pactNo, ResponseListener<ReSendMessage> listener) {
        ResendMessageCallback callback = new ResendMessageCallback(listener);
        final String api = SdkConfig.getInstance().getUrl();
        final String merchantId = SdkConfig.getInstance().getMerchantId();
        final String secretKey = SdkConfig.getInstance().getSecretKey();
        RequestBuilder<ReSendMessage> builder = new RequestBuilder<>(callback);
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setSynchronous(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(api);
        // The service key is mpayBindResendSMS; pactNo, added below, identifies which binding's
        // SMS is resent.
        params.put("service", "mpayBindResendSMS");
        params.put("partnerId", merchantId);

        // 服务特有的参数

        params.put("pactNo", pactNo);


        // Returns before the reply; ApiCallback listeners then get onStart.
        builder.execute();
        if (listener != null && listener instanceof ApiCallback) {
            ((ApiCallback) listener).onStart();
        }
    }
}
