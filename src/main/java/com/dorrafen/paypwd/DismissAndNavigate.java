/*
 * When the dialog's action is chosen, closes the loading dialog and shows ChooseBindCardFragment.
 * FingerprintSettingsFragment.class is passed to ChooseBindCardFragment as its argument.
 */
package com.dorrafen.paypwd;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.OnDialogActionListener;

class DismissAndNavigate implements OnDialogActionListener {
    final FingerprintSettingsFragment fragment;
    final LoadingDialog loadingDialog;

    DismissAndNavigate(FingerprintSettingsFragment fingerprintSettingsFragment, LoadingDialog loadingDialogFragment) {
        this.fragment = fingerprintSettingsFragment;
        this.loadingDialog = loadingDialogFragment;
    }

    @Override 
    public void onAction() {
        this.loadingDialog.dismiss();
        this.fragment.showFragment(ChooseBindCardFragment.newInstance(FingerprintSettingsFragment.class));
    }
}
