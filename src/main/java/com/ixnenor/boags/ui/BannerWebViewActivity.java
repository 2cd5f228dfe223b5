package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.utils.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BannerWebViewActivity extends Activity {
	/**
	 * Intent extra key under which the launching intent must carry the page address.
	 */
	public static final String EXTRA_URL = "url";
	private String URL;
	private WebView mWebView;
	ProgressBar mProgress;
	
	WebChromeClient chromeListen = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar stays visible while loading and is hidden once progress reaches 100.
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
	
	WebViewClient client = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Config.putLog("******" + url);
			try {
				// Decodes percent escapes first so an encoded scheme still matches; returning true
				// keeps the WebView from navigating.
				String decode = URLDecoder.decode(url, "utf-8");
				if (decode.toString().startsWith("xifu://")) {
					parseURLData(decode);
					return true;
				}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			// Any other address falls back to the default handling.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url); 
		}

	};

	/**
	 * Only two endings are recognised, mapped to project ids 16 and 5; any other xifu link is
	 * swallowed with no action.
	 */
	final void parseURLData(String url) {
		if (url.endsWith("home_water_fee") && url.startsWith("xifu")) {
			new NewBizBase().gotoProjectByById(this, "16");
		} else if (url.endsWith("home_electric_charge") && url.startsWith("xifu")) {
			new NewBizBase().gotoProjectByById(this, "5");
		}
	}
	
	/**
	 * Any click routed here closes the screen.
	 */
	public void onClickEvent(View view) {
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_banner);
		setTile();
		mProgress = (ProgressBar) findViewById(R.id.pb_webview);
		URL = getIntent().getStringExtra(EXTRA_URL);
		mWebView = (WebView) findViewById(R.id.wv_webview);
		WebSettings settings = mWebView.getSettings();
		// Pages are always fetched fresh and scaled to fit the screen width.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		mWebView.setWebChromeClient(chromeListen);
		mWebView.setWebViewClient(client);
		mWebView.loadUrl(URL);
	}

	/**
	 * Sets the title bar text from a string resource.
	 */
	void setTile() {
		TextView tv = (TextView) findViewById(R.id.title_text);
		tv.setText(getString(R.string.weixin_payment_details));
	}

}
