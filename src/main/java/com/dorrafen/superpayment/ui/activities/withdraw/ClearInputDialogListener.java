package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

/**
 * Dialog button handler that empties the amount field, then closes the dialog.
 */
class ClearInputDialogListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment activity;

    ClearInputDialogListener(WithdrawBindCardFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.amountEdit.setText("");
        dialoginterface.dismiss();
    }
}
