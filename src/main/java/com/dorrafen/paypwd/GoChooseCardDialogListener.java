/*
 * Dialog button handler that closes the dialog and opens the bound-card chooser. It passes the
 * runtime class of the settings fragment as targetClass.
 */
package com.dorrafen.paypwd;

import android.content.DialogInterface;

class GoChooseCardDialogListener implements DialogInterface.OnClickListener {
    final FingerprintSettingsFragment fragment;

    GoChooseCardDialogListener(final FingerprintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.fragment
                .showFragment(ChooseBindCardFragment.newInstance(this.fragment.getClass()));
    }
}
