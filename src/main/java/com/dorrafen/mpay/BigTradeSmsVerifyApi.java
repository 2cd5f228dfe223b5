/*
 * Posts service "mpayBigTradeSmsVerify" to the SDK's configured URL with the merchant id as
 * partnerId, plus the given tradeNo and userId. The builder gets the configured secret key and
 * extra params, and encryption is off. BigTradeSmsVerifyCallback forwards an empty
 * SendMassTradeMsgResult or the error to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

/**
 * 大额校验
 */
public final class BigTradeSmsVerifyApi {

  /**
   * @param listener 接口回调监听
   */
  public static void verifyBigTradeSms(String tradeNo, String userId, ResponseListener<SendMassTradeMsgResult> listener) {
    BigTradeSmsVerifyCallback callback = new BigTradeSmsVerifyCallback(listener);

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
    params.put("service", "mpayBigTradeSmsVerify");
    params.put("partnerId", merchantId);

    params.put("tradeNo", tradeNo);
    params.put("userId", userId);

    req.execute();

    // onStart is signalled only to listeners that are ApiCallbacks, and only after execute() has
    // been called.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
