/*
 * Shows a coupon web page in a WebView and returns the coupon the page picks to the activity that
 * started it. onCreate reads the "params" extra, and the page loads only when that extra is
 * present and not empty. The page fetches it through the "client" bridge's jsGetAppCouponParams
 * and answers through jsGiveCouponParamsToApp, which finishes the activity with RESULT_OK and the
 * "couponResultRsonStr" extra. The session cookie is set for Config.BASE_URL before loading, and
 * in-page navigation is confined to that origin.
 */
package com.ixnenor.boags.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.bumptech.glide.Glide;

public class WebCouponActivity extends XifuBaseActivity
{

	private WebView wv_content = null;
	private String root_url = Config.BASE_URL;
	/**
	 * Joined to root_url in onCreate to give the address of the page that is loaded.
	 */
	private String relative_url = "/static/web_app/test_business/cardCoupons/paycoupons.html";
	private ImageView run_loadding = null;
	RelativeLayout wv_run_loading_rl;
	
	TextView txt_title;
	
	/**
	 * Set from the "params" extra in onCreate and returned to the page unchanged by
	 * jsGetAppCouponParams.
	 */
	String toH5ParamStr;
	
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled" })
	private void initViews() {

		wv_run_loading_rl = (RelativeLayout) findViewById(R.id.wv_run_loading_rl);
		run_loadding = (ImageView) findViewById(R.id.run_loadding);
		txt_title = (TextView) findViewById(R.id.txt_title);
		wv_content = (WebView) findViewById(R.id.wv_content);

		// The animated GIF runs until onPageFinished hides its container. If onCreate returns
		// before loading a page, it stays visible.
		showRunLoadding();
		
		WebSettings webSettings = wv_content.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDefaultTextEncodingName("UTF-8");
		WebViewClient webViewClient = new  WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_run_loading_rl.setVisibility(View.GONE);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				wv_run_loading_rl.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri target = Uri.parse(url);
				Uri base = Uri.parse(root_url);
				if (!TextUtils.equals(target.getScheme(), base.getScheme())
						|| !TextUtils.equals(target.getHost(), base.getHost())
						|| target.getPort() != base.getPort()) {
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		};
		WebChromeClient webChromeClient = new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				
			}
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page's own title is shown in the activity header.
				txt_title.setText(title);
			}
		};
		
		// Exposes JavaScriptinterface to page scripts as window.client.
		wv_content.addJavascriptInterface(new JavaScriptinterface(),"client");
		wv_content.setWebChromeClient(webChromeClient);
		wv_content.setWebViewClient(webViewClient);
		setCookiesToWebView(this,root_url);
	}
	
	final class JavaScriptinterface
	{
		/**
		 * 获取APP参数
		 * @return
		 */
		@JavascriptInterface
		public final String jsGetAppCouponParams()
		{
			return toH5ParamStr;
		}
		
		/**
		 * 把优惠券信息传给APP
		 * @param couponResultRsonStr
		 */
		@JavascriptInterface
		public final void jsGiveCouponParamsToApp(String couponResultRsonStr)
		{
			// Bridge methods are invoked from the WebView's JavaScript thread, not the UI thread.
			setActivityResult(couponResultRsonStr);
		}
	}
	
	final void setActivityResult(String couponResultRsonStr)
	{
		Intent intent = new Intent();  
		intent.putExtra("couponResultRsonStr", couponResultRsonStr);  
		WebCouponActivity.this.setResult(Activity.RESULT_OK, intent);  
		WebCouponActivity.this.finish(); 
	}
	


	
	private void goback(){
		if (wv_content.canGoBack()) wv_content.goBack();
		else finish();
	}

	private void showRunLoadding() {
		Glide.with(this).load("file:///android_asset/run_loadding.gif").into(run_loadding);
	}

	public void onClickEvent(View v){
		switch (v.getId()) {
		case R.id.iv_close:
			finish();
			break;
		case R.id.iv_back:
			goback();
			break;
		}
	}
	@Override
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_coupon_activity);
		initViews();
		Intent intent =  getIntent();
		// Without the "params" extra, or with an empty one, no URL is loaded.
		if (intent==null||!intent.hasExtra("params"))	return;
		toH5ParamStr = intent.getStringExtra("params");
		if (TextUtils.isEmpty(toH5ParamStr))	return;
		String url = root_url + relative_url;
		
		try {
			Thread.sleep(200);
			wv_content.loadUrl(url);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history and only closes the activity when none
		// remains, matching goback.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& wv_content.canGoBack()) {
			wv_content.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void setCookiesToWebView(Context context, String url) {

		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Existing session cookies are cleared before the current session id is written, so the
		// page sees only this session. The sync call then flushes the cookie store.
		cookieManager.removeSessionCookie();
		cookieManager.setCookie(url, Config.getSessionId(context));
		CookieSyncManager.getInstance().sync();
	}

}
