/*
 * Posts service "mpayUnBindBankCard" with the merchant id, pact number, payment password and user
 * id to the configured URL. It uses the SdkConfig secret key and extra params.
 * UnbindBankCardCallback reports an empty UnSignResult or the ApiError to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.UnSignResult;

/**
 * 解除绑定银行卡
 */
public final class UnbindBankCardApi {

  /**
   * @param listener 接口回调监听
   */
  public static void unbindBankCard(String pactNo, String payPassword, String userId, ResponseListener<UnSignResult> listener) {
    UnbindBankCardCallback callback = new UnbindBankCardCallback(listener);

    // All three config values are read fresh from the SdkConfig singleton on every call.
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
    params.put("service", "mpayUnBindBankCard");
    params.put("partnerId", merchantId);

    params.put("pactNo", pactNo);
    params.put("payPassword", payPassword);
    params.put("userId", userId);

    req.execute();

    // onStart goes only to ApiCallback listeners, after execute() has been called.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
