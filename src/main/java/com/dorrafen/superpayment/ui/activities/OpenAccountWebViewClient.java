/*
 * Controls the open-account WebView's loading indicator and watches for the return URL. When a
 * load starts at an http URL on the return host, its message and resultCode query values become
 * the activity result and the activity finishes. Any other load shows the progress dialog, which
 * onPageFinished dismisses. Cookies are persisted after each finished page, and SSL errors stop
 * the load.
 */
package com.dorrafen.superpayment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrafen.superpayment.utils.LoadingUtils;

class OpenAccountWebViewClient extends WebViewClient {
    final OpenAccountFragment fragment;

    OpenAccountWebViewClient(OpenAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.getActivity() != null)
            LoadingUtils.dismissProgress(fragment.getActivity());
        // Before Lollipop, cookies are persisted through CookieSyncManager.sync; from Lollipop on,
        // CookieManager.flush does it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Uri uri = Uri.parse(url);
        // For example, a return URL with ?message=ok&resultCode=0 puts the extras message="ok" and
        // resultCode="0"; a missing parameter gives a null extra.
        if (isReturnUrl(uri)) {
            final String mess = uri.getQueryParameter("message");
            final String code = uri.getQueryParameter("resultCode");
            Intent intent = new Intent();
            intent.putExtra("message", mess);
            intent.putExtra("resultCode", code);
            // The fragment may have no activity, and in that case both setting the result and
            // finishing are skipped.
            if (fragment.getActivity() != null) {
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
            }
        } else {
            if (fragment.getActivity() != null)
                LoadingUtils.showProgress(fragment.getActivity());
        }
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel(); // 证书有误时不再加载页面
    }

    private static boolean isReturnUrl(Uri uri) {
        // Both comparisons ignore case, so an uppercase scheme or host still matches, but an https
        // URL never does.
        return "http".equalsIgnoreCase(uri.getScheme())
                && "cqyijifu.return".equalsIgnoreCase(uri.getHost());
    }
}
