/*
 * Dismisses the error dialog and reopens the pay dialog, except when the error code is
 * "THREE_TIMES_ERROR"; a null code reopens it too.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

class ThreeTimesErrorDialogListener implements DialogInterface.OnClickListener {
    final PaymentFragment fragment;
    final String errorCode;

    ThreeTimesErrorDialogListener(PaymentFragment fragment, String errorCode) {
        this.fragment = fragment;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!"THREE_TIMES_ERROR".equals(errorCode)) {
            fragment.showPayDialog();
        }
    }
}
