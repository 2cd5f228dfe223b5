package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.LoadingDialog2;

/**
 * Shows the dialog only when it is not already showing, so posting this more than once does not
 * stack shows.
 */
class ShowDialogTask implements Runnable {
    final PaymentFragment activity;
    final LoadingDialog2 dialog;

    ShowDialogTask(PaymentFragment activity, LoadingDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
