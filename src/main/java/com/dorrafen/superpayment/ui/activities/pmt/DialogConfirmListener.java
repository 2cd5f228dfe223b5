/*
 * Confirm-button handler for a dialog raised by the payment fragment. It shows the real-name user
 * info screen first and only then dismisses the dialog, which is the reverse of the other dialog
 * listeners' order.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameUserInfoActivity;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final PaymentFragment fragment;

    DialogConfirmListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.showFragment(RealNameUserInfoActivity.newInstance());
        dialogInterface.dismiss();
    }
}
