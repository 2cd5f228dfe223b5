/*
 * Manages the trade-pay WebView's progress dialog and ends the payment when a load starts at the
 * return URL. There, the status query value selects success, failure or processing reporting
 * through TradeStatusUtil, and the activity then finishes. Other loads show the progress dialog,
 * which is dismissed when a page finishes, and SSL errors stop the load.
 */
package com.dorrafen.superpayment.ui.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.LoadingUtils;

class TradePayWebViewClient extends WebViewClient {
    final TradePayFragment fragment;

    TradePayWebViewClient(TradePayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LoadingUtils.dismissProgress(fragment.getContext());
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Uri uri = Uri.parse(url);
        // For example, ?status=processing calls tradePayProcessing and then finishes. Any other or
        // missing status only dismisses the progress dialog and leaves the activity open.
        if (isReturnUrl(uri)) {
            LoadingUtils.dismissProgress(fragment.getContext());
            String status = uri.getQueryParameter("status");
            if ("true".equals(status)) {
                TradeStatusUtil.tradePaySuccess(fragment.getActivity());
                fragment.getActivity().finish();
            }
            if ("false".equals(status)) {
                TradeStatusUtil.tradePayFail(fragment.getActivity(), "支付失败");
                fragment.getActivity().finish();
            }
            if ("processing".equals(status)) {
                TradeStatusUtil.tradePayProcessing(fragment.getActivity());
                fragment.getActivity().finish();
            }
        } else {
            LoadingUtils.showProgress(fragment.getContext());
        }
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel(); // 证书有误时不再加载页面
    }

    private static boolean isReturnUrl(Uri uri) {
        // Scheme and host are compared without regard to case, and https URLs never count as
        // return URLs.
        return "http".equalsIgnoreCase(uri.getScheme())
                && "cqyijifu.return".equalsIgnoreCase(uri.getHost());
    }
}
