/*
 * Positive (确定) button handler for the confirm dialog from JsDialogChromeClient.onJsConfirm: it
 * dismisses the dialog and confirms the JsResult, so the page's confirm() receives true.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener2 implements DialogInterface.OnClickListener {
    final JsDialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener2(JsDialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        result.confirm();
    }
}
