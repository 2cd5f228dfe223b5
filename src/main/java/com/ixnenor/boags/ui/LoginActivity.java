/*
 * Runs the login screen. Two text watchers enable the login button only while both trimmed fields
 * are non-empty, and a drop-down of saved account names, loaded through AccountHelper from the
 * "datas" preferences, lets the user pick or delete an entry. Pressing login posts mobile and
 * password to the v4 login endpoint with a freshly cleared cookie store. A "0000" reply stores
 * userid and login flags, saves the name and calls getProfile. getProfile uses a cached mobile or
 * fetches the v5 profile, then opens the lock screen or the main screen. onCreate must create
 * preferences and editor before loadSavedStuempnos and initViews, because both use them.
 */
package com.ixnenor.boags.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.AccountAdapter;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.loan.XihaPayBaseActivity;
import com.ixnenor.boags.ui.regist.RegistActivity;
import com.ixnenor.boags.utils.AccountHelper;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆活动
 */
public class LoginActivity extends XihaPayBaseActivity {

	/**
	 * 用户名输入框、 密码输入框
	 */
	EditTextWithDel et_username, et_userpwd;
	/**
	 * Anchor view; the account popup is always shown as a drop-down below this line.
	 */
	View view_username_line;
	/**
	 * 使用协议链接
	 */
	TextView tv_use_protocol;
	/**
	 * Enabled and disabled only by the two text watchers, so it stays clickable only with both
	 * fields filled.
	 */
	Button btn_login_ok;

	/**
	 * 用户名、 密码，以及跳转到锁屏界面时传递的to参数
	 */
	String username = "", userpwd = "";
	/**
	 * Sent as the "to" extra to LockActivity; nothing in this class assigns it after its initial
	 * 0.
	 */
	int To = 0;
	/**
	 * SharedPreferences存储用户数据，editor编辑数据
	 */
	SharedPreferences preferences;
	/**
	 * One editor, created in onCreate, is shared by the click handler, AccountHelper and the login
	 * callback.
	 */
	SharedPreferences.Editor editor;
	/**
	 * 用于保存与删除用户名的帮助类
	 */
	AccountHelper accountHelper;

	/**
	 * 将之前和最近的登陆的用户数据信息 存储在allUsers链表
	 */
	List<String> allUsers = new ArrayList<String>();
	/**
	 * Created lazily on the first tap of the username field, together with pop and cards_listView.
	 */
	AccountAdapter adapter;
	PopupWindow pop;
	/**
	 * PopupWindow是否显示(true)的标志，默认为false不显示
	 */
	boolean popWindowIsShow = false;
	/**
	 * PopupWindow弹窗的列表控件
	 */
	private ListView cards_listView;

	/**
	 * Replaced in onNewIntent so that onResume reads "from" from the latest intent.
	 */
	private Intent extra_intent;
	/**
	 * 判断从哪一个界面跳转过来
	 */
	private int from = -1;

	/**
	 * 初始化控件
	 */
	private void initViews() {

		tv_use_protocol = (TextView) findViewById(R.id.tv_use_protocol);
		// setFlags replaces every paint flag, including anti-aliasing, so the next line sets
		// anti-aliasing again after adding the underline.
		tv_use_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_use_protocol.getPaint().setAntiAlias(true);
		tv_use_protocol.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, ProtocolActivity.class);
				intent.putExtra("type", 2);
				// FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing on this screen
				// when the protocol page opens.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}
		});

		view_username_line = findViewById(R.id.view_username_line);
		et_username = (EditTextWithDel) findViewById(R.id.et_username);
		et_userpwd = (EditTextWithDel) findViewById(R.id.et_userpwd);
		et_username.addTextChangedListener(usernameWatcher);
		et_userpwd.addTextChangedListener(passwordWatcher);
		btn_login_ok = (Button) findViewById(R.id.btn_login_ok);
		btn_login_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!Config.hasInternet(LoginActivity.this))
					Config.showNetWorkWarring(LoginActivity.this);
				else {
					Config.putLog("登陆");
					String username = et_username.getText().toString();
					String password = et_userpwd.getText().toString();

					// When the typed name differs from the one returned by getUsername, the two
					// database sets cleared through getDbManager and both begin-time keys are
					// reset, so the previous user's cached data does not carry over.
					if (!getUsername().equals(username)) {
						// 登陆用户与上个登陆用户不一致时清除旧数据
						getDbManager().delServiceNewData();
						getDbManager().delYktData();
						editor.putString("xf_begin_time", "");
						editor.putString("ykt_begin_time", "");
						editor.apply();
					}
					if (!Config.hasInternet(LoginActivity.this)) {
						Config.showNetWorkWarring(LoginActivity.this);
					} else {
						Config.showProgress(LoginActivity.this, 2131558699);
						// Passes the raw field text, not the trimmed username and userpwd fields.
						loginByAsyncHttpClientPost(username, password);
					}
				}
			}

		});
		// 点击用户名输入框使其弹出，再次点击使其退出
		et_username.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popShowOrHide();
			}
		});
	}

	/**
	 *   从preference数据中获取之前登陆的用户名
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void loadSavedStuempnos() {
		accountHelper = new AccountHelper(LoginActivity.this);
		accountHelper.setPreferences(preferences);
		accountHelper.setEditor(editor);
		accountHelper.setAccountKey("users");
		// With the legacy "UserAccount" key present, the helper runs its old-data load and change
		// steps before the list is read; otherwise it loads from the "users" key directly. In both
		// cases allUsers is replaced by the helper's list.
		if (preferences.contains("UserAccount")) {
			accountHelper.setOldAccountKey("UserAccount");
			accountHelper.loadOldDatas();
			accountHelper.changeOldAccounts();
			allUsers = accountHelper.getAllAccount();
		} else {
			accountHelper.loadAccountDatas();
			allUsers = accountHelper.getAllAccount();
		}
	}

	/**
	 * 用户名输入框的监听事件。即登陆按钮的使能，以及有输入时关闭PopupWindow弹窗
	 */
	TextWatcher usernameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// Both fields are re-read because a change in either can flip the button. For example,
			// name "abc" with an empty password leaves it disabled.
			username = et_username.getText().toString().trim();
			userpwd = et_userpwd.getText().toString().trim();
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userpwd)) {
				btn_login_ok.setEnabled(true);
			} else {
				btn_login_ok.setEnabled(false);
			}
			// Any non-empty name closes the open popup, so typing hides the suggestions.
			if (!TextUtils.isEmpty(username) && pop != null) {
				pop.dismiss();
				popWindowIsShow = false;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// 用户名变化时清空密码
			et_userpwd.setText("");
		}
	};

	/**
	 * 密码输入框的监听事件，登陆按钮获取点击使能
	 */
	TextWatcher passwordWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			username = et_username.getText().toString().trim();
			userpwd = et_userpwd.getText().toString().trim();
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(userpwd)) {
				btn_login_ok.setEnabled(true);
			} else {
				btn_login_ok.setEnabled(false);
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void afterTextChanged(Editable arg0) {

		}
	};

	/**
	 *   PopupWindow弹窗上面的文本点击事件 退出弹窗，并在用户名输入框中显示本行内容
	 */
	OnClickListener textClickEvent = new OnClickListener() {

		@Override
		public void onClick(View v) {
			pop.dismiss();
			popWindowIsShow = false;
			// The row view's tag is read as an Integer index into allUsers.
			int position = (Integer) v.getTag();
			String stuempNo = allUsers.get(position);
			et_username.setText(stuempNo);
			et_userpwd.setText("");
			// Focus moves to the password field, since the name is now filled and the password was
			// just cleared.
			et_userpwd.requestFocus();
		}
	};

	/**
	 *   PopupWindow弹窗上面的删除按钮点击事件 点击本条内容可删除本条内容
	 */
	OnClickListener deleteClickEvent = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			accountHelper.deleteUserData(allUsers.get(position));
			// allUsers is reloaded from the helper after the deletion before the adapter is told
			// to redraw.
			allUsers = accountHelper.getAllAccount();
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 *   PopupWindow弹窗的显示或隐藏
	 * 
	 */
	final void popShowOrHide() {
		// The first call builds the adapter, list and popup and shows them. Later calls toggle
		// visibility by popWindowIsShow.
		if (pop == null) {
			if (adapter == null) {
				adapter = new AccountAdapter(LoginActivity.this);
				adapter.setList(allUsers);
				adapter.setTextClickEvent(textClickEvent);
				adapter.setDeleteClickEvent(deleteClickEvent);
				cards_listView = new ListView(LoginActivity.this);
				cards_listView.setDividerHeight(0);
				pop = new PopupWindow(cards_listView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				cards_listView.setAdapter(adapter);
				pop.showAsDropDown(view_username_line);
				popWindowIsShow = true;

				// Outside touches are enabled only after the first show; the same popup object is
				// reused for every later toggle.
				pop.setOutsideTouchable(true);
			}
		} else {
			if (popWindowIsShow) {
				pop.dismiss();
				popWindowIsShow = false;
			} else if (!popWindowIsShow) {
				pop.showAsDropDown(view_username_line);
				popWindowIsShow = true;
			}
		}
	}

	public void getProfile() {
		String mobile = ProFileEntity.getInstance(getApplicationContext())
				.getMobile();
		// A non-empty mobile in the cached ProFileEntity means the profile is already loaded, so
		// routing happens without a request.
		if (!TextUtils.isEmpty(mobile)) {// 已经获取过 就直接跳过吧
			Intent i = new Intent(this, LockActivity.class);
			// The routing key joins "lockdata" and the current username field. For name "abc" it
			// checks "lockdataabc": if absent, LockActivity opens with from 3; if present,
			// FiveMainActivity opens on tab 0.
			boolean isSet = preferences.contains("lockdata" + username);
			if (!isSet) {
				i.setClass(LoginActivity.this, LockActivity.class);
				i.putExtra("from", 3);
				i.putExtra("to", To);
			} else {
				i.setClass(LoginActivity.this, FiveMainActivity.class);
				i.putExtra("tab_index", 0);
				i.putExtra("from", 27);
			}
			// The LOGIN_OR_LOGOUT broadcast is sent before the next screen starts, and finish
			// removes the login screen from the back stack.
			Intent intent2 = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
			sendBroadcast(intent2);
			startActivity(i);
			finish();
		} else {
			Config.showProgress(getContext(), R.string.loading);
			AsyncHttpClient um = new AsyncHttpClient(
					Config.getSchemeRegistry());
			RequestParams rp = Config.addOSInfo(getApplicationContext());
			// The userid stored by the login callback and the session cookie from
			// Config.getSessionId tie this request to the session just created.
			rp.put("userid", preferences.getString("userid", null));
			rp.put("no_ykt_balance", "yes");
			um.addHeader("Cookie", Config.getSessionId(LoginActivity.this));// 获得sessionId
			// A timeout of 60000 ms allows each request 60 seconds.
			um.setTimeout(60000);
			um.post(Config.BASE_URL + "/app/v5/profile", rp,
					new JsonHttpResponseHandler() {
						public void onSuccess(int statusCode,
								org.apache.http.Header[] headers,
								JSONObject response) {
							try {
								if (statusCode == 200) {
									if (response.has("retcode")) {
										String retcode = response
												.getString("retcode");
										// On "0000" the real_name and the whole data object are
										// written to "datas". The PROFILE broadcast is limited to
										// this app's package by setPackage.
										if (retcode.equals("0000")) {
											Intent intent = new Intent(
													"com.ixnenor.wallet.PROFILE");
											intent.setPackage(getPackageName());
											intent.putExtra("profile",
													response.toString());
											SharedPreferences sp = getSharedPreferences(
													"datas", Context.MODE_PRIVATE);
											SharedPreferences.Editor editor = sp.edit();
											JSONObject profile = new JSONObject(
													response.toString());
											JSONObject data = profile
													.getJSONObject("data");
											editor.putString("currentuser",
													data.getString("real_name"));
											editor.putString(
													"currentuser_profile",
													data.toString());
											editor.apply();
											sendBroadcast(intent);
											
											// ExitApplication's exit is called before the next
											// activity starts; the lock check below reads the same
											// "datas" preferences through sp.
											ExitApplication.getInstance().exit();
											Intent i = new Intent(LoginActivity.this,
													LockActivity.class);
											boolean isSet = sp
													.contains("lockdata"
															+ username);

											if (!isSet) {
												i.setClass(LoginActivity.this,
														LockActivity.class);
												i.putExtra("from", 3);
												i.putExtra("to", To);
											} else {
												i.setClass(LoginActivity.this,
														FiveMainActivity.class);
												i.putExtra("tab_index", 0);
												i.putExtra("from", 27);
											}
											Intent intent2 = new Intent(
													"com.ixnenor.wallet.LOGIN_OR_LOGOUT");
											sendBroadcast(intent2);
											startActivity(i);
											finish();

										} else if (retcode.equals("2002")) {
											// "2002" hands control to Config.reLogin. Any other
											// retcode shows the server's retmsg, and a reply
											// without retcode does nothing.
											Config.reLogin(LoginActivity.this);
										} else
											Toast.makeText(
													getApplicationContext(),
													response.getString("retmsg"),
													Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// JSON errors are only printed; onFinish still hides the progress
								// dialog.
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int statusCode,
								org.apache.http.Header[] headers,
								java.lang.String responseString,
								java.lang.Throwable e) {
							e.printStackTrace();
							Config.showThrowableMsg(e, getApplicationContext());
						}

						@Override
						public void onFailure(int statusCode,
								org.apache.http.Header[] headers, Throwable e,
								org.json.JSONObject errorResponse) {
							super.onFailure(statusCode, headers, e,
									errorResponse);
							Config.showThrowableMsg(e, getApplicationContext());
						};

						@Override
						public void onFinish() {
							super.onFinish();
							// onFinish runs after success or failure, so the progress dialog is
							// hidden in every case.
							Config.hideProgress();
						}
					});
		}
	}

	public void loginByAsyncHttpClientPost(String username, String password) {
		Config.showProgress(getContext(), R.string.loading);
		AsyncHttpClient um = new AsyncHttpClient(Config.getSchemeRegistry());
		PersistentCookieStore mCookieStore = new PersistentCookieStore(this);
		RequestParams rp = Config.addOSInfo(getApplicationContext());
		rp.put("mobile", username);
		rp.put("password", password);
		// Clearing the persistent cookie store drops the old session cookie, so the server issues
		// a new session_id for this login.
		mCookieStore.clear();// 清除并初始化获取新的session_id
		um.setCookieStore(mCookieStore);
		um.setTimeout(60000);
		um.post(Config.BASE_URL + "/app/v4/login", rp,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode,
							org.apache.http.Header[] headers,
							JSONObject response) {
						// A success callback with any status other than 200 is ignored and only
						// the progress dialog is hidden.
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										if (response.has("data")) {
											JSONObject data = response
													.getJSONObject("data");
											if (data.has("userid")) {
												String userid = data
														.getString("userid");
												editor.putString("userid",
														userid);
												// commit writes synchronously, so userid is stored
												// before getProfile reads it for the profile
												// request.
												editor.commit();
											}
										}
										// The fields are read again here and shadow the method
										// parameters. The stored password is always blank, and the
										// bind and school values are reset for the new login.
										String username = et_username.getText()
												.toString();
										String password = et_userpwd.getText()
												.toString();
										editor.putString("username", username);
										editor.putString("password", "");
										editor.putBoolean("isLogin", true);
										editor.putBoolean("isBind", false);
										editor.putString("school_id", "");
										editor.putString("stuemp_no", "");
										editor.commit();
										// Adds the name to the saved accounts that the drop-down
										// list shows.
										accountHelper.saveUserData(username);
										// Chains the profile step only after a "0000" login reply.
										getProfile();
									}
									else if (retcode.equals("2002")) {
										Config.reLogin(LoginActivity.this);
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

					@Override
					public void onFailure(int statusCode,
							org.apache.http.Header[] headers,
							java.lang.String responseString,
							java.lang.Throwable e) {
						// The progress dialog is hidden here and again in onFinish; hiding it
						// twice has no further effect in this flow.
						Config.hideProgress();
						Config.showThrowableMsg(e, getApplicationContext());
						e.printStackTrace();
					}

					@Override
					public void onFailure(int statusCode,
							org.apache.http.Header[] headers, Throwable e,
							org.json.JSONObject errorResponse) {
						super.onFailure(statusCode, headers, e, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(e, getApplicationContext());
					};

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});
	}

	public void onClickEvent(View view) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		switch (view.getId()) {
		// Dispatches by view id; each target is started with the flag that suppresses
		// onUserLeaveHint.
		case R.id.tv_findpwd:
			Config.putLog("找回密码");
			intent.setClass(LoginActivity.this, RetrievePwd.class);
			startActivity(intent);
			break;

		case R.id.tv_fast_res:
			Config.putLog("快速注册");
			intent.setClass(LoginActivity.this, RegistActivity.class);
			startActivity(intent);
			break;

		case R.id.tv_undenglu:
			intent.setClass(LoginActivity.this, UnLoginActivity.class);
			startActivity(intent);
			break;
		// Other view ids are ignored.
		default:

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws when the content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		Config.setMIUITitle(this);
		// Turns off the base class's isNeedRegistLockBroadCast and isNeedLock flags for this
		// screen before the rest of setup.
		isNeedRegistLockBroadCast = false;
		isNeedLock = false;
		ExitApplication.getInstance().addActivity(LoginActivity.this);

		// Preferences and editor are set up first because loadSavedStuempnos and initViews both
		// use them.
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		editor = preferences.edit();
		extra_intent = getIntent();
		loadSavedStuempnos();// 加载之前的账号（用于跳出选项框）
		initViews();
		// The five base-class deletion helpers run each time this screen is created.
		delCerDate();
		delWdCerDate();
		delCerCerDate();
		delGrantCerData();
		delXihaNewData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a showing popup so its window does not outlive the activity.
		if (popWindowIsShow) {
			pop.dismiss();
			popWindowIsShow = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens UnLoginActivity instead of closing the screen; returning true consumes the
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.setClass(LoginActivity.this, UnLoginActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		extra_intent = intent;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(LoginActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(LoginActivity.this);
		// Reads "from" on every resume, with -1 when the extra is missing.
		from = extra_intent.getIntExtra("from", -1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the popup when the screen leaves view, keeping popWindowIsShow in step with it.
		if (popWindowIsShow) {
			pop.dismiss();
			popWindowIsShow = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A press on empty screen area closes the popup and hides the keyboard, but only while a
		// focused view has a window token.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				if (popWindowIsShow) {
					pop.dismiss();
					popWindowIsShow = false;
				}
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
