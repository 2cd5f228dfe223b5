package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

/**
 * Dialog button handler that returns to the deduct card step, then closes the dialog.
 */
class DismissResetListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment activity;

    DismissResetListener(WithdrawBindCardFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.goToDeductCard();
        dialoginterface.dismiss();
    }
}
