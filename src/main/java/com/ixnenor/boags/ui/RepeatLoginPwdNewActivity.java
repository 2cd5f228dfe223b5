/*
 * Lets the user set a new login password and send it to the server. onCreate reads the old
 * password from the "oldpassword" extra, keeping the empty default if it is absent, and the user
 * id from the "datas" preferences. It then calls initViews, whose two text watchers keep
 * newpassword and repeatpass current and enable OK only while both pass Config.pwdRule.
 * onClickEvent checks that the two entries match and that the network is up, then calls
 * changePassword. That method posts userid, old_password and new_password with the session cookie,
 * and on retcode "0000" opens SecuritySettingActivity.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.set.SecuritySettingActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 设置新的密码
 */
public class RepeatLoginPwdNewActivity extends XifuBaseActivity {
	EditTextWithDel et_new_pass,et_repeat_new_pass;
	Button btn_ok;
	/**
	 * Starts as an empty string, not null, so changePassword still sends an old_password value
	 * when the intent carries no "oldpassword" extra.
	 */
	private String oldpassword = "";
	/**
	 * Only repeatpass has an initial value; newpassword stays null until a watcher in initViews
	 * runs.
	 */
	String newpassword, repeatpass = "",userid;	
	SharedPreferences preferences;
		
	/**
	 * The old_password sent is the oldpassword field, passed in from onClickEvent, and userid is
	 * the value onCreate read from preferences, so onCreate must run first.
	 */
	private void changePassword(String newpassword, String oldpassword) {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("old_password", oldpassword);
		params.put("new_password", newpassword);
		// The session id from Config.getSessionId is sent as the Cookie header, which the
		// server-side session check relies on.
		client.addHeader("Cookie", Config.getSessionId(RepeatLoginPwdNewActivity.this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/change_login_password", params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
				super.onFailure(statusCode, headers, throwable, response);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				// AsyncHttpClient's handler calls onFinish after both success and failure, so this
				// clears the progress on the success path, where onSuccess itself does not.
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Only status 200 is acted on; any other success status ends with just the
				// onFinish cleanup.
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						// A reply without a retcode key shows nothing to the user.
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							if (retcode.equals("0000")) {
								Intent intent = new Intent(RepeatLoginPwdNewActivity.this, SecuritySettingActivity.class);
								// FLAG_ACTIVITY_NO_USER_ACTION stops this launch from counting as
								// a user-initiated leave, so onUserLeaveHint is not fired for the
								// current activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
								Toast.makeText(getApplicationContext(), R.string.setPWChanged, Toast.LENGTH_SHORT).show();
							} else if (retcode.equals("2002")) {
								// On retcode "2002" the user is sent through Config.reLogin
								// instead of seeing a message.
								Config.reLogin(RepeatLoginPwdNewActivity.this);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// A JSONException from getString, for example when "retmsg" is missing,
						// lands here and the user sees no toast.
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void initViews() {
		et_new_pass = (EditTextWithDel) findViewById(R.id.et_new_pass);
		et_repeat_new_pass = (EditTextWithDel) findViewById(R.id.et_repeat_new_pass);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		et_new_pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				newpassword = et_new_pass.getText().toString();
				repeatpass = et_repeat_new_pass.getText().toString();

				if (Config.pwdRule(newpassword) && Config.pwdRule(repeatpass)) {
					btn_ok.setEnabled(true);
				} else {
					btn_ok.setEnabled(false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		et_repeat_new_pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				newpassword = et_new_pass.getText().toString().trim();
				repeatpass = et_repeat_new_pass.getText().toString().trim();

				if (Config.pwdRule(newpassword) && Config.pwdRule(repeatpass)) {
					btn_ok.setEnabled(true);
				} else {
					btn_ok.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_ok:
			// Equality is checked only here, not in the watchers, so OK can be enabled while the
			// two entries still differ.
			if (newpassword.equals(repeatpass)) {
				if (!Config.hasInternet(RepeatLoginPwdNewActivity.this)) {
					Config.showNetWorkWarring(RepeatLoginPwdNewActivity.this);
				} else {
					Config.showProgress(RepeatLoginPwdNewActivity.this, R.string.changePW);
					changePassword(newpassword, oldpassword);
				}
			} else {
				Toast.makeText(this, R.string.pwdInconsistent, Toast.LENGTH_SHORT).show();
				// Clearing the field fires the second watcher, which recomputes repeatpass and the
				// OK button state from the now empty text.
				et_repeat_new_pass.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or Android throws when the
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_login_pwd_new);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		if (intent.hasExtra("oldpassword")) {
			this.oldpassword = intent.getStringExtra("oldpassword");
		}

		preferences = getSharedPreferences("datas", 0);
		userid = preferences.getString("userid", "").toString();
		initViews();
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

	/**
	 * 觸屏事件 觸碰其它處收起軟鍵盤
	 * 
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// getCurrentFocus is null when no view holds focus, so the keyboard is hidden only
			// when a focused view with a window token exists.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
