/*
 * Replaces the WebView's built-in JavaScript alert and confirm dialogs with app dialogs built on
 * the host fragment's context. Each JsResult is handed to a button listener, which dismisses the
 * dialog and answers the result.
 */
package com.dorrafen.superpayment.ui.activities;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorrafen.dialog.AlertDialogBuilder;

class JsDialogChromeClient extends WebChromeClient {
    final WebViewFragment fragment;

    JsDialogChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        new AlertDialogBuilder(fragment.getContext())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new JsAlertOkListener(this,jsResult))
                .create()
                .show();
        // Returning true tells the WebView this client handles the dialog, so the page waits until
        // a button listener answers the JsResult.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        new AlertDialogBuilder(fragment.getContext())
                .setTitle("确认")
                .setMessage(message)
                .setNegativeButton("取消", new JsConfirmCancelListener2(this,jsResult))
                .setPositiveButton("确定", new JsConfirmOkListener2(this,jsResult))
                .create()
                .show();
        return true;
    }
}
