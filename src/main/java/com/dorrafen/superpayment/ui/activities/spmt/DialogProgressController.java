/*
 * Adapts a LoadingDialog to the LoadingCallback interface so a request can show and hide it.
 * SPaymentActivity hands it to the deduct user-info query in the bank-card flow.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;

class DialogProgressController implements LoadingCallback {
    final SPaymentActivity activity;
    final LoadingDialog dialog;

    DialogProgressController(SPaymentActivity activity, LoadingDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
