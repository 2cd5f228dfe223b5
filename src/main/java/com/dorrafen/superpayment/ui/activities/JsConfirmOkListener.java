/*
 * Positive-button handler for the OpenAccount JavaScript confirm dialog. It dismisses the dialog
 * and confirms the JsResult.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final OpenAccountChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener(OpenAccountChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Confirming makes the page's confirm() call return true.
        result.confirm();
    }
}
