/*
 * Shows the loading dialog unless it is already showing, so running the task more than once shows
 * it only once.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.LoadingDialog2;

class ShowDialogTask implements Runnable {
    final PaymentFragment fragment;
    final LoadingDialog2 dialog;

    ShowDialogTask(PaymentFragment fragment, LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
