/*
 * Handles the outcome of an earlier request before a UnionPay plugin payment. Errors go to
 * SuperPaymentPlugin.checkQueryResult. On success it reads the partner config and the pay result
 * from the shared SessionStore, and each failed check reports a status through ActivityResultUtil
 * with RESULT_OK. The UPMP payment starts only when the partner allows the UNIONPLUGINPAY-UNION
 * channel, forward info exists and the plugin has not exited.
 */
package com.dorrafen.superpayment;

import android.app.Activity;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class UnionPayCallback implements ResultCallback<Void> {
    final Activity activity;
    final int requestCode;

    UnionPayCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ApiError apiError) {
        SuperPaymentPlugin.checkQueryResult(apiError, this.activity, this.requestCode);
    }

    @Override
    public final void onSuccess(Void aVoid) {
        // Relies on "partnerConfig" having been put in the session earlier; a missing entry is
        // reported as a result instead of being thrown.
        QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        if (queryPartnerConfig == null) {
            ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                    TradeStatusUtil.getQueryPartnerInvalidData());
        } else if (!queryPartnerConfig.getPayChannel().contains("UNIONPLUGINPAY-UNION")) {
            ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                    TradeStatusUtil.getPartnerUnsupportedData());
        } else {
            FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) SessionStore.getInstance()
                    .get("FAST_PAY_SDK_PAY_RESULT");
            // Both a missing pay result and one without forward info end the flow with the
            // UnionPay invalid-data status.
            if (fastPaySDKPayResult == null || fastPaySDKPayResult.getForwardInfo() == null) {
                ActivityResultUtil.callOnActivityResult(this.activity, this.requestCode, Activity.RESULT_OK,
                        TradeStatusUtil.getUnionInvalidData());
                return;
            }
            String forwardInfo = fastPaySDKPayResult.getForwardInfo();
            // If the plugin has exited, nothing is reported and no payment starts, so the caller
            // gets no result at all.
            if (!SuperPaymentPlugin.exited) {
                SuperPaymentPlugin.startUpmpPayment(this.activity, forwardInfo, this.requestCode);
            }
        }
    }
}
