/*
 * Reads a task entity and a URL from the intent, sets the title from the task name when the entity
 * is present, and loads the URL in a web view with JavaScript enabled; any click routed to
 * onClickEvent closes the screen.
 */
package com.ixnenor.boags.ui.trainee.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnenor.boags.R;

/** The page of a confirmed internship task: its name as title and the task's page ("jumpUrl") in a web view. */
public class TraineeWebTaskActivity extends TraineeBaseActivity {

	public void onClickEvent(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trainee_web_task);
		TraineeTaskEntity entity = (TraineeTaskEntity) getIntent().getSerializableExtra("traineeData");
		TextView title = (TextView) findViewById(R.id.mCommonTitle);
		if (entity != null) title.setText(entity.getTaskName());
		WebView webView = (WebView) findViewById(R.id.mWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this web view instead of handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		// Read through getSerializableExtra and cast, so the extra has to be a String or absent.
		String url = (String) getIntent().getSerializableExtra("jumpUrl");
		// Nothing loads when jumpUrl is missing or isLegalStr rejects it; the view stays blank.
		if (isLegalStr(url)) webView.loadUrl(url);
	}
}
