/*
 * Shows a school's usage instructions as three tabbed web pages, picked by the school_id extra.
 * Each page lives at BASE_URL/static/xifu_files/schools/school_<id>/ and loads in its own WebView.
 * Only the first page loads during initViews. A tab tap sets the text colours, WebView visibility
 * and underline markers, then sends message 17, 18 or 19. The handler reloads the matching page on
 * every tap. All three views have JavaScript on and caching off and share one WebViewClient.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;

import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;

public class ExplainActivity extends XifuBaseActivity {
	/**
	 * One default client is shared by all three pages; setting any WebViewClient makes links load
	 * inside the WebView instead of being handed to another app.
	 */
	WebViewClient client;
	WebView web_exp1, web_exp2, web_exp3;
	private RadioButton rb_one, rb_two, rb_three;

	// 标识学校ID
	String school_id = "1";
	private View line_one, line_two, line_three;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explain);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		// 标记学校ID
		Intent intent = getIntent();
		if (intent.hasExtra("school_id")) {
			school_id = intent.getStringExtra("school_id");
		}
		initViews();
	}

	private void initViews() {
		rb_one = (RadioButton) findViewById(R.id.rb_btn_one);
		rb_two = (RadioButton) findViewById(R.id.rb_btn_two);
		rb_three = (RadioButton) findViewById(R.id.rb_btn_three);
		web_exp1 = (WebView) findViewById(R.id.web_exp_one);
		web_exp2 = (WebView) findViewById(R.id.web_exp_two);
		web_exp3 = (WebView) findViewById(R.id.web_exp_three);
		line_one = findViewById(R.id.v1);
		line_two = findViewById(R.id.v2);
		line_three = findViewById(R.id.v3);
		client = new WebViewClient();
		// 第一个页面默认打开
		rb_one.setTextColor(getResources().getColor(R.color.green));
		web_exp1.setVisibility(View.VISIBLE);
		line_one.setVisibility(View.VISIBLE);
		line_two.setVisibility(View.INVISIBLE);
		line_three.setVisibility(View.INVISIBLE);
		web_exp1.loadUrl(Config.BASE_URL + "/static/xifu_files/schools/school_"
				+ school_id + "/shiyongshuoming.html");
		web_exp1.setWebViewClient(client);
		// School "13" has no third tab, so its page, button and marker stay hidden, and the tab
		// handlers keep line_three GONE rather than INVISIBLE.
		if (school_id.equals("13")) {
			web_exp3.setVisibility(View.GONE);
			rb_three.setVisibility(View.GONE);
			line_three.setVisibility(View.GONE);
		}
		// 打开JavaScript支持
		WebSettings webSetting1 = web_exp1.getSettings();
		webSetting1.setJavaScriptEnabled(true);
		webSetting1.setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSetting2 = web_exp2.getSettings();
		webSetting2.setJavaScriptEnabled(true);
		webSetting2.setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSetting3 = web_exp3.getSettings();
		webSetting3.setJavaScriptEnabled(true);
		webSetting3.setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	/**
	 * Created during construction on the UI thread, so handleMessage runs there; 17, 18 and 19 map
	 * to the first, second and third pages.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 17: {
				web_exp1.loadUrl(Config.BASE_URL + "/static/xifu_files/schools/school_"
						+ school_id + "/shiyongshuoming.html");
				web_exp1.setWebViewClient(client);
				break;
			}
			case 18: {
				web_exp2.loadUrl(Config.BASE_URL + "/static/xifu_files/schools/school_"
						+ school_id + "/chongzhixiane.html");
				web_exp2.setWebViewClient(client);
				break;
			}
			case 19:
				web_exp3.loadUrl(Config.BASE_URL + "/static/xifu_files/schools/school_"
						+ school_id + "/tongbuditu.html");
				web_exp3.setWebViewClient(client);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Each tab case colours its own text with write and the others gray, shows its WebView and
	 * marker, hides the other two, and then posts its load message.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.rb_btn_one:
			rb_one.setTextColor(getResources().getColor(R.color.write));
			rb_two.setTextColor(getResources().getColor(R.color.gray));
			rb_three.setTextColor(getResources().getColor(R.color.gray));
			web_exp1.setVisibility(View.VISIBLE);
			web_exp2.setVisibility(View.GONE);
			web_exp3.setVisibility(View.GONE);
			line_one.setVisibility(View.VISIBLE);
			line_two.setVisibility(View.INVISIBLE);
			if (school_id.equals("13")) {
				line_three.setVisibility(View.GONE);
			} else {
				line_three.setVisibility(View.INVISIBLE);
			}
			handler.sendEmptyMessage(17);
			break;
		case R.id.rb_btn_two:
			rb_two.setTextColor(getResources().getColor(R.color.write));
			rb_one.setTextColor(getResources().getColor(R.color.gray));
			rb_three.setTextColor(getResources().getColor(R.color.gray));
			web_exp2.setVisibility(View.VISIBLE);
			web_exp1.setVisibility(View.GONE);
			web_exp3.setVisibility(View.GONE);
			line_two.setVisibility(View.VISIBLE);
			line_one.setVisibility(View.INVISIBLE);
			if (school_id.equals("13")) {
				line_three.setVisibility(View.GONE);
			} else {
				line_three.setVisibility(View.INVISIBLE);
			}
			handler.sendEmptyMessage(18);
			break;

		// Tab three skips the school "13" check because that school's third button is hidden from
		// the start.
		case R.id.rb_btn_three:
			rb_three.setTextColor(getResources().getColor(R.color.write));
			rb_two.setTextColor(getResources().getColor(R.color.gray));
			rb_one.setTextColor(getResources().getColor(R.color.gray));
			web_exp3.setVisibility(View.VISIBLE);
			web_exp2.setVisibility(View.GONE);
			web_exp1.setVisibility(View.GONE);
			line_three.setVisibility(View.VISIBLE);
			line_two.setVisibility(View.INVISIBLE);
			line_one.setVisibility(View.INVISIBLE);
			handler.sendEmptyMessage(19);
			break;

		default:
			break;
		}

	}

	/**
	 * Loads every requested URL in the same WebView and returns true, so the system never handles
	 * the navigation.
	 */
	public class MyWebViewClient extends WebViewClient {

		public MyWebViewClient() {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
