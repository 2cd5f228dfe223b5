/*
 * Positive-button handler for the trade-pay JavaScript confirm dialog. It dismisses the dialog and
 * confirms the JsResult.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class TradePayJsConfirmListener implements DialogInterface.OnClickListener {
    final TradePayChromeClient chromeClient;
    final JsResult result;

    TradePayJsConfirmListener(TradePayChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Confirming makes the page's confirm() call return true, since the dialog's other button
        // is wired to a separate listener.
        result.confirm();
    }
}
