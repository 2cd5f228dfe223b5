/*
 * Reports device details as service "mpayDeviceInfo". The fourteen caller-supplied fields are
 * posted with the merchant id, plus the OS version and network operator that DeviceInfoUtil reads
 * itself. DeviceInfoCallback turns the reply into a ReportDeviceInfo holding a reportId and passes
 * it to the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ReportDeviceInfo;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

/**
 * 设备信息上报
 */
public final class DeviceInfoApi {

  /**
   * @param listener 接口回调监听
   */
  public static void reportDeviceInfo(String appName, String appVer, String brand, String deviceId, String deviceType, String jailbreak, String model, String network, String pixel, String product, String screen, String sdkVer, String sim, String sysName, ResponseListener<ReportDeviceInfo> listener) {
    DeviceInfoCallback callback = new DeviceInfoCallback(listener);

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
    params.put("service", "mpayDeviceInfo");
    params.put("partnerId", merchantId);

    params.put("appName", appName);
    params.put("appVer", appVer);
    params.put("brand", brand);
    params.put("deviceId", deviceId);
    params.put("deviceType", deviceType);
    params.put("jailbreak", jailbreak);
    params.put("model", model);
    params.put("network", network);
    params.put("pixel", pixel);
    params.put("product", product);
    params.put("screen", screen);
    params.put("sdkVer", sdkVer);
    params.put("sim", sim);
    params.put("sysName", sysName);

    // These two values are not parameters of this method; they come from DeviceInfoUtil at call
    // time, so callers cannot set them here.
    params.put("osVer", DeviceInfoUtil.getOsVersion());
    params.put("operators", DeviceInfoUtil.getNetworkOperator());

    req.execute();

    // onStart reaches the listener only when it is an ApiCallback; plain ResponseListeners get
    // only the result or the failure.
    if(listener == null || !(listener instanceof ApiCallback)){
      return;
    }
    ((ApiCallback)listener).onStart();
  }

}
