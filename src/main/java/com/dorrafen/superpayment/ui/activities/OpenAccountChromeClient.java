/*
 * Replaces the WebView's JavaScript alert and confirm prompts with AlertDialogBuilder dialogs,
 * whose buttons complete the JsResult through the Js*Listener classes. It also hands file-chooser
 * requests to OpenAccountFragment.
 */
package com.dorrafen.superpayment.ui.activities;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorrafen.dialog.AlertDialogBuilder;

class OpenAccountChromeClient extends WebChromeClient {
    final OpenAccountFragment fragment;

    OpenAccountChromeClient(OpenAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        new AlertDialogBuilder(fragment.getContext()).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", new JsAlertConfirmListener(this, result))
                .create().show();
        // Returning true tells the WebView that this client handles the alert, so the page waits
        // until JsAlertConfirmListener confirms the result.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialogBuilder(fragment.getContext()).setTitle("确认").setMessage(message)
                .setNegativeButton("取消", new JsConfirmCancelListener(this, result))
                .setPositiveButton("确定", new JsConfirmOkListener(this, result))
                .create().show();
        // Both buttons share one JsResult; the cancel listener cancels it and the OK listener
        // confirms it.
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback is stored on the fragment before openImageChooser runs. Returning true
        // tells the WebView this client will answer the request.
        this.fragment.filePathCallback = filePathCallback;
        this.fragment.openImageChooser();
        return true;
    }
}
