/*
 * Negative (取消) button handler for the confirm dialog from JsDialogChromeClient.onJsConfirm: it
 * dismisses the dialog and cancels the JsResult, so the page's confirm() receives false.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener2 implements DialogInterface.OnClickListener {
    final JsDialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmCancelListener2(JsDialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        result.cancel();
    }
}
