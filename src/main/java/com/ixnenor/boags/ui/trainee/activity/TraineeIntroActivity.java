/*
 * Shows an intro page from the server in a WebView under a fixed title, with a progress bar that
 * tracks page loading. Links followed inside the page stay in the same WebView. onClickEvent
 * closes the screen.
 */
package com.ixnenor.boags.ui.trainee.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;

public class TraineeIntroActivity extends TraineeBaseActivity {
    /**
     * Finishes the activity for any view passed in; the view argument is ignored.
     */
    public void onClickEvent(View view) {
        finish();
    }

    ProgressBar mProgress;
    private String URL = Config.BASE_URL + "/static/xifu_files/activity/oldwelcomenew/i.html";
    WebChromeClient chromeListen = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100 the bar is shown and updated; at 100 it is set to full and then hidden.
            if (newProgress < 100) {
                mProgress.setVisibility(View.VISIBLE);
                mProgress.setProgress(newProgress);
            } else {
                mProgress.setProgress(newProgress);
                mProgress.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    };
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link here and returns true, so the WebView handles every navigation itself
            // rather than passing it to another app.
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_intro);
        // Must be assigned before loadUrl, since chromeListen dereferences mProgress as soon as
        // progress is reported.
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        WebView mWebView = (WebView) findViewById(R.id.mWebView);
        TextView mCommonTitle = (TextView) findViewById(R.id.mCommonTitle);
        mCommonTitle.setText(getString(R.string.xifu_effect));

        // JavaScript is enabled and both clients attached before the first load so the page and
        // its progress events are handled from the start.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(chromeListen);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(URL);
    }
}
