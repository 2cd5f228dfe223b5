/*
 * LoadingController subclass that passes its context to the superclass and drives a LoadingDialog,
 * showing it on showLoading and dismissing it on hideLoading.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingController;

final class ProgressDialogTask extends LoadingController {

    final LoadingDialog dialog;

    ProgressDialogTask(Context context, LoadingDialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public final void showLoading() {
        dialog.show();
    }

    @Override
    public final void hideLoading() {
        dialog.dismiss();
    }

}
