/*
 * Queries a user with service "queryMpayUserInfo", posting the merchant id, user id and user type
 * to the configured SDK URL. The builder gets the configured secret key and extra params. The
 * reply is handled by a UserInfoCallback that wraps the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 查询用户信息
 */
public final class UserInfoApi {

  /**
   * @param listener 接口回调监听
   */
  public static void queryUserInfo(String userId, String userType, ResponseListener<UserInfo> listener) {
    UserInfoCallback callback = new UserInfoCallback(listener);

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
    params.put("service", "queryMpayUserInfo");
    params.put("partnerId", merchantId);

    params.put("userId", userId);
    params.put("userType", userType);

    req.execute();

    // onStart is sent only to ApiCallback listeners, and only once execute() has been called.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
