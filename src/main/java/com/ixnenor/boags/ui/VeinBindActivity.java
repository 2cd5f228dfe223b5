/*
 * Hosts a full-screen WebView that loads the vein binding page, built from Config's base and
 * relative URL, after putting the session id into the cookie store so the page sees the logged-in
 * session. initViews sets up the view fields, user agent and settings, and gives this activity to
 * both VeinBindWebViewClient and VeinBindChromeClient. parseURLData opens the scanner for matching
 * URLs, and queryIsBindVeinWithIntent sends a binding-status request that VeinBindQueryListener
 * answers. The WebView field is shared by navigation and teardown, and onDestroy clears it.
 */
package com.ixnenor.boags.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.QueryVeinIsNeedBind;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.zxing.CaptureActivity;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class VeinBindActivity extends Activity{
	/** 进度条*/
	ProgressBar pb_web;
	/** 显示webview title*/
	  TextView txt_title;

	private WebView wv_content = null;
	private ImageView run_loadding = null;
	
	RelativeLayout wv_run_loading_rl;
	
	/**
	 * Steps back through the WebView history first, and closes the activity only when no earlier
	 * page remains.
	 */
	private void goback() {
		if (wv_content.canGoBack()) {
			wv_content.goBack();
		}else {
			finish();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {
		wv_run_loading_rl = (RelativeLayout) findViewById(R.id.wv_run_loading_rl);
		txt_title = (TextView) findViewById(R.id.txt_title);
		run_loadding = (ImageView) findViewById(R.id.run_loadding);
		wv_content = (WebView) findViewById(R.id.wv_content);
		pb_web=(ProgressBar)findViewById(R.id.pb_web);

		// Starts the GIF before the page request so the loading image plays while the page loads.
		showRunLoadding();
		String ua = wv_content.getSettings().getUserAgentString();
		// Appends the app's version marker to the WebView's own user agent rather than replacing
		// it, so the server can tell in-app requests apart.
		wv_content.getSettings().setUserAgentString(ua+"; xifuapp/"+ Config.getVerName(getApplicationContext()));//设置user-agent，添加一些标记的信息

		WebSettings setting = wv_content.getSettings();
		setting.setJavaScriptEnabled(true);// 开启js
		setting.setBuiltInZoomControls(false);//隐藏放大缩小 controler
		setting.setBlockNetworkImage(false);//显示网络图像
		setting.setAllowFileAccess(true); //支持可以对网页中的文件进行读操作
		setting.setAllowContentAccess(true);
		setting.setDefaultTextEncodingName("UTF-8");
		setting.setAllowUniversalAccessFromFileURLs(false);
		setting.setPluginState(WebSettings.PluginState.ON);//支持插件
		setting.setAllowFileAccessFromFileURLs(false);
		String templateUrl = Config.BASE_URL+Config.bind_vein_relative_rl;
		VeinBindWebViewClient wvc = new VeinBindWebViewClient(this);
		VeinBindChromeClient wvcm = new VeinBindChromeClient(this);
		wv_content.setWebChromeClient(wvcm);
		wv_content.setWebViewClient(wvc);
		// Cookies are written before loadUrl so the very first page request already carries the
		// session.
		this.synCookies(this, Config.getSessionId(this), templateUrl);
		//加载需要显示的网页
		wv_content.loadUrl(templateUrl);

	}
	
	final void parseURLData(String url) {
		// Any URL with "scan" anywhere in it, not only in its path, launches the capture screen;
		// the WebView itself is not redirected by this method.
		if (url.contains("scan")) {
			Intent intent = new Intent(this,CaptureActivity.class);
			startActivity(intent);
		}
	}

	private void showRunLoadding()
	{
		Glide.with(this).load("file:///android_asset/run_loadding.gif").into(run_loadding);
	}
	
	/**
	 * 同步一下cookie
	 */
	final void synCookies(Context context, String key, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Splitting on "/" gives the scheme with its colon, an empty segment, then the host, so
		// joining the first three again restores scheme plus host and drops any path; a URL with
		// fewer than three segments would throw here.
		String [] urlArray = url.split("/");
		url = urlArray[0]+"/"+urlArray[1]+"/"+urlArray[2];
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Every existing cookie is cleared first, so the key string becomes the only cookie
		// stored, set for that host.
		cookieManager.removeAllCookie();//移除
		cookieManager.setCookie(url, key);
		CookieSyncManager.getInstance().sync();
	}

	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			goback();
			break;
		case R.id.txt_close:
			finish();
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	// Must run before setContentView, since Android rejects window features requested after
	// content has been added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		MobclickAgent.onEvent(this, "VeinBindActivity");
		ExitApplication.getInstance().addActivity(this);
		initViews();
		
	}

	/**
	 * 必须所有的destroy方法
	 */
	protected void onDestroy() {
		if (wv_content != null) {
			// Blanks the page and detaches the WebView from its parent before destroying it, then
			// clears the field so this guard skips any second teardown.
			wv_content.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			wv_content.clearHistory();
			
			((ViewGroup) wv_content.getParent()).removeView(wv_content);
			wv_content.destroy();
			wv_content = null;
		}
		super.onDestroy();
    }

	/**
	 * 请求是否已需要再绑定掌静脉
	 */
	protected void queryIsBindVeinWithIntent() {
		Config.showProgress(this, getString(R.string.msg_pd));
		QueryVeinIsNeedBind isNeedBind = new QueryVeinIsNeedBind();
		NormalHttpModel<Map<String, String>> model = new NormalHttpModel<Map<String, String>>();
		// The session id is read at call time, so it is the current session rather than the one
		// used when the page first loaded.
		model.invoke(isNeedBind, new BaseJsonResponseHandler(new VeinBindQueryListener (this)), Config.getSessionId(getApplicationContext()));
	}
}
