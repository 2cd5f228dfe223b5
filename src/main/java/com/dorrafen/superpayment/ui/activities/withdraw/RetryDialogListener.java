package com.dorrafen.superpayment.ui.activities.withdraw;

import android.content.DialogInterface;

/**
 * Dialog button handler that reopens the confirm dialog with the stored charge only when the
 * button text matches that literal.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final WithdrawBindCardFragment activity;
    final String retryText;

    RetryDialogListener(WithdrawBindCardFragment fragment, String text) {
        activity = fragment;
        retryText = text;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if(retryText.equals("\u91CD\u8BD5"))
            activity.showPasswordDialog("手续费:" + activity.charge + "元");
        dialoginterface.dismiss();
    }
}
