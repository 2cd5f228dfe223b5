package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.aa.ProgressDialogHelper;

/**
 * Every dismissal, whatever the cause, releases the ProgressDialogHelper.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PaymentFragment activity;

    DialogDismissListener(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ProgressDialogHelper.cancel();
    }
}
