/*
 * Shows the trade-pay page's JavaScript alert and confirm calls as AlertDialogBuilder dialogs. The
 * buttons complete the JsResult through TradePayJsAlertListener, JsCancelClickListener and
 * TradePayJsConfirmListener.
 */
package com.dorrafen.superpayment.ui.activities;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorrafen.dialog.AlertDialogBuilder;

class TradePayChromeClient extends WebChromeClient {
    final TradePayFragment fragment;

    TradePayChromeClient(TradePayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialogBuilder(fragment.getContext()).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", new TradePayJsAlertListener(this, result))
                .create().show();
        // Returning true claims the alert, so the page stays waiting until TradePayJsAlertListener
        // confirms the result.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialogBuilder(fragment.getContext()).setTitle("确认").setMessage(message)
                .setNegativeButton("取消", new JsCancelClickListener(this, result))
                .setPositiveButton("确定", new TradePayJsConfirmListener(this, result))
                .create().show();
        // The negative and positive listeners both receive the same JsResult, so whichever button
        // is clicked completes it.
        return true;
    }
}
