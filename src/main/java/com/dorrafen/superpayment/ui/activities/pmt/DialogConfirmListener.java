package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.superpayment.ui.activities.realname.RealNameUserInfoActivity;

/**
 * Confirm button: opens real-name information entry, then dismisses the dialog.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
    final PaymentFragment activity;

    DialogConfirmListener(PaymentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showFragment(RealNameUserInfoActivity.newInstance());
        dialogInterface.dismiss();
    }
}
