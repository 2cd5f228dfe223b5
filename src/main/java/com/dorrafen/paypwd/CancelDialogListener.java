/*
 * Dialog button handler on the fingerprint settings screen. It only dismisses the dialog that was
 * clicked, and onClick does not use the fragment.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FingerprintSettingsFragment fragment;

    CancelDialogListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
