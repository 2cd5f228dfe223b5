/*
 * Shows a web page whose URL comes from the mainUrl intent extra, with JavaScript enabled and
 * caching disabled. A chrome client drives the progress bar, showing the value while progress is
 * below 100 and hiding the bar at 100. The title changes only when the form extra is "YKT". Both
 * the back button and the back key finish the activity.
 */
package com.ixnenor.boags.ui.servicecenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnenor.boags.R;

public class ServiceDetailWebViewActivity extends ServiceCenterBaseActivity{
	private WebView mWebView;
	public static final  String  EXTRA_URL="mainUrl";
	public static final  String  FORM="form";
	ProgressBar mProgress;
	private String mUrl;
	private String form;
	private ImageView mBackImg;
	private TextView title_name;
	
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.back:
				goBack();
				break;
			}
		}

	};
	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load every link itself, so navigation stays inside
			// this screen.
			return false;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		mUrl=this.getIntent().getStringExtra(EXTRA_URL);
		form=this.getIntent().getStringExtra(FORM);
		initView();
	}
	final void goBack(){
		this.finish();
	}
	
	
	
	private void initView() {
		mWebView = (WebView) findViewById(R.id.webview);
		mBackImg = (ImageView) findViewById(R.id.back);
		mProgress = (ProgressBar) findViewById(R.id.progress_loading);
		title_name=(TextView) findViewById(R.id.title);
		// Any other form value leaves the layout's own title text in place.
		if("YKT".equals(form)){
			title_name.setText("一卡通服务中心");
		}
		mWebView.loadUrl(mUrl);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.setWebChromeClient(chromeListen);
		mWebView.setWebViewClient(webViewClient);
		mBackImg.setOnClickListener(listener);
		
	}

	WebChromeClient chromeListen = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {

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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes the activity instead of stepping back through the WebView's history.
			goBack();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
