package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

/**
 * Closes the error dialog and reopens the pay dialog, except for THREE_TIMES_ERROR, which gets no
 * retry.
 */
class ThreeTimesErrorDialogListener implements DialogInterface.OnClickListener {
    final PaymentFragment activity;
    final String errorCode;

    ThreeTimesErrorDialogListener(PaymentFragment activity, String errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The constant goes first, so a null errorCode counts as a retry case.
        if (!"THREE_TIMES_ERROR".equals(errorCode)) {
            activity.showPayDialog();
        }
    }
}
