/*
 * Continues the bank-card flow once the deduct user-info query started by payByBankCard reports
 * back.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ToastUtils;

class UserQueryCallback implements ResultCallback<Void> {
    final SPaymentActivity activity;

    UserQueryCallback(SPaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // Only error code 100 gets a response; any other code is ignored and the screen stays as
        // it is.
        if (error.getCode() == 100) {
            String userType = (String) SessionStore.getInstance().get("userType");
            // An OUTER user whose query failed with USER_QUERY_FAIL still goes on to
            // PaymentActivity on request code 100, the same step as a user with no userType; other
            // errors show their message if there is one.
            if ("USER_QUERY_FAIL".equals(error.getErrorCode()) &&
                    userType != null && userType.equals("OUTER")){
                activity.startActivityForResult(new Intent(
                        activity, PaymentActivity.class), 100);
            }else {
                String errorMsg = error.getMessage();
                if (errorMsg != null) {
                    ToastUtils.showShortToast(activity, errorMsg);
                }
            }
        }
    }

    @Override
    public void onSuccess(Void data) {
        // For 线下支付, the stored user's id is used for the offline deduct with no loading dialog, so
        // user_info must be in SessionStore by now. Any other type opens PaymentActivity on
        // request code 100.
        if (activity.selectedPayType.equals("线下支付")) {
            UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            MultipleTradeMergeQueryResult tradeInfos = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
            activity.payOffline(activity, tradeInfos, userInfo.getUserId(), 100, null);
        } else {
            activity.startActivityForResult(new Intent(activity, PaymentActivity.class), 100);
        }
    }
}
