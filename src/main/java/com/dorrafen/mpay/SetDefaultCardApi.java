/*
 * Posts service "mpaySettingDefaultBankCard" with the merchant id, pact number and user id to the
 * configured URL. The builder is set up from SdkConfig's secret key and extra params, with
 * encryption off. SetDefaultCardCallback turns a reply into an empty SetDefaultCardResult for the
 * listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

/**
 * 设置默认银行卡
 */
public final class SetDefaultCardApi {

  /**
   * @param listener 接口回调监听
   */
  public static void setDefaultCard(String pactNo, String userId, ResponseListener<SetDefaultCardResult> listener) {
    SetDefaultCardCallback callback = new SetDefaultCardCallback(listener);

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
    params.put("service", "mpaySettingDefaultBankCard");
    params.put("partnerId", merchantId);

    params.put("pactNo", pactNo);
    params.put("userId", userId);

    req.execute();

    // Only ApiCallback listeners receive onStart; a null or plain listener makes the method return
    // right after execute().
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
