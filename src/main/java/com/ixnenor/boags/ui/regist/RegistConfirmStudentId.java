/*
 * Asks the user to confirm that a student number belongs to them during registration. onCreate
 * copies the school id, student number, verify code, mobile and owner name from the launching
 * intent, masks the name and shows it in the prompt. Tapping is-me starts SetLoginPasswordActivity
 * with the first four values, and tapping not-me finishes this screen.
 */
package com.ixnenor.boags.ui.regist;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.SetLoginPasswordActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

public class RegistConfirmStudentId extends XifuBaseActivity {

	Intent intent = null;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	TextView tv_prompt;
	String userid;
	/**
	 * Stays 0 when the intent has no school_id extra, because the getIntExtra default of 1 is only
	 * reached after hasExtra is true.
	 */
	int school_id = 0;
	String stuempno = "";
	String verifycode = "";
	String mobile = "";
	String custname = "";

	private void initViews() {
		tv_prompt = (TextView) findViewById(R.id.tv_prompt);
		tv_prompt.setText("您正在绑定 " + custname + " 的学号，若是本人操作，请点击就是我");
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.tv_notme:
			finish();
			break;
		case R.id.tv_isme:
			Intent intent = new Intent(this, SetLoginPasswordActivity.class);
			intent.putExtra("school_id", school_id);
			intent.putExtra("stuempno", stuempno);
			intent.putExtra("verifycode", verifycode);
			intent.putExtra("mobile", mobile);
			// The values forwarded are the ones read in onCreate, so the masked name is not passed
			// on. FLAG_ACTIVITY_NO_USER_ACTION keeps this activity from getting onUserLeaveHint as
			// the next screen opens.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, as Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 设置xml布局，任何与UI有关的都写在这个函数后面。
		setContentView(R.layout.activity_scan_cardno_regist);

		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);

		preferences = getSharedPreferences("datas", Context.MODE_PRIVATE);
		editor = preferences.edit();

		Intent intent = getIntent();
		if (intent.hasExtra("school_id"))
			school_id = intent.getIntExtra("school_id", 1);
		if (intent.hasExtra("stuempno"))
			stuempno = intent.getStringExtra("stuempno");
		if (intent.hasExtra("verifycode"))
			verifycode = intent.getStringExtra("verifycode");
		if (intent.hasExtra("mobile"))
			mobile = intent.getStringExtra("mobile");
		if (intent.hasExtra("custname")) {
			custname = intent.getStringExtra("custname");
			// 用*遮住姓名的第一个字
			String last_name = custname.substring(0, 1);
			// String.replace swaps every occurrence of that character, so for a three-character
			// name whose first character appears once, the prompt shows * followed by the last
			// two.
			custname = custname.replace(last_name, "*");
		}

		initViews();
		// setFinishOnTouchOutside exists from API 11 on, hence the version check; false keeps the
		// screen open when a touch lands outside a dialog-styled window.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setFinishOnTouchOutside(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.intent = intent;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// On press down, hides the soft keyboard of the focused view; only touches that no view
		// consumed reach this method.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
