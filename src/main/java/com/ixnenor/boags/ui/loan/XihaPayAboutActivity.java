/*
 * Loads the credit line's description page from the server's static files into a web view; any
 * click routed to onClickEvent closes the screen.
 */
package com.ixnenor.boags.ui.loan;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;

/** About the credit line: its description page from the server. */
public class XihaPayAboutActivity extends WBaseActivity {

	public void onClickEvent(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiha_pay_about);
		((WebView) findViewById(R.id.xiha_about_webview)).loadUrl(Config.BASE_URL + "/static/xifu_files/loan/about.html");
	}
}
