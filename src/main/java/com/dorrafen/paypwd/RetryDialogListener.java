/*
 * Dialog button handler that closes the dialog and restarts password verification by calling the
 * settings fragment's verifyPayPassword with an empty string.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final FingerprintSettingsFragment fragment;

    RetryDialogListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.fragment.verifyPayPassword("");
    }
}
