/*
 * API callback for an offline payment request that shows the loading dialog when the call starts
 * and dismisses it on either outcome. Errors then go to the superclass handling. On success it
 * stores the PaymentResult in SessionStore under PAYMENT and starts PaymentActivity for a result
 * with PAYMENT_TYPE set to OFFLINE.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

final class OfflinePaymentCallback extends ApiCallback<PaymentResult> {

    final LoadingDialog dialog;

    final Activity activity;

    final int requestCode;

    OfflinePaymentCallback(Context context, LoadingDialog dialog, Activity activity, int requestCode) {
        super(context);
        this.dialog = dialog;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onStart() {
        // Showing only when not already visible avoids a second show call when the caller has
        // already put the dialog on screen.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final void onError(ApiError error) {
        dialog.dismiss();
        super.onError(error);
    }

    @Override
    public final void onSuccess(PaymentResult data) {
        dialog.dismiss();
        // The result is stored before the activity is started, so it is already in SessionStore
        // when PaymentActivity is launched.
        SessionStore.getInstance().put("PAYMENT", data);
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("PAYMENT_TYPE", "OFFLINE");
        // The caller's requestCode is passed through so the caller's activity-result handling
        // receives this payment's outcome.
        activity.startActivityForResult(intent, requestCode);
    }

}
