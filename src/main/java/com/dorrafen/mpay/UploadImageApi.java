/*
 * Uploads an image as the "img" file parameter of a POST with service "upload". The POST goes to
 * SdkConfig's image URL rather than the general URL the other request classes here use.
 * UploadImageCallback returns the picture path in an Upload.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.Upload;

import java.io.File;

/**
 * 图片上传
 */
public final class UploadImageApi {

  /**
   * @param listener 接口回调监听
   */
  public static void uploadImage(File img, ResponseListener<Upload> listener) {
    UploadImageCallback callback = new UploadImageCallback(listener);

    // getImgUrl, not getUrl, picks the endpoint; the merchant id and secret key still come from
    // the same SdkConfig.
    String apiUrl = SdkConfig.getInstance().getImgUrl();
    String merchantId = SdkConfig.getInstance().getMerchantId();
    String apiKey = SdkConfig.getInstance().getSecretKey();

    RequestBuilder req = new RequestBuilder(callback);
    req.setExtraParams(SdkConfig.getInstance().getExtraParams());
    req.setSecretKey(apiKey);
    req.setEncrypted(false);

    RequestParams params = req.getParams();
    params.setPost(true);
    params.setUrl(apiUrl);
    params.put("service", "upload");
    params.put("partnerId", merchantId);

    params.putFile("img", img);

    req.execute();

    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
