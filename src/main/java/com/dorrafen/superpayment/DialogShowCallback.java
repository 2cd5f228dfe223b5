/*
 * Forwards LoadingCallback calls to the LoadingDialog given at construction, showing it on
 * showLoading and dismissing it on hideLoading.
 */
package com.dorrafen.superpayment;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;

final class DialogShowCallback implements LoadingCallback {
    final LoadingDialog dialog;

    DialogShowCallback(LoadingDialog loadingDialog) {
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
