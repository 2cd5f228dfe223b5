/*
 * Entry screen for changing the phone number. onCreate keeps an optional username from the
 * launching intent. Clicks route either to AlterPhoneActivity, which receives that username, or to
 * AlterMobileStyleActivity to choose a verification method. Analytics pause and resume calls wrap
 * the time the screen is visible.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改手机号码的入口页面
 * */
public class AlterMobileActivity extends XifuBaseActivity {
	/**
	 * Stays empty unless the launching intent carries a "username" extra; the first click branch
	 * forwards it unchanged.
	 */
	String username = "";

	public void onClickEvent(View view) {
		Intent intent;
		switch (view.getId()) {
		case 2131492984:
			 //本机号码修改
			intent = new Intent(AlterMobileActivity.this,AlterPhoneActivity.class);
			intent.putExtra("username", username);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			break;
		case 2131492985:
			//非本机号码修改
			intent = new Intent(AlterMobileActivity.this,AlterMobileStyleActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			break;
		case R.id.btn_back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_mobile);
		Intent intent = getIntent();
		if (intent.hasExtra("username")) {
			username = intent.getStringExtra("username");
		}

		Config.setMIUITitle(AlterMobileActivity.this);
		ExitApplication.getInstance().addActivity(AlterMobileActivity.this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(AlterMobileActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(AlterMobileActivity.this);
	}
}
