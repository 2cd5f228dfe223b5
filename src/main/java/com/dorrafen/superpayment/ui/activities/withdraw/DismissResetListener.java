/*
 * Dialog button handler that calls the fragment's goToDeductCard and then dismisses the dialog,
 * the reverse of ConfirmDialogCallback, which dismisses first.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment fragment;

    DismissResetListener(WithdrawBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.goToDeductCard();
        dialoginterface.dismiss();
    }
}
