/*
 * Dialog button handler that dismisses the dialog and then cancels the held JsResult, ending the
 * page's pending JavaScript dialog call with a cancel answer.
 */
package com.dorrafen.superpayment.ui.activities;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelClickListener implements DialogInterface.OnClickListener {
    final TradePayChromeClient owner;
    final JsResult jsResult;

    JsCancelClickListener(TradePayChromeClient owner, JsResult result) {
        this.owner = owner;
        this.jsResult = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        jsResult.cancel();
    }
}
