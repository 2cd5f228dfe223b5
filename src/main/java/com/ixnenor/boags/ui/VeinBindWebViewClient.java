package com.ixnenor.boags.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixnenor.boags.utils.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class VeinBindWebViewClient extends WebViewClient {

    final VeinBindActivity activity;

    VeinBindWebViewClient(VeinBindActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.pb_web.setVisibility(View.INVISIBLE);
        activity.wv_run_loading_rl.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resetting to zero keeps the previous page's final progress from showing while the new
        // page begins.
        activity.pb_web.setProgress(0);
        activity.pb_web.setVisibility(View.VISIBLE);
        activity.wv_run_loading_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        try {
            String urlString = URLDecoder.decode(url, "utf-8");
            if (urlString.toString().startsWith("xifu://")) {
                activity.parseURLData(urlString);
            }else {
                if (isServiceUrl(url)) {
                    if (url.endsWith("?success=1")) {
                        activity.queryIsBindVeinWithIntent();
                    } else {
                        activity.synCookies(activity.getApplicationContext(), Config.getSessionId(activity.getApplicationContext()), url);
                        view.loadUrl(url);
                    }
                } else if (url.startsWith ("tel:")){
                    Intent intent = new Intent ("android.intent.action.VIEW", Uri.parse (url));
                    activity.startActivity (intent);
                }else {
                    view.loadUrl(url);
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, "服务器URL数据错误", Toast.LENGTH_SHORT).show();
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true keeps the WebView from loading the URL itself, since each branch above
        // already handled it.
        return true;
    }

    private boolean isServiceUrl(String url) {
        Uri base = Uri.parse(Config.BASE_URL);
        Uri target = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

}
