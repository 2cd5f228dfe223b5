/*
 * Ties the host fragment's loading indicator to page loads: a progress display is shown when a
 * page starts and dismissed when it finishes, and pages with a certificate error are refused.
 */
package com.dorrafen.superpayment.ui.activities;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrafen.superpayment.utils.LoadingUtils;

class WebPageClient extends WebViewClient {
    final WebViewFragment fragment;

    WebPageClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Dismissed before the superclass call, using the same fragment context that showProgress
        // was given.
        LoadingUtils.dismissProgress(fragment.getContext());
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LoadingUtils.showProgress(fragment.getContext());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages with invalid certificates.
        handler.cancel();
    }
}
