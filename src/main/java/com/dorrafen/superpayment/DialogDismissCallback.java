/*
 * Adapts a LoadingDialog to LoadingCallback: showLoading shows the wrapped dialog and hideLoading
 * dismisses it, so callers control it only through the callback.
 */
package com.dorrafen.superpayment;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;

final class DialogDismissCallback implements LoadingCallback {
    final LoadingDialog dialog;

    DialogDismissCallback(LoadingDialog loadingDialog) {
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
