package com.ixnenor.boags.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;

/**
 * Shows the web page of the "url" extra (without one, the app's help page) under a title bar
 * that takes the page's title; the session cookie goes with the page's calls to the app's server.
 */
public class WebViewActivity extends Activity {

	protected WebView mWebView;
	private TextView mTitle;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_activity);
		mWebView = (WebView) findViewById(R.id.web_view_activity_wv);
		mTitle = (TextView) findViewById(R.id.web_view_activity_title_tv);
		// Subclasses override hasTitleBar to hide the bar. The title text below is still set.
		findViewById(R.id.web_view_activity_title_rl).setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
		findViewById(R.id.web_view_activity_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Pages run scripts and use DOM storage.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
		// browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				mTitle.setText(title);
			}
		});
		// opened with no url (settings' help): the app's help page
		String url = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : Config.BASE_URL + Config.help_relative_rl;
		if (!TextUtils.isEmpty(url)) {
			// The session cookie is set for the page's URL before it loads. An empty or null "url"
			// extra loads nothing.
			CookieManager.getInstance().setCookie(url, Config.getSessionId(this));
			mWebView.loadUrl(url);
		}
	}

	/** Whether the screen shows its title bar. */
	protected boolean hasTitleBar() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first. With no history, the screen closes.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
