/*
 * Result handler that routes a payment request once session data has loaded. On error,
 * SuperPaymentPlugin.checkQueryResult reports first; then the user info and bound-card entries in
 * SessionStore are checked, and an invalid-data result is returned for the first one missing. On
 * success, the partner config's payChannel is checked against the offline flag and extraKey: the
 * request starts the offline flow through SuperPaymentPlugin.startOfflinePay, opens
 * PaymentActivity, or returns the partner-unsupported result. Every reported outcome goes through
 * ActivityResultUtil with RESULT_OK and the stored requestCode.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

final class PaymentFlowCallback implements ResultCallback<Void> {

    final Activity activity;

    final int requestCode;

    /**
     * When true, payChannel must contain offLinePay, and a request that passes goes to
     * startOfflinePay instead of PaymentActivity.
     */
    final boolean offlinePay;

    /**
     * Only whether this is null matters: a non-null value lets a balancePay channel qualify.
     */
    final String extraKey;

    /**
     * Not shown or dismissed here; it is handed unchanged to startOfflinePay.
     */
    final LoadingDialog dialog;

    PaymentFlowCallback(Activity activity, int requestCode, boolean offlinePay, String extraKey, LoadingDialog dialog) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.offlinePay = offlinePay;
        this.extraKey = extraKey;
        this.dialog = dialog;
    }

    @Override
    public final void onError(ApiError error) {
        // Network failure is reported first. The session checks below only run when that check
        // sent no result, so one request code gets one result.
        if (SuperPaymentPlugin.checkQueryResult(error, activity, requestCode)) {
            return;
        }

        // If user info is missing, the bound-card check is skipped, so at most one result is sent
        // on this path.
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        if (userInfo == null) {
            // TODO 程序出现错误, 返回
            Intent resultData = TradeStatusUtil.getUserInfoInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        } else {
            QueryBindCard bindCard = (QueryBindCard) SessionStore.getInstance().get("bindCard");
            // When both entries are present, this method sends no result at all.
            if (bindCard == null) {
                // TODO 程序出现错误, 返回
                Intent resultData = TradeStatusUtil.getBindCardInvalidData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
            }
        }
    }

    @Override
    public final void onSuccess(Void result) {
        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        if (partnerConfig == null) {
            // TODO 程序出现错误, 返回
            Intent resultData = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
        } else {
            String payChannel = partnerConfig.getPayChannel();
            // Offline requests are rejected first: offlinePay true with payChannel "deductDebit"
            // returns unsupported, even though that channel would qualify in the next test.
            if (offlinePay && !payChannel.contains("offLinePay")) {
                Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
            } else if ((payChannel.contains("deductCredit"))
                    || (payChannel.contains("deductDebit"))
                    || ((extraKey != null) && (payChannel.contains("balancePay")))) {
                if (!SuperPaymentPlugin.exited) {
                    if (offlinePay) {
                        // The merged trade query stored under trade_infos is passed on together
                        // with a null third argument, the same request code and the dialog.
                        MultipleTradeMergeQueryResult tradeMergeQueryResult =
                                (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
                        SuperPaymentPlugin.startOfflinePay(activity, tradeMergeQueryResult, null, requestCode, dialog);
                    } else {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                    }
                }
            } else {
                Intent resultData = TradeStatusUtil.getPartnerUnsupportedData();
                ActivityResultUtil.callOnActivityResult(activity, requestCode, Activity.RESULT_OK, resultData);
            }
        }
    }

}
