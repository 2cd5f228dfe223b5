/*
 * Runnable that shows the loading dialog only when it is not already in its loading state. run
 * does not use the fragment reference.
 */
package com.dorrafen.paypwd;

import com.dorrafen.dialog.LoadingDialog2;

class ShowDialogRunnable implements Runnable {
    final FingerprintSettingsFragment fragment;
    final LoadingDialog2 dialog;

    ShowDialogRunnable(final FingerprintSettingsFragment fragment, final LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!this.dialog.isLoading()) {
            this.dialog.show();
        }
    }
}
