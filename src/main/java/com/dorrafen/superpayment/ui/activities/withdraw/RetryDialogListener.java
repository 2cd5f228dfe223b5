/*
 * Dialog button handler that carries a label: only when the label equals one fixed text does it
 * reopen the fragment's password dialog with the current charge in the prompt, and it dismisses
 * the dialog in every case.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment fragment;
    final String retryText;

    RetryDialogListener(WithdrawBindCardFragment fragment, String text) {
        this.fragment = fragment;
        retryText = text;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if(retryText.equals("\u91CD\u8BD5"))
            fragment.showPasswordDialog("手续费:" + fragment.charge + "元");
        dialoginterface.dismiss();
    }
}
