/*
 * Collects a new login password twice and, on confirmation, posts it to the server with the school
 * id, mobile and verify code taken from the launching intent. onResume copies those extras into
 * fields, and the text watchers keep pwd1/pwd2 current; the OK button reads both sets of fields. A
 * "0000" reply stores the returned userid, then either sends a saved invite code through
 * CommitIvtCode or goes straight to gotoLockActivity. gotoLockActivity commits the login state to
 * the "datas" preferences, records the mobile through AccountHelper, and leaves for LockActivity.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.AccountHelper;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SetLoginPasswordActivity extends XifuBaseActivity {


	/**
	 * Stays 0 unless the launching intent carries "school_id"; it is sent to the server as it
	 * stands.
	 */
	int school_id = 0;

	String stuempno = "";
	String verifycode = "";
	String mobile = "";
	/**
	 * The same editor is handed to AccountHelper, so writes made through either end up in the
	 * "datas" preferences. Pending puts are committed in gotoLockActivity and in the success
	 * branch of SetPwdByAsyncHttpClientPost.
	 */
	SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	/**
	 * Holds the latest launch intent; onNewIntent replaces it and onResume reads its extras.
	 */
	Intent intent;
	/**
	 * Both fields are refreshed by the text watchers on every edit, and the OK click compares
	 * them.
	 */
	String pwd1 = "";
	String pwd2 = "";
	/**
	 * Loaded from preferences in initViews; a non-empty value makes registration continue through
	 * CommitIvtCode.
	 */
	String ivt_code;
	/**
	 * Filled from the response's data.userid before gotoLockActivity persists it.
	 */
	String userid;


	AccountHelper accountHelper;
	List<String> allUsers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_set_pwd);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		// Preferences must exist before loadSavedStuempnos and initViews, because both read them.
		preferences = getSharedPreferences("datas", 0);
		editor = preferences.edit();
		intent = getIntent();
		loadSavedStuempnos();
		initViews();
		// btnOk is assigned in initViews, so the listener can only be attached after that call.
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The button is enabled only when both fields pass Config.pwdRule, so here only a
				// mismatch is checked; a mismatch clears just the confirm field.
				if (pwd1.equals(pwd2)) {
					if (Config.hasInternet(SetLoginPasswordActivity.this)) {
						// The progress dialog is dismissed by Config.hideProgress in the request's
						// onFinish or onFailure callbacks.
						Config.showProgress(SetLoginPasswordActivity.this, R.string.loading);
						SetLoginPwd(pwd1);
					} else {
						Config.showNetWorkWarring(SetLoginPasswordActivity.this);
					}
				} else {
					Toast.makeText(SetLoginPasswordActivity.this, R.string.pwdError,
							Toast.LENGTH_SHORT).show();
					et_re_pwd.setText("");
				}
			}
		});
		Config.showSoftInput(et_pwd);

	}



	/**
	 * Points AccountHelper at the shared preferences and editor, using "users" as the account key.
	 * Data stored under the legacy "UserAccount" key is loaded and converted with
	 * changeOldAccounts before the list is read. In both branches allUsers ends up holding
	 * getAllAccount's result.
	 */
	private void loadSavedStuempnos()
	{
		accountHelper = new AccountHelper(this);
		accountHelper.setPreferences(preferences);
		accountHelper.setEditor(editor);
		accountHelper.setAccountKey("users");

		if(preferences.contains("UserAccount"))//如果旧版用户
		{
			accountHelper.setOldAccountKey("UserAccount");
			accountHelper.loadOldDatas();
			accountHelper.changeOldAccounts();
			allUsers=accountHelper.getAllAccount();
		}
		else {
			accountHelper.loadAccountDatas();
			allUsers=accountHelper.getAllAccount();
		}
	}


	/**
	 * 发送邀请码
	 */
	public void CommitIvtCode(String ivtCode,String userId) {
		// A fresh client per request, built with Config's scheme registry and a 60-second timeout.
		// The cookie store is not cleared here, so cookies saved by the registration request are
		// sent along.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());

		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("ivt_code", ivtCode);
		params.put("user_id", userId);
		PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
		client.setCookieStore(myCookieStore);
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/invite/v1/check_ivt_code", params, new JsonHttpResponseHandler() {
					// 请求成功回调方法
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {


									// A code other than "0000" only shows retmsg. In either case
									// the stored code is cleared and the flow moves on to the lock
									// screen, so a rejected invite code does not stop the login. A
									// reply without "retcode" leaves the user on this screen.
									if (!response.getString("retcode").equals(
											"0000")) {
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
									SharedPreferences datasPreferences=getSharedPreferences("datas", 0);
									// Clearing the stored code keeps it from being submitted again
									// on a later registration.
									datasPreferences.edit().putString("ivt_code", "").commit();

									gotoLockActivity();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					// 请求失败回调方法1
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
						// This put goes through the shared editor and is written by the
						// editor.commit() inside gotoLockActivity, which runs next.
						editor.putString("ivt_code", "");
						gotoLockActivity();
					}

					// 请求失败回调方法2
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
						editor.putString("ivt_code", "");
						gotoLockActivity();

					}

					// 请求完成回调方法
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});

	}

	/**
	 * 设置登陆密码,不带学号
	 */
	public void SetLoginPwd(String pwd) {
		// Clearing the cookie store first means the request carries no earlier session cookies.
		// Cookies from the response are saved and reused by CommitIvtCode.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());

		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("password", pwd);
		params.put("school_id", school_id);
		params.put("mobile", mobile);
		params.put("verifycode", verifycode);
		PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
		myCookieStore.clear();// 清除Cookie值
		client.setCookieStore(myCookieStore);
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/login_password_simple", params, new JsonHttpResponseHandler() {
					// 请求成功回调方法
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									// Only "0000" counts as success. For example, with ivt_code ""
									// the code goes directly to gotoLockActivity; with a non-empty
									// code, CommitIvtCode receives it along with the new userid
									// and handles navigation itself.
									if (retcode.equals("0000")) {
										Toast.makeText(getApplicationContext(),
												"注册成功", Toast.LENGTH_SHORT)
												.show();
										userid=response.getJSONObject("data").getString("userid");
										if (!TextUtils.isEmpty(ivt_code))
										{
											CommitIvtCode(ivt_code,userid);
										}
										else
										{
											gotoLockActivity();
										}
									} else if (retcode.equals("2002")) {
										// "2002" is passed to Config.reLogin. Any other code shows
										// retmsg and stays on this screen so the user can try
										// again.
										Config.reLogin(SetLoginPasswordActivity.this);
									} else
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					// 请求失败回调方法1
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						Config.putLog("====服务器连接失敗====");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					// 请求失败回调方法2
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						Config.putLog("====服务器连接失敗JSONObject==="+statusCode);
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());

					}

					// 请求完成回调方法
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});

	}

	/**
	 * 设置登陆密码,带学号
	 */
	public void SetPwdByAsyncHttpClientPost(String pwd) {
		// Same request as SetLoginPwd, plus "stuempno", posted to login_password. On success it
		// writes the login state and opens LockActivity itself, without the broadcast, the invite
		// code step or finish().
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());

		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("password", pwd);
		params.put("stuempno", stuempno);
		params.put("school_id", school_id);
		params.put("mobile", mobile);
		params.put("verifycode", verifycode);
		PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
		myCookieStore.clear();// 清除Cookie值
		client.setCookieStore(myCookieStore);
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/login_password", params, new JsonHttpResponseHandler() {
					// 请求成功回调方法
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										Toast.makeText(getApplicationContext(),
												"注册成功", Toast.LENGTH_SHORT)
												.show();
										userid=response.getJSONObject("data").getString("userid");
										// This local intent shadows the field, so the stored
										// launch intent is left untouched.
										Intent intent=new Intent(SetLoginPasswordActivity.this,LockActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										intent.putExtra("from", 3);
										editor.putString("username",mobile);
										editor.putString("userid", userid);
										editor.putBoolean("isLogin", true);
										editor.commit();
										accountHelper.saveUserData(mobile);

										intent.putExtra("userid", userid);
										startActivity(intent);
									} else if (retcode.equals("2002")) {
										Config.reLogin(SetLoginPasswordActivity.this);
									} else
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					// 请求失败回调方法1
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					// 请求失败回调方法2
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());

					}

					// 请求完成回调方法
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});

	}



	EditTextWithDel et_pwd, et_re_pwd;
	Button btnOk;

	/**
	 * Sends the LOGIN_OR_LOGOUT broadcast and commits username (the mobile), userid and
	 * isLogin=true. It also records the mobile through AccountHelper, then starts LockActivity
	 * with from=3. finish() removes this screen so Back cannot return to it.
	 */
	final void gotoLockActivity()
	{
		Intent intent=new Intent();
		intent.setClass(this, LockActivity.class);
		sendBroadcast(new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		editor.putString("username",mobile);
		editor.putString("userid", userid);
		editor.putBoolean("isLogin", true);
		editor.commit();
		accountHelper.saveUserData(mobile);

		intent.putExtra("from", 3);
		startActivity(intent);
		finish();
	}

	public void initViews() {
		// An empty string means no invite code is pending.
		ivt_code=preferences.getString("ivt_code","");
		et_pwd = (EditTextWithDel) findViewById(R.id.et_pwd);
		et_re_pwd = (EditTextWithDel) findViewById(R.id.et_re_pwd);
		btnOk = (Button) findViewById(R.id.bt_ok);
		// Each watcher rereads both fields on every change, so the button state always reflects
		// the current pair. If either field fails Config.pwdRule, the button is disabled.
		et_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				pwd1 = et_pwd.getText().toString().trim();
				pwd2 = et_re_pwd.getText().toString().trim();
				if (Config.pwdRule(pwd1)
						&& Config.pwdRule(pwd2)) {
					btnOk.setEnabled(true);
				} else {
					btnOk.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		et_re_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				pwd1 = et_pwd.getText().toString();
				pwd2 = et_re_pwd.getText().toString();
				if (Config.pwdRule(pwd1)
						&& Config.pwdRule(pwd2)) {
					btnOk.setEnabled(true);
				} else {
					btnOk.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Only the back view id does anything, finishing the activity; any other id is ignored.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 点击屏幕空白区域隐藏软键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// Reacts only to ACTION_DOWN. It checks the focused view and its window token because
		// hideSoftInputFromWindow needs a token. The event is still passed to super afterwards.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics agent is paired with the onPause call below.
		MobclickAgent.onResume(this);

		// Extras are copied on every resume. A missing key keeps the previous value, so school_id
		// stays 0 and the strings stay "".
		if (intent.hasExtra("school_id")) {
			school_id = intent.getIntExtra("school_id", 1);
		}

		if (intent.hasExtra("stuempno")) {
			stuempno = intent.getStringExtra("stuempno");
		}
		if (intent.hasExtra("verifycode")) {
			verifycode = intent.getStringExtra("verifycode");
		}
		if (intent.hasExtra("mobile")) {
			mobile = intent.getStringExtra("mobile");
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent lets the following onResume read its extras; getIntent() would
		// keep returning the original one.
		this.intent = intent;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
