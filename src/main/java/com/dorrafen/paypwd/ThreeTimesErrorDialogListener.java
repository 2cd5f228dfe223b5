/*
 * Dialog button handler for a payment password error. It always dismisses the dialog, then reopens
 * the fingerprint setup dialog unless the error type is THREE_TIMES_ERROR.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class ThreeTimesErrorDialogListener implements DialogInterface.OnClickListener {
    final FingerprintSettingsFragment fragment;
    final String errorType;

    ThreeTimesErrorDialogListener(final FingerprintSettingsFragment fragment,
            final String errorType) {
        this.fragment = fragment;
        this.errorType = errorType;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // equals is called on the literal, so a null errorType does not throw and leads to
        // showSetupDialog.
        if (!"THREE_TIMES_ERROR".equals(this.errorType)) {
            this.fragment.showSetupDialog();
        }
    }
}
