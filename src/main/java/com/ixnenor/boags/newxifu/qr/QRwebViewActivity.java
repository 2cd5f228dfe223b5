package com.ixnenor.boags.newxifu.qr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.NewBaseActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QRwebViewActivity extends NewBaseActivity {

	private String mUrl;
	WebView webview;
	TextView mTitleTv;
	Intent mIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shared result intent that both parseURLData and getProfile fill before setResult(1,
		// mIntent).
		mIntent=new Intent();
		setContentView(R.layout.activity_web_view);
		webview = (WebView)findViewById(R.id.webview);
		mTitleTv=(TextView)findViewById(R.id.top_nav_bar_title);
		ImageButton head_back_btn = (ImageButton)findViewById(R.id.top_nav_bar_back);
		head_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing has loaded yet, so there is no page to map to a result.
				if(webview.getUrl() == null){
					finish();
					return;
				}
				// Leaving the pay result page opens FiveMainActivity. Authorization pages return 1
				// and QR pay pages return 2, both without extras. Any other page finishes with no
				// result set.
				if(webview.getUrl().contains(Config.BASE_URL+"/static/web_app/test_business/payment/qrPayResult.html")){
					startActivity(new Intent(QRwebViewActivity.this,FiveMainActivity.class));
				} 
				else if(webview.getUrl().contains(Config.BASE_URL + "/static/web_app/test_business/paymentAuthorize/index.html")){
					setResult(1);
				} else if(webview.getUrl().contains(Config.BASE_URL + "/static/web_app/test_business/qrPay/index.html")){
					setResult(2);
				}
				finish();
			}
		});
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.getSettings().setBlockNetworkImage(false);
		webview.setWebViewClient(new WebViewClient(){
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel(); // Reject pages with invalid SSL certificates
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String data) {
				boolean retValue = true;
			        if(!TextUtils.isEmpty(data)){
			            try {
			                String decoded = URLDecoder.decode(data, "utf-8");
			                if(decoded.toString().startsWith("xifu://")){
			                	parseURLData(decoded);
			                }
			                else if(data.startsWith("tel:")) {
			                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
			                    startActivity(intent);
				            } 
			                else{
				            	// The default WebViewClient returns false, so ordinary links load
				            	// inside this WebView.
				            	retValue = super.shouldOverrideUrlLoading(view, data);
			                }
			            } catch (UnsupportedEncodingException e) {
			                e.printStackTrace();
			                Toast.makeText(QRwebViewActivity.this, "服务器URL数据错误", Toast.LENGTH_SHORT).show();
			                retValue = super.shouldOverrideUrlLoading(view, data);
			            }
			        } else{
			        	retValue = super.shouldOverrideUrlLoading(view, data);
			        }
				return retValue;
			}
		});
		
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Keeps the top bar title in step with the loaded page's title.
				mTitleTv.setText(title);
			}
		});
		
		Intent intent = getIntent();
		if(intent.hasExtra("url")){
			mUrl = intent.getStringExtra("url");
			if(!TextUtils.isEmpty(mUrl)){
				// Only server pages get the session cookie, so other hosts never receive it.
				if(isServiceUrl(mUrl)){
					synCookies(QRwebViewActivity.this,Config.getSessionId(QRwebViewActivity.this),mUrl);
				}
				webview.loadUrl(mUrl);
			}
		}
	}

	final void parseURLData(String uri) {
		// Both checks run, so a link containing both markers triggers the profile fetch and also
		// finishes at once.
		if(uri.contains("bindStumpSuccess")){
			getProfile();
		}
		if(uri.contains("paymentAuthorize_succeed")){
			mIntent.putExtra("result_flag", "succeed");
			setResult(1,mIntent);
			finish();
		}
	}
	
	/**
	 * Compares host and scheme case-insensitively against Config.BASE_URL. A URL without a host or
	 * scheme, such as a relative path, yields false.
	 */
	private boolean isServiceUrl(String reqUrl) {
		Uri target = Uri.parse(reqUrl);
		String host = target.getHost();
		if (host == null || target.getScheme() == null) {
			return false;
		}
		Uri base = Uri.parse(Config.BASE_URL);
		Uri api = Uri.parse(Config.BASE_URL);
		return (host.equalsIgnoreCase(base.getHost()) && target.getScheme().equalsIgnoreCase(base.getScheme()))
				|| (host.equalsIgnoreCase(api.getHost()) && target.getScheme().equalsIgnoreCase(api.getScheme()));
	}

	private void synCookies(Context context, String cookie, String reqUrl) {
		String[] url=reqUrl.split("/");
		String domain=url[0]+"/"+url[1]+"/"+url[2];
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Clears every stored WebView cookie, not just this domain's, before setting the session
		// cookie.
		cookieManager.removeAllCookie();
		cookieManager.setCookie(domain, cookie);
		CookieSyncManager.getInstance().sync();
		Config.putLog( "synCookies to url :  " + domain + " cookie :" + cookie);
	}
	
	public void getProfile() {
		Config.showProgress(this, R.string.profile_loading_message);
		// The user id is read from the "datas" preferences, and on success the profile is written
		// back into the same file.
		final SharedPreferences datas=getSharedPreferences("datas",MODE_PRIVATE);
		AsyncHttpClient client=new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(this);
		params.put("userid", datas.getString("userid", null));
		params.put("no_ykt_balance", "yes");
		client.addHeader("Cookie", Config.getSessionId(this));
		// Allows up to 60 seconds before the request fails.
		client.setTimeout(60*1000);
		
		client.post(Config.BASE_URL + "/app/v5/profile", params,new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
				// Unlike the other handlers this does not call super; it only logs and hides the
				// progress dialog.
				throwable.printStackTrace();
				Config.hideProgress();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				try {
					if(statusCode==200){
						// Without a retcode nothing is saved and the activity stays open, and
						// onFinish still hides the dialog.
						if(!response.has("retcode")){
							return;
						}
						// "0000" marks success. The real name and the whole data object are
						// stored, and then the screen finishes with result 1 and the "succeed"
						// flag.
						if(response.getString("retcode").equals("0000")){
							SharedPreferences.Editor edit=datas.edit();
							edit.putString("currentuser", new JSONObject(response.toString()).getJSONObject("data").getString("real_name"));
							edit.putString("currentuser_profile",new JSONObject(response.toString()).getJSONObject("data").toString() );
							edit.apply();
							mIntent.putExtra("result_flag", "succeed");
							setResult(1,mIntent);
							finish();
						}else {
							// A duration of 0 is Toast.LENGTH_SHORT; the server's retmsg is shown
							// and the page stays open.
							Toast.makeText(QRwebViewActivity.this, response.getString("retmsg"), 0).show();
						}
						Config.hideProgress();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Config.hideProgress();
				}

			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the page history first. Only at the first page does it finish, and
		// then without the URL-based result codes the header button sets.
		if(keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()){
			webview.goBack();
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
