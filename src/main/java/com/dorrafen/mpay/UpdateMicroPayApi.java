/*
 * Posts service "mpayUpdatePettyPwdSetting" with the merchant id and the given maximum amount,
 * status, payment password and user id. The request is built from SdkConfig's URL, secret key and
 * extra params. UpdateMicroPayCallback reports an empty UpdateMicroPayResult or the error.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;

/**
 * 更新小额免密设置
 */
public final class UpdateMicroPayApi {

  /**
   * @param listener 接口回调监听
   */
  public static void updateMicroPaySetting(String microMaxAmount, String microPayStatus, String payPassword, String userId, ResponseListener<UpdateMicroPayResult> listener) {
    UpdateMicroPayCallback callback = new UpdateMicroPayCallback(listener);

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
    params.put("service", "mpayUpdatePettyPwdSetting");
    params.put("partnerId", merchantId);

    // microMaxAmount and microPayStatus are passed as strings exactly as given; no format or range
    // is checked before sending.
    params.put("microMaxAmount", microMaxAmount);
    params.put("microPayStatus", microPayStatus);
    params.put("payPassword", payPassword);
    params.put("userId", userId);

    req.execute();

    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
