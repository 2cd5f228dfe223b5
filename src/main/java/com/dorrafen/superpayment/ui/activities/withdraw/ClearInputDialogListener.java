/*
 * Dialog button handler that empties the fragment's amountEdit field and then dismisses the
 * dialog; it ignores the button index, so every button wired to it acts the same.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

class ClearInputDialogListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment fragment;

    ClearInputDialogListener(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.amountEdit.setText("");
        dialoginterface.dismiss();
    }
}
