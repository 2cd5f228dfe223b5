/*
 * Bridges the success of an earlier request to the WeChat payment launch. It reads the partner
 * config and the FAST_PAY_SDK_PAY_RESULT entry from the shared SessionStore and checks for the
 * UNIONPLUGINPAY-WEIXIN channel. It then parses the pay result's forward info as JSON into the
 * fields passed to SuperPaymentPlugin.startWechatPayment. Unlike the UnionPay path, missing data
 * here is thrown and caught at the end, so every failure after the channel check is reported as
 * invalid WeChat data.
 */
package com.dorrafen.superpayment;

import android.app.Activity;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.Logger;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import org.json.JSONObject;

final class WechatPayCallback implements ResultCallback<Void> {
    final Activity activity;
    final int requestCode;

    WechatPayCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ApiError apiError) {
        SuperPaymentPlugin.checkQueryResult(apiError, this.activity, this.requestCode);
    }

    @Override
    public final void onSuccess(Void aVoid) {
        try {
            QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) SessionStore.getInstance()
                    .get("partnerConfig");
            // A missing partner config ends the flow with RESULT_OK before anything is read
            // from the pay result.
            if (queryPartnerConfig == null) {
                ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                        TradeStatusUtil.getQueryPartnerInvalidData());
                return;
            }
            // The check is a substring match on getPayChannel(); a channel list without
            // UNIONPLUGINPAY-WEIXIN ends the flow as unsupported.
            if (!queryPartnerConfig.getPayChannel().contains("UNIONPLUGINPAY-WEIXIN")) {
                ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                        TradeStatusUtil.getPartnerUnsupportedData());
                return;
            }
            FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) SessionStore.getInstance()
                    .get("FAST_PAY_SDK_PAY_RESULT");
            if (fastPaySDKPayResult == null || fastPaySDKPayResult.getForwardInfo() == null) {
                // Thrown so the catch below turns a missing pay result into the WeChat
                // invalid-data status.
                throw new IllegalStateException("fastPaySDKPayResult could not be null.");
            }
            // A malformed forward-info string makes the JSONObject constructor throw
            // JSONException, which also lands in the catch.
            JSONObject jSONObject = new JSONObject(fastPaySDKPayResult.getForwardInfo());
            // optString with a null fallback leaves absent keys as null, which the check below
            // relies on; settle_no is not checked and may be passed on as null.
            String appId = jSONObject.optString("req_appid", null);
            String partnerId = jSONObject.optString("req_partnerid", null);
            String prepayId = jSONObject.optString("req_prepayid", null);
            String packageValue = jSONObject.optString("req_package", null);
            String nonceStr = jSONObject.optString("req_noncestr", null);
            String timeStamp = jSONObject.optString("req_timestamp", null);
            String sign = jSONObject.optString("req_sign", null);
            String settleNo = jSONObject.optString("settle_no", null);
            if (appId != null && partnerId != null && prepayId != null && packageValue != null &&
                    nonceStr != null && timeStamp != null && sign != null) {
                // An exited plugin skips the launch without reporting any result.
                if (!SuperPaymentPlugin.exited) {
                    SuperPaymentPlugin.startWechatPayment(this.activity, appId, partnerId, prepayId,
                            packageValue, nonceStr, timeStamp, sign, settleNo, this.requestCode);
                }
            } else {
                throw new IllegalStateException("appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign cound not be null");
            }
        } catch (Exception e) {
            // Any exception, including a bad cast from the session or a null pay channel, is
            // logged and reported as RESULT_OK with WeChat invalid data.
            Logger.debug("SuperPaymentPlugin", "onSuccess: " + e.getMessage(), e);
            ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                    TradeStatusUtil.getWeixinInvalidData());
        }
    }
}
