/*
 * Dialog button handler that asks UPPayAssistEx to install the UnionPay payment plugin for the
 * given activity, then closes the dialog.
 */
package com.dorrafen.superpayment.upmp;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class InstallPluginListener implements DialogInterface.OnClickListener {
    final UpmpActivity activity;

    InstallPluginListener(UpmpActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        UPPayAssistEx.installUPPayPlugin(activity);
        dialog.dismiss();
    }
}
