/*
 * Handles the reply of a request that yields a PaymentResult and then opens the offline payment
 * screen. onStart shows the loading dialog, and onError and onSuccess each dismiss it if it is
 * still visible. onError then passes the error on to the base class. On success the result is put
 * into SessionStore under "PAYMENT" before PaymentActivity starts, so that screen can read it from
 * the store.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

class OfflinePaymentCallback extends ApiCallback<PaymentResult> {
    final Activity hostActivity;
    final int      requestCode;
    final         LoadingDialog loadingDialog;
    final SPaymentActivity  paymentActivity;

    OfflinePaymentCallback(SPaymentActivity paymentActivity,Context context,LoadingDialog loadingDialog, Activity hostActivity, int requestCode) {
        super(context);
        this.paymentActivity = paymentActivity;
        this.loadingDialog = loadingDialog;
        this.hostActivity = hostActivity;
        this.requestCode = requestCode;
    }

    @Override
    public void onStart() {
        loadingDialog.show();
    }

    @Override
    public void onError(ApiError apiError) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The dialog is dismissed first, so it is already gone when the base class handles the
        // error.
        super.onError(apiError);
    }

    @Override
    public void onSuccess(PaymentResult data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        SessionStore.getInstance().put("PAYMENT", data);
        Intent offlineJump = new Intent(hostActivity, PaymentActivity.class);
        offlineJump.putExtra("PAYMENT_TYPE", "OFFLINE");
        // The activity is started for a result, so its outcome comes back to hostActivity's
        // onActivityResult with the requestCode given to the constructor.
        hostActivity.startActivityForResult(offlineJump, requestCode);
    }
}
