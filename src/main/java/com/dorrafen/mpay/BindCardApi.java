/*
 * Posts a bind-card request (service "mpayBindCard") to the configured SDK URL. The request
 * carries the merchant id as partnerId, the nine card and holder fields, and a report id added by
 * DeviceInfoUtil. BindCardCallback parses the reply into a RegisterAndSign holding the pact number
 * and passes it, or the error, to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.RegisterAndSign;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

/**
 * 绑卡支付接口
 */
public final class BindCardApi {

  /**
   * @param listener 接口回调监听
   */
  public static void bindCard(String cardNo, String certNo, String cvv, String mobileNo, String purpose, String realName, String userId, String userType, String validDate, ResponseListener<RegisterAndSign> listener) {
    BindCardCallback callback = new BindCardCallback(listener);

    // Config values are read from the SdkConfig singleton on each call, so a change to it applies
    // to the next request.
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
    params.put("service", "mpayBindCard");
    params.put("partnerId", merchantId);

    params.put("cardNo", cardNo);
    params.put("certNo", certNo);
    params.put("cvv", cvv);
    params.put("mobileNo", mobileNo);
    params.put("purpose", purpose);
    params.put("realName", realName);
    params.put("userId", userId);
    params.put("userType", userType);
    params.put("validDate", validDate);

    // The report id is added before execute() so that it is part of the parameters sent.
    DeviceInfoUtil.addReportId(params);
    req.execute();

    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
