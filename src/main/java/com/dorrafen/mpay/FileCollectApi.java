package com.dorrafen.mpay;

import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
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
    // Unlike the other calls this uses a plain ApiRequest: no signing, no partnerId, no extra
    // params.
    FileCollectCallback callback = new FileCollectCallback(listener);
    ApiRequest<Object> req = new ApiRequest<>(callback);
    RequestParams params = req.getParams();
    params.setPost(true);
    // The target host depends on SuperPaymentPlugin.env; any value other than "release" or "sdev"
    // falls to the default.
    switch (SuperPaymentPlugin.env) {
      case "release":
        params.setUrl("https://api.paysdk.example/xdata/fileCollect.html");
        break;
      case "sdev":
        params.setUrl("http://192.168.46.6:8004/xdata/fileCollect.html");
        break;
      default:
        params.setUrl("http://192.168.46.3:8004/xdata/fileCollect.html");
        break;
    }
    // Sent as a multipart file field named "file"; the listener gets no onStart.
    params.putFile("file", zipFile);
    req.execute();
  }
}
