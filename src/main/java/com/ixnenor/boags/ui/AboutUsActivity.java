/*
 * Shows the version name from Config.getVerName in the about layout. The screen closes on its back
 * button and reports each pause and resume to the analytics agent.
 */
package com.ixnenor.boags.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * About the app: its name and version.
 */
public class AboutUsActivity extends XifuBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView adds content; Android
		// rejects a window feature requested after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, Config.getVerName(this)));
	}

	public void onClickEvent(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
