/*
 * Confirms the JsResult of a page script alert when the dialog's OK button is pressed, which
 * releases the script that is blocked waiting for the alert to close.
 */
package com.ixnenor.boags.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class VeinBindJsAlertOkListener implements DialogInterface.OnClickListener {

    final VeinBindChromeClient chromeClient;

    private final JsResult result ;

    VeinBindJsAlertOkListener(final VeinBindChromeClient chromeClient,
                              final JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }

}
