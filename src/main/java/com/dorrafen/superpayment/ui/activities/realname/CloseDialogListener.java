/*
 * Negative button of the same-bank dialog: it only dismisses, so no card is saved and the user
 * stays on the form.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final RealNameByBankFragment owner;

    CloseDialogListener(RealNameByBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
