/*
 * Opens a page in a WebView with JavaScript enabled and caching turned off, sending the session id
 * as a Cookie header. The URL and an optional title come from the intent extras "url" and "title".
 * Links with the same scheme and host as the starting URL are reloaded by the activity with the
 * cookie header added; other links are left to the WebView's own loading. The back key steps back
 * through the WebView history and closes the activity when no history remains.
 */
package com.ixnenor.boags.ui.car.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class StudentCarWebviewActivity extends YBaseActivity {

    private WebView webview;
    private String mUrl = null;
    private TitleBar mTitleBar = null;

    @Override
    protected void initTitleBar() {
        mTitleBar = getTitleBar();

        // Default title, replaced when the intent carries a "title" extra.
        mTitleBar.setTitle("喜付");

    }

    @Override
    protected void initViews() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup happens here, which is why initViews is empty.
        super.setContentView(R.layout.activity_webview);
        webview = (WebView)findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load the URL itself without the cookie header.
            // Returning true after loadUrl tells it the activity has already handled the
            // navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isSameOrigin(url)) {
                    return false;
                }
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Cookie", Config.getSessionId(mContext));
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
        Intent intent = getIntent();
        // If "url" is missing or empty, nothing is loaded and isSameOrigin returns false for every
        // link.
        if(intent.hasExtra("url")){
            mUrl = intent.getStringExtra("url");
            if(!TextUtils.isEmpty(mUrl)){
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Cookie", Config.getSessionId(mContext));
                webview.loadUrl(mUrl, extraHeaders);
            }
        }
		if(intent.hasExtra("title")){
			String title = intent.getStringExtra("title");
			mTitleBar.setTitle(title);
		}
    }

    private boolean isSameOrigin(String url) {
        if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(mUrl);
        Uri target = Uri.parse(url);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseScheme != null
                && baseHost.equalsIgnoreCase(target.getHost())
                && baseScheme.equalsIgnoreCase(target.getScheme());
    }

    /**
     * Back with no history finishes the activity and still returns false; other keys return false
     * without being handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            this.finish();
        }
        return false;
    }
}
