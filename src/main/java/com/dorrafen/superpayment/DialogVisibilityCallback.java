/*
 * Loading callback that ties the visibility of one LoadingDialog, fixed at construction, to the
 * loading state by calling show and dismiss.
 */
package com.dorrafen.superpayment;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingCallback;

final class DialogVisibilityCallback implements LoadingCallback {

    final LoadingDialog dialog;

    DialogVisibilityCallback(LoadingDialog dialog) {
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
