/*
 * Positive-button handler for the JavaScript alert dialog built in JsDialogChromeClient: it
 * dismisses the dialog, then confirms the held JsResult so the page's pending alert call returns.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient chromeClient;
    final JsResult result;

    JsAlertOkListener(JsDialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        result.confirm();
    }
}
