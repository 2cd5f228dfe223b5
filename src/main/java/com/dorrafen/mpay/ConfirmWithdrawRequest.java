/*
 * Sends a signed mpayConfirmWithdraw request with the pay password and a token, plus a client
 * identifier added by DeviceInfoUtil. Settings come from SdkConfig. ConfirmWithdrawCallback parses
 * the reply into a ConfirmWithdraw for the listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.RequestParams;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.utils.DeviceInfoUtil;

/**
 * 提现或者转账确认接口
 *
 * 
 */
public final class ConfirmWithdrawRequest {

    /**
     * No amount is sent here; the request carries only the password, the token and the device
     * identifier.
     */
    public static void confirmWithdraw(String payPassword, String token,
            ResponseListener<ConfirmWithdraw> callback) {
        ConfirmWithdrawCallback mpaycallback = new ConfirmWithdrawCallback(callback);
        // 获得配置信息
        String url = SdkConfig.getInstance().getUrl();
        String merchantId = SdkConfig.getInstance().getMerchantId();
        String secretKey = SdkConfig.getInstance().getSecretKey();
        // 构建请求
        RequestBuilder<ConfirmWithdraw> builder = new RequestBuilder<ConfirmWithdraw>(mpaycallback);
        // 构建请求
        builder.setExtraParams(SdkConfig.getInstance().getExtraParams());
        builder.setSecretKey(secretKey);
        builder.setShowProgress(false);
        RequestParams params = builder.getParams();
        params.setSigned(true);
        params.setUrl(url);
        params.put("service", "mpayConfirmWithdraw");
        params.put("partnerId", merchantId);
        // 接口参数设值
        params.put("payPassword", payPassword);
        params.put("token", token);
        // Added after the other parameters and before execute(), so it travels with this request.
        DeviceInfoUtil.addReportId(params); // 客户端唯一标识
        // The listener's onStart, if it is an ApiCallback, fires only once execute() has returned.
        builder.execute();
        // 回调通知
        if (callback != null && (callback instanceof ApiCallback)) {
            ((ApiCallback<ConfirmWithdraw>) callback).onStart();
        }
    }
}
