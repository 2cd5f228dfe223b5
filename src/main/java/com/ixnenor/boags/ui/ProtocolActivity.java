/*
 * Shows an agreement or help page in a WebView, with title and address chosen by the integer
 * "type" extra, which defaults to 1. Types 1 to 3 load bundled asset HTML. Types 4, 5, 7 and 8
 * load server pages from the school folder named by "school_id", and type 6 loads a server page
 * with no school. Any other type keeps the fast-pay asset address and the layout's title. Network
 * images stay blocked until the page finishes, and the progress dialog opened after loadUrl is
 * closed in the same callback.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

public class ProtocolActivity extends XifuBaseActivity {
	WebView myWebView = null;
	TextView txt_title;
    ProgressDialog dialog=null;
	/**
	 * Used only in the school page addresses; "1" when the intent has no "school_id".
	 */
	private String school_id="1";
	 /**
	  * createInstance must come before CookieSyncManager.getInstance. The stored session string is
	  * set as a cookie for the given url, then synced so the WebView's requests carry it.
	  */
	 public static void synCookies(Context context, String url) {  
	        CookieSyncManager.createInstance(context);  
	        CookieManager cookieManager = CookieManager.getInstance();  
	        Config.putLog("本地保存的sid:");
	        cookieManager.setCookie(url,Config.getSessionId(context));  
	        CookieSyncManager.getInstance().sync();  
	  }  
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_goback:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_protocol);
	    Config.setMIUITitle(this);
	    ExitApplication.getInstance().addActivity(this);
	    Intent intent = getIntent();
	    txt_title = (TextView)findViewById(R.id.txt_title);
	    // Without a "type" extra, the fast-pay agreement is shown.
	    int type = intent.getIntExtra("type", 1);
	    // This starting value is what an unmatched type ends up loading.
	    String url = "file:///android_asset/fast_pay_protocol.htm";
	    if(intent.hasExtra("school_id")){
	    	school_id=intent.getStringExtra("school_id");
	    }
	    if(type==1){
	    	txt_title.setText(R.string.title_fast_pay_protocol);
	    	url = "file:///android_asset/fast_pay_protocol.htm";
	    }else if(type==2){
	    	txt_title.setText(R.string.title_xifu_protocol);
	    	url ="file:///android_asset/xifu_protocol.htm";
	    }else if(type==3){
	    	txt_title.setText(R.string.title_xifu_ribition);
	    	url = "file:///android_asset/xifu_ribition.htm";
	    }else if(type==4){
	    	txt_title.setText(R.string.title_school_fee_instructions);
	    	// Uri.encode escapes the id inside the path; for example "a b" becomes "a%20b".
	    	url=Config.BASE_URL + "/static/xifu_files/schools/school_"+Uri.encode(school_id)+"/xuexiaofeiyongjiaonashiyongshuoming.html";
	    }
	    else if(type==5)
	    {
	    	txt_title.setText("同步地图");
	    	url=Config.BASE_URL + "/static/xifu_files/schools/school_"+Uri.encode(school_id)+"/tongbuditu.html";
	    }
	    else if(type==6)
	    {
	    	txt_title.setText("修改手机号");
	    	url=Config.BASE_URL + "/static/xifu_files/manual_change_mobile/manual_change_mobile.html";
	    }
	    else if(type==7)
	    {
	    	txt_title.setText("房间号规则");
	    	url=Config.BASE_URL + "/static/xifu_files/schools/school_"+Uri.encode(school_id)+"/fangjianhaoshuoming.html";
	    }
	    else if(type==8)
	    {
	    	txt_title.setText("说明");
	    	url=Config.BASE_URL + "/static/xifu_files/schools/school_"+Uri.encode(school_id)+"/feiyonglingqushuoming.html";
	    }
	    myWebView = (WebView)findViewById(R.id.webView1);
	    WebSettings set = myWebView .getSettings();
	    set.setJavaScriptEnabled(true); //支持js
	    set.setBuiltInZoomControls(false); //不显示缩放按钮
	    // LOAD_NO_CACHE makes each visit fetch the server pages again.
	    set.setCacheMode(WebSettings.LOAD_NO_CACHE); //取消cache
	    // Images from the network are held back so the text appears first; onPageFinished turns
	    // them back on.
	    set.setBlockNetworkImage(true); 
        myWebView.setWebViewClient(new WebViewClient(){
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                  super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {  
                super.onPageFinished(view, url);  
                // dialog is assigned after loadUrl. This works because page callbacks run later on
                // the main thread, after onCreate has returned.
                dialog.dismiss();
                view.getSettings().setBlockNetworkImage(false);//页面加载完成后再加载网络图片
            }  
        });  
	    
	    // Loading starts here; the progress dialog below is opened right after and closed when the
	    // page finishes.
	    myWebView.loadUrl(url);
	    
	    //显示progressDialog
	    dialog=ProgressDialog.show(this,null,"加载中,请稍候...");
	}  
	@Override
	public void onResume(){
		super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause(){
		super.onPause();
	    MobclickAgent.onPause(this);
	}
}
