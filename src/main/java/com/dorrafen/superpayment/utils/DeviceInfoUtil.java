/*
 * Collects device, telephony, network and app details for a device report, and attaches the report
 * id from that report to later requests. reportDeviceInfo sends the data. ReportDeviceInfoCallback
 * stores the returned id in the static reportId and in preferences, and addReportId reads it back
 * from there. Until an id has been stored, addReportId adds nothing.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dorrafen.fastpay.TradeParams;
import com.dorrafen.http.RequestParams;
import com.dorrafen.mpay.DeviceInfoApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceInfoUtil {

  /**
   * Cached report id: addReportId loads it lazily from preferences, and ReportDeviceInfoCallback
   * sets it after a successful report.
   */
  static String reportId = null;

  public static String getDeviceModel() {
    String str = android.os.Build.MODEL;
    if(str != null){
      // The pattern removes all whitespace, so a model name with internal spaces comes back as one
      // word. A null model yields an empty string.
      str = str.trim().replaceAll("\\s*", "");
    }else{
      str="";
    }
    return str;
  }

  public static void reportDeviceInfo(Context context){
    String simInfo = DeviceInfoUtil.getSimInfo(context);
    String deviceId = DeviceInfoUtil.getDeviceId(context);
    String appVersionName = DeviceInfoUtil.getAppVersionName(context);
    String appName = DeviceInfoUtil.getAppName(context);
    TradeParams tradeParams = new TradeParams();
    tradeParams.setSysName("SuperPaymentApp");
    tradeParams.setDeviceId(deviceId);
    tradeParams.setSim(simInfo);
    tradeParams.setDeviceType("android");
    tradeParams.setModel(Build.MODEL);
    tradeParams.setProduct(Build.PRODUCT);
    tradeParams.setBrand(Build.BRAND);
    tradeParams.setNetwork(NetworkTypeUtil.getNetworkType(context));
    tradeParams.setScreen(DensityUtils.getDensity(context));
    tradeParams.setPixel(DensityUtils.getScreenSize(context));
    tradeParams.setAppName(appName);
    tradeParams.setAppVer(appVersionName);
    tradeParams.setSdkVer(PaymentUtil.getSdkVersion());
    // Root status is sent as the string 1 or 0.
    tradeParams.setJailbreak(RootDetector.isDeviceRooted() ? "1" : "0");
    DeviceInfoApi.reportDeviceInfo(tradeParams.getAppName(), tradeParams.getAppVer(), tradeParams.getBrand(),
            tradeParams.getDeviceId(), tradeParams.getDeviceType(), tradeParams.getJailbreak(), tradeParams.getModel(),
            tradeParams.getNetwork(), tradeParams.getPixel(), tradeParams.getProduct(), tradeParams.getScreen(),
            tradeParams.getSdkVer(), tradeParams.getSim(), tradeParams.getSysName(), new ReportDeviceInfoCallback());
  }

  /**
   * The id comes from the static cache or, on first use, from the _device_info.sdb preferences. It
   * is added as a body parameter for POST and as a query parameter otherwise. When the request,
   * the context or the stored id is missing, the method logs a warning and returns.
   */
  public static void addReportId(RequestParams request){
    if(request == null){
      Log.w("DeviceInfoUtil", "addReportId(): requestData is null");
      return;
    }
    if(reportId == null){
      Context context = SuperPaymentPlugin.getAppContext();
      if(context == null){
        Log.w("DeviceInfoUtil", "addReportId(): context is null");
        return;
      }
      SharedPreferences preferences = context.getSharedPreferences("_device_info.sdb", Context.MODE_PRIVATE);
      reportId = preferences.getString("report_id", null);
    }
    if(reportId == null){
      Log.w("DeviceInfoUtil", "addReportId(): reportId is null");
      return;
    }
    if(request.isPost()){
      request.addBodyParam("reportId", reportId);
    } else {
      request.addQueryParam("reportId", reportId);
    }
  }

  public static String getNetworkOperator() {
    Context context = SuperPaymentPlugin.getAppContext();
    if(context == null){
      return null;
    }
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    // Returns null while the plugin has no application context.
    return telephonyManager.getNetworkOperatorName();
  }

  /**
   * When the telephony device id is null or empty, this removes PARTNER_USER_ID from the session
   * store and returns the wlan0 MAC address instead.
   */
  public static String getDeviceId(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId = telephonyManager.getDeviceId();
    if(deviceId == null || TextUtils.isEmpty(deviceId)){
      SessionStore.getInstance().remove("PARTNER_USER_ID");
      return getWlanMacAddress(context);
    }
    return deviceId;
  }

  public static String getOsVersion(){
    return "Android " + android.os.Build.VERSION.RELEASE;
  }

  private static String getSimInfo(Context context){
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    // Joins the SIM serial and the subscriber id with |; a null part appears as the text null.
    return telephonyManager.getSimSerialNumber() + "|" + telephonyManager.getSubscriberId();
  }

  /**
   * Returns null when the package cannot be found.
   */
  private static String getAppVersionName(Context context) {
    String versionName = null;
    PackageManager pm = context.getPackageManager();
    PackageInfo packageInfo;
    try {
      packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return versionName;
    }
    versionName = packageInfo.versionName;
    return versionName;
  }

  private static String getAppName(Context context) {
    String appName = null;
    PackageManager pm = context.getPackageManager();
    ApplicationInfo applicationInfo;
    try {
      applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return appName;
    }
    appName = pm.getApplicationLabel(applicationInfo).toString();
    return appName;
  }

  /**
   * Formats the wlan0 hardware address as colon-separated lowercase hex without zero padding, so
   * bytes 0x0A and 0xFF give a:ff. Returns an empty string when the interface has no address, and
   * null when there is no wlan0 or the lookup throws.
   */
  private static String getWlanMacAddress(Context context){
    try {
      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface intf : interfaces) {
        if(intf.getName().equalsIgnoreCase("wlan0")){
          byte[] macBytes = intf.getHardwareAddress();
          if(macBytes == null){
            return "";
          }
          StringBuilder buf = new StringBuilder();
          for(byte b : macBytes){
            buf.append(Integer.toHexString(b & 0xFF)).append(":");
          }
          if(buf.length() > 0){
            buf.deleteCharAt(buf.length()-1);
          }
          return buf.toString();
        }
      }
    }catch(Exception e){
      //ignore
    }

    return null;
  }
}
