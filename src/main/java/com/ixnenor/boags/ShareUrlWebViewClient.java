/*
 * Intercepts page navigation in the Web activity's WebView. A URL equal to one fixed literal is
 * stored as the activity's share URL and passed to the share helper, together with the activity's
 * icon path and its QR click listener. Any other non-empty URL falls back to the default
 * WebViewClient handling.
 */
package com.ixnenor.boags;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnenor.boags.ui.trainee.activity.ShareTools;

class ShareUrlWebViewClient extends WebViewClient {
    final Web web;

    ShareUrlWebViewClient(Web web) {
        super();
        this.web = web;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("ssssss")) {
                web.mShareUrl = url;
                ShareTools.goShare(web,url, "喜付抽奖",
                        "分享好友让他们都来抽奖哟！",
                        web.mImgPath, web.getString(2131558611), web.listener);

            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        // Both a null or empty URL and the intercepted literal return true, so the WebView does
        // not load them itself.
        return true;
    }
}
