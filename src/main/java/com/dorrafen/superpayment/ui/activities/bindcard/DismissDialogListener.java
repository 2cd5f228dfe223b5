/*
 * Positive-button handler for the password fragment's error dialog; its only effect is to dismiss
 * the dialog that was clicked.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final BindCardSetPasswordFragment owner;

    DismissDialogListener(BindCardSetPasswordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
