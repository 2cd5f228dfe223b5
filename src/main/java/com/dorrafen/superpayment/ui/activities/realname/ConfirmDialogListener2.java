/*
 * Positive button of the single-button dialog in RealNameByBankFragment: it only dismisses,
 * leaving the form open for another card.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.DialogInterface;

class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    final RealNameByBankFragment owner;

    ConfirmDialogListener2(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
