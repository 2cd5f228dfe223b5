/*
 * Result handler that gates entry to WithdrawActivity on the user's real-name state. Success reads
 * user_info from SessionStore and, depending on the account status and the update-validity status,
 * either shows one of the AlertUtil prompts or starts WithdrawActivity for a result. Errors with
 * code 100 show the real-name prompt for USER_QUERY_FAIL, or otherwise the message as a toast.
 * Nothing happens once SuperPaymentPlugin.exited is set.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.withdraw.WithdrawActivity;
import com.dorrafen.superpayment.utils.AlertUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

final class WithdrawCallback implements ResultCallback<Void> {

    final Activity activity;

    final int requestCode;

    WithdrawCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ApiError error) {
        if (error != null) {
            // Null errors and errors with any other code produce no feedback.
            if ((!SuperPaymentPlugin.exited) && (error.getCode() == 100)) {
                // getErrorCode is the receiver of equals, so it must be non-null for code-100
                // errors.
                if (error.getErrorCode().equals("USER_QUERY_FAIL")) {
                    AlertUtil.showRealNameRequired(activity);
                } else {
                    ToastUtils.showShortToast(activity, error.getMessage());
                }
            }
        }
    }

    @Override
    public final void onSuccess(Void result) {
        if (!SuperPaymentPlugin.exited) {
            UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            // A missing record or an empty user id both lead to the real-name-required prompt; a
            // UserInfo whose userId is "" counts as empty.
            if ((userInfo == null) || (TextUtils.isEmpty(userInfo.getUserId()))) {
                AlertUtil.showRealNameRequired(activity);
            } else {
                String userStatus = userInfo.getAccountStatus();
                String updateStatus = userInfo.getUpdateValidityStatus();
                // Statuses are compared in order, and updateStatus is read only when userStatus is
                // "4", so it may be null otherwise. For example, "4" with "UU" shows the
                // cert-in-review prompt, while "4" with another update status, "1" or any unlisted
                // value falls through to WithdrawActivity.
                if (userStatus.equals("0")) {
                    AlertUtil.showRealNameRequiredRetry(activity);
                } else if (userStatus.equals("2")) {
                    AlertUtil.showRealNameInReview(activity);
                } else if (userStatus.equals("3")) {
                    AlertUtil.showRealNameRejected(activity, userInfo.getFailReason());
                } else if ((userStatus.equals("4")) && (updateStatus.equals("UN"))) {
                    AlertUtil.showCertExpired(activity);
                } else if ((userStatus.equals("4")) && (updateStatus.equals("UU"))) {
                    AlertUtil.showCertInReview(activity);
                } else if ((userStatus.equals("4")) && (updateStatus.equals("UR"))) {
                    AlertUtil.showCertUpdateRejected(activity, userInfo.getFailReason());
                } else {
                    Intent intent = new Intent(activity, WithdrawActivity.class);
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        }
    }

}
