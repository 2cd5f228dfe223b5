/*
 * Entry points for WeChat payment. checkSupport compares the installed WeChat's supported API
 * level with a fixed threshold. pay unpacks a JSON authorization string into intent extras and
 * starts the app's own wxapi.WXPayEntryActivity for a result.
 */
package com.dorrafen.superpayment.wechatpay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatPayPlugin {

    private WechatPayPlugin(){
    }

    /**
     * 检查微信版本是否支持微信支付
     * @param context activity
     * @param appId 微信应用ID
     * @return 如果版本号 >= 0x22000001: true
     */
    public static boolean checkSupport(Context context, String appId) {
        // A new API object is made on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        return api.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * 调用微信支付插件
     * @param activity activity
     * @param authenticationCode 授权码
     * @throws JSONException 解析授权码失败
     */
    public static void pay(Activity activity, String authenticationCode, int requestCode) throws JSONException {
        JSONObject data = new JSONObject(authenticationCode);

        // getString throws JSONException if any of the eight keys is missing, so nothing is
        // started unless all of them are present.
        String appId = data.getString("appId");
        String partnerId = data.getString("partnerId");
        String prepayId = data.getString("prepayId");
        String nonceStr = data.getString("nonceStr");
        String timeStamp = data.getString("timeStamp");
        String packageValue = data.getString("packageValue");
        String sign = data.getString("sign");
        String extData = data.getString("extData");

        Intent intent = new Intent();
        intent.putExtra("appId", appId);
        intent.putExtra("partnerId", partnerId);
        intent.putExtra("prepayId", prepayId);
        intent.putExtra("nonceStr", nonceStr);
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("packageValue", packageValue);
        intent.putExtra("sign", sign);
        intent.putExtra("extData", extData);
        // The target class name is the caller's package name plus a fixed suffix; for example,
        // com.example.app becomes com.example.app.wxapi.WXPayEntryActivity.
        intent.setComponent(new ComponentName(activity.getPackageName(), activity.getPackageName() + ".wxapi.WXPayEntryActivity"));
        // The outcome arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
