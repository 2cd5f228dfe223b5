/*
 * Reacts to progress events for the loading dialog on the fingerprint settings screen. onError
 * closes the dialog if it is open, resets it and toasts the message. onFailure puts the dialog
 * back into its loading state. onSuccess asks the fragment for its setup dialog, then closes the
 * loading dialog.
 */
package com.dorrafen.paypwd;

import com.dorrafen.aa.ProgressListener;
import com.dorrafen.dialog.LoadingDialog2;
import com.dorrafen.superpayment.utils.ToastUtils;

class ProgressCallback implements ProgressListener {
    final FingerprintSettingsFragment fragment;
    final LoadingDialog2 dialog;

    ProgressCallback(final FingerprintSettingsFragment fragment, final LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(final CharSequence charSequence) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // resetState runs even when the dialog was not showing, so the next attempt starts from a
        // reset dialog.
        this.dialog.resetState();
        ToastUtils.showShortToast(this.fragment.getContext(), charSequence);
    }

    @Override
    public void onFailure() {
        this.dialog.startLoading();
    }

    @Override
    public void onSuccess() {
        this.fragment.showSetupDialog();
        this.dialog.dismiss();
    }
}
