/*
 * Posts service "mpayReceivingReSendSms" with the given token and the merchant id to the
 * configured URL. It uses the configured secret key and extra params, with encryption off.
 * ReceivingResendMsgCallback forwards an empty ReceivingResendMsgResult or the error to the
 * listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ReceivingResendMsgResult;

/**
 * 重推收方付款短信
 */
public final class ReceivingResendMsgApi {

  /**
   * @param listener 接口回调监听
   */
  public static void resendMsg(String token, ResponseListener<ReceivingResendMsgResult> listener) {
    ReceivingResendMsgCallback callback = new ReceivingResendMsgCallback(listener);

    String apiUrl = SdkConfig.getInstance().getUrl();
    String merchantId = SdkConfig.getInstance().getMerchantId();
    String apiKey = SdkConfig.getInstance().getSecretKey();

    RequestBuilder req = new RequestBuilder(callback);
    req.setExtraParams(SdkConfig.getInstance().getExtraParams());
    req.setSecretKey(apiKey);
    req.setEncrypted(false);

    RequestParams params = req.getParams();
    params.setPost(true);
    params.setUrl(apiUrl);
    params.put("service", "mpayReceivingReSendSms");
    params.put("partnerId", merchantId);

    params.put("token", token);

    req.execute();

    // ApiCallback listeners get onStart after execute() has been called; other listeners get no
    // start signal.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
