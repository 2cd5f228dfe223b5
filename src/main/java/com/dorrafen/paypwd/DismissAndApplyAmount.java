/*
 * Dismisses the loading dialog, then passes the entered string to
 * FingerprintSettingsFragment.verifyPayPassword. The dismissal happens before verification starts,
 * so the dialog is gone by the time verification's own UI appears.
 */
package com.dorrafen.paypwd;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.PasswordInputListener;

class DismissAndApplyAmount implements PasswordInputListener {
    final FingerprintSettingsFragment fragment;
    final LoadingDialog loadingDialog;

    DismissAndApplyAmount(FingerprintSettingsFragment fingerprintSettingsFragment, LoadingDialog loadingDialogFragment) {
        this.fragment = fingerprintSettingsFragment;
        this.loadingDialog = loadingDialogFragment;
    }

    @Override 
    public void onPasswordInput(String amount) {
        this.loadingDialog.dismiss();
        this.fragment.verifyPayPassword(amount);
    }
}
