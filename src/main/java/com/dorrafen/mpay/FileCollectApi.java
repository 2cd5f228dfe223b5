/*
 * Uploads a file as the "file" file parameter of a POST to the /xdata/fileCollect.html path on the
 * configured server's scheme and host. It uses ApiRequest rather than RequestBuilder, so this
 * request sets no secret key, extra params or encryption flag. The listener gets no onStart call.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.io.File;

/**
 * 文件采集上传
 */
public class FileCollectApi {

  /**
   * @param zipFile 要上传的文件
   * @param listener 接口回调监听
   */
  public static void collectFile(File zipFile, ResponseListener<Object> listener) {
    FileCollectCallback callback = new FileCollectCallback(listener);
    ApiRequest<Object> req = new ApiRequest<>(callback);
    RequestParams params = req.getParams();
    params.setPost(true);
    switch (SuperPaymentPlugin.env) {
      case "release":
        params.setUrl(collectHost() + "/xdata/fileCollect.html");
        break;
      case "sdev":
        params.setUrl(collectHost() + "/xdata/fileCollect.html");
        break;
      default:
        params.setUrl(collectHost() + "/xdata/fileCollect.html");
        break;
    }
    params.putFile("file", zipFile);
    req.execute();
  }

  /** Scheme and host of the SDK's configured server (the env asset's url), where files are collected. */
  private static String collectHost() {
    // Only the scheme and the encoded authority (host, port and any user info) are kept; the path,
    // query and fragment of the configured URL are dropped.
    android.net.Uri url = android.net.Uri.parse(SdkConfig.getInstance().getUrl());
    return url.getScheme() + "://" + url.getEncodedAuthority();
  }
}
