/*
 * OK-button handler for the trade-pay JavaScript alert dialog. It dismisses the dialog and
 * confirms the JsResult, so the page's alert() call returns.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class TradePayJsAlertListener implements DialogInterface.OnClickListener {
    final TradePayChromeClient chromeClient;
    final JsResult result;

    TradePayJsAlertListener(TradePayChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Confirming is required, because TradePayChromeClient returned true and so took
        // responsibility for this result.
        result.confirm();
    }
}
