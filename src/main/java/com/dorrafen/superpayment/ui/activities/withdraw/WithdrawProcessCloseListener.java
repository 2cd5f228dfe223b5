/*
 * Close-button listener of WithdrawProcessFragment; it calls finishWithdrawProcess, the same path
 * a back press takes there.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.view.View;

class WithdrawProcessCloseListener implements View.OnClickListener {
    final WithdrawProcessFragment fragment;
    WithdrawProcessCloseListener(WithdrawProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finishWithdrawProcess();
    }
}
