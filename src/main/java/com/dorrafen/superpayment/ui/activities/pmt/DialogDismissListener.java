/*
 * When a dialog is dismissed, cancels the progress shown through ProgressDialogHelper, so no
 * progress indicator outlives the dialog.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.aa.ProgressDialogHelper;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PaymentFragment fragment;

    DialogDismissListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ProgressDialogHelper.cancel();
    }
}
