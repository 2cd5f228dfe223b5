/*
 * Routes page script dialogs and page load events from the WebView into the owning
 * VeinBindActivity. Alerts and confirms become native dialogs that the back button cannot dismiss,
 * and their buttons resolve the pending JsResult through the listener classes. Progress and title
 * updates are written straight into the activity's pb_web and txt_title views.
 */
package com.ixnenor.boags.ui;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VeinBindChromeClient extends WebChromeClient {

    final VeinBindActivity activity;

    VeinBindChromeClient(VeinBindActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        //扩带的alert
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("提示信息");
        b.setMessage(message);
        b.setPositiveButton(android.R.string.ok,
                new VeinBindJsAlertOkListener(this, result));
        // Because the back button cannot dismiss it, the dialog closes through its button, so the
        // JsResult is resolved rather than left pending with the page script waiting.
        b.setCancelable(false);
        b.create().show();
        // Returning true tells the WebView that this client shows the dialog itself and will
        // resolve result.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // 扩带的confirm
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("提示信息");
        b.setMessage(message);
        b.setPositiveButton(android.R.string.ok,
                new VeinBindJsConfirmOkListener(this, result));
        b.setNegativeButton(android.R.string.cancel,
                new VeinBindJsConfirmCancelListener(this, result));
        b.setCancelable(false);
        b.create().show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.pb_web.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        activity.txt_title.setText(title);
    }
}
