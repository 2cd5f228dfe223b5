/*
 * Result handler that decides whether to open the net-bank payment screen. Errors go to
 * SuperPaymentPlugin.checkQueryResult with the activity and request code. On success it reads the
 * partner config from SessionStore and either starts PaymentActivity for a result or sends a
 * failure result straight to the caller through ActivityResultUtil.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.b.SessionStore;

final class PaymentEntryCallback implements ResultCallback<Void> {

    final Activity activity;

    final int requestCode;

    PaymentEntryCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ApiError error) {
        SuperPaymentPlugin.checkQueryResult(error, activity, requestCode);
    }

    @Override
    public final void onSuccess(Void result) {
        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        // A missing config yields the query-partner-invalid data under RESULT_OK, so the failure
        // reaches the caller as result data rather than as a result code.
        if (partnerConfig == null) {
            // TODO 程序出现错误, 返回
            Intent resultData = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        } else if (partnerConfig.getPayChannel().contains("netBank")) {
            // When the plugin has exited, neither an activity nor a result is sent.
            if (!SuperPaymentPlugin.exited) {
                Intent intent = new Intent(activity, PaymentActivity.class);
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        }
    }

}
