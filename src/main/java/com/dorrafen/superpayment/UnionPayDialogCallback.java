package com.dorrafen.superpayment;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;

/**
 * Shows the dialog while the UnionPay order loads and dismisses it when loading ends.
 */
final class UnionPayDialogCallback implements LoadingCallback {
    /**
     * One dialog is shown and dismissed. Calls are not counted, so one hideLoading closes it
     * however many showLoading calls came before.
     */
    final LoadingDialog dialog;

    UnionPayDialogCallback(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final void showLoading() {
        this.dialog.show();
    }

    @Override
    public final void hideLoading() {
        this.dialog.dismiss();
    }
}
