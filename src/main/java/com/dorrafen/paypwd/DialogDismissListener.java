/*
 * Dismiss handler for a dialog on the fingerprint settings screen. Whenever that dialog closes, it
 * cancels the shared progress dialog through ProgressDialogHelper.cancel.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

import com.dorrafen.aa.ProgressDialogHelper;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final FingerprintSettingsFragment fragment;

    DialogDismissListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        ProgressDialogHelper.cancel();
    }
}
