/*
 * LoadingController subclass built with a context and a LoadingDialog; the context goes to the
 * superclass constructor, and showLoading and hideLoading show and dismiss that dialog.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import com.dorrafen.loading.LoadingDialog;
import com.dorrafen.loading2.LoadingController;

final class LoadingDialogTask extends LoadingController {

    final LoadingDialog dialog;

    LoadingDialogTask(Context context, LoadingDialog dialog) {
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
