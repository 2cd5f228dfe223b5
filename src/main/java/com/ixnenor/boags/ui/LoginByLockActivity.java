/*
 * Gates re-entry to a logged-in session with a gesture pattern. initViews loads the saved pattern
 * for the stored username from the "datas" preferences, and LockPatternView reports each finished
 * gesture to onPatternDetected, which compares it with that pattern. A match finishes the screen
 * when the intent carried fromScreenOff. Otherwise it calls getProfile, whose "0000" reply caches
 * the user's name and profile and opens FiveMainActivity. Running out of attempts, confirming the
 * forget-password dialog, or a successful server logout from the change-user link clears stored
 * login keys and cookies and opens LoginActivity. These paths share the two preference files, the
 * username that suffixes the pattern key, and the attempt counter.
 */
package com.ixnenor.boags.ui;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.MyApplication;
import com.ixnenor.boags.utils.SessionLocalManager;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.ixnenor.boags.utils.authutils.AuthCodeController;
import com.ixnenor.boags.views.CircleImageView;
import com.ixnenor.boags.views.LockPatternView;
import com.ixnenor.boags.views.LockPatternView.Cell;
import com.ixnenor.boags.views.LockPatternView.DisplayMode;
import com.ixnenor.boags.views.LockPatternView.OnPatternListener;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Registers itself as the pattern listener; of the four callbacks, only onPatternDetected does any
 * work.
 */
public class LoginByLockActivity extends XifuBaseActivity implements
		OnPatternListener {

	private LockPatternView lockPatternView;
	private CircleImageView mCircleImageView;
	private List<Cell> lockPattern;
	/**
	 * Attempts left before the login is wiped. It starts at 5, drops by one per wrong gesture and
	 * goes back to 5 on any match, so only misses since the last match count.
	 */
	private int error_times = 5;
	private TextView tv_times_tips;
	private TextView tv_forget_pass;
	private TextView tv_change_user;
	private TextView tv_username;
	/**
	 * Handle for the "datas" file, which holds login flags, userid, username, the per-user pattern
	 * and cached profile strings.
	 */
	SharedPreferences preferences;
	/**
	 * Handle for the "javasessionID" file, whose only key used here is java_cookie.
	 */
	private SharedPreferences java_preferences;
	Editor editor;
	android.content.SharedPreferences.Editor java_editor;
	private ImageView iv_splash;
	private Intent extra_intent;
	/**
	 * Set only from the intent extra, when it is present. When true, onCreate sends the user to
	 * the home screen and a matching gesture just finishes the activity.
	 */
	private Boolean fromScreenOff = false;
	/**
	 * Filled in by initViews and appended to "lockdata" so each user keeps a separate pattern key.
	 */
	String username = "";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		ExitApplication.getInstance().addActivity(this);
		isNeedLock=false;
		Config.setMIUITitle(this, R.color.verticalcolorPrimaryDark, true);
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		editor = preferences.edit();
		java_preferences = getSharedPreferences("javasessionID", MODE_PRIVATE);
		java_editor = java_preferences.edit();
		extra_intent = getIntent();
		// Without the extra, the flag keeps its false default.
		if (extra_intent.hasExtra("fromScreenOff"))
			fromScreenOff = extra_intent.getBooleanExtra("fromScreenOff", false);
		Config.putLog("fromScreenOff=" + fromScreenOff);
		// ACTION_MAIN with CATEGORY_HOME starts the device launcher, which moves the app out of
		// view. This activity is still created underneath, and initViews still runs.
		if (fromScreenOff) {
			Config.putLog("代码进入主界面！！！！！！！！！！");
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}

		initViews();

	}

	/**
	 * Posts the userid with the session cookie to the v4 logout endpoint, with a 60 second
	 * timeout. Local state is cleared only inside onSuccess; on failure the error is just printed
	 * and the user stays on this screen.
	 */
	final void logoutFromServer() {
		AsyncHttpClient httpClient = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", preferences.getString("userid", null));
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/app/v4/logout", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					public void onFinish() {
						super.onFinish();
					};

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only a 200 JSON reply clears the session. It removes the cookie, userid,
						// card count and this user's pattern, sets isLogin false, blanks the
						// cached homepage and avatar data, clears both session caches, then
						// replaces this screen with LoginActivity.
						if (statusCode == 200) {
							Config.putLog(response.toString());
							java_editor.remove("java_cookie");
							java_editor.apply();
							SharedPreferences mainActivityPreferences = getApplicationContext()
									.getSharedPreferences("datas",
											MODE_PRIVATE);
							Editor edit = mainActivityPreferences.edit();
							edit.putBoolean("isLogin", false);
							edit.remove("userid");
							edit.remove("binded_card_num");
							edit.remove("lockdata"+username);
							SharePrefenceManager.setHomePageBizData(getApplicationContext(), "");
							SharePrefenceManager.setLoginAvaterData(getApplicationContext(), "");
							edit.putString("currentuser_profile", "");
							SessionLocalManager.getInstance().clearJavaSessionCache();
							SessionLocalManager.getInstance().clearLoginSession();
			
							// commit is synchronous, so the removals reach disk before
							// LoginActivity is started.
							edit.commit();
							AuthCodeController.getInstance().updateAuthCodeCaChe("");
							new PersistentCookieStore(LoginByLockActivity.this).clear();
							Intent intent = new Intent(LoginByLockActivity.this,
									LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							startActivity(intent);
			                LoginByLockActivity.this.finish();
						}
					}
				});
	}

	private void initViews() {
		this.username = preferences.getString("username", "");
		// For username "amy" the key is "lockdataamy". A null result means no pattern was saved,
		// and then no views are looked up and no listeners are attached.
		String lockPatternStr = preferences.getString("lockdata"+username, null);
		if (lockPatternStr != null) {
			mCircleImageView = (CircleImageView) findViewById(R.id.login_pic);
			// The decoded cell list is the reference that onPatternDetected compares each gesture
			// against.
			lockPattern = LockPatternView.stringToPattern(lockPatternStr);
			lockPatternView = (LockPatternView) findViewById(R.id.patternview);
			lockPatternView.setOnPatternListener(this);
			tv_times_tips = (TextView) findViewById(R.id.tv_try_times_tips);
			tv_forget_pass = (TextView) findViewById(R.id.tv_forget_pass);
			tv_change_user = (TextView) findViewById(R.id.tv_change_user);
			tv_username = (TextView) findViewById(R.id.tv_username);
			iv_splash = (ImageView) findViewById(R.id.iv_splash_new);
			// The dialog cannot be dismissed by tapping outside it. Confirming clears local login
			// data without contacting the server, while Cancel does nothing.
			tv_forget_pass.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new Builder(
							LoginByLockActivity.this);
					builder.setTitle(R.string.title);
					builder.setMessage(R.string.logout_tips)
							.setCancelable(false)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										public void onClick(
												final DialogInterface dialog,
												final int id) {
											Intent intent = new Intent(
													LoginByLockActivity.this,
													LoginActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											// Here isLogin is removed, whereas logoutFromServer
											// writes it as false.
											editor.remove("isLogin");
											editor.remove("userid");
											editor.remove("lockdata"+username);
											editor.remove("binded_card_num");
											java_editor.remove("java_cookie");
											AuthCodeController.getInstance().updateAuthCodeCaChe("");
											java_editor.apply();
											editor.commit();
											new PersistentCookieStore(LoginByLockActivity.this)
													.clear();
											// The LOGIN_OR_LOGOUT broadcast is sent before
											// LoginActivity starts, so receivers hear about the
											// logout as it happens.
											Intent intent2 = new Intent(
													"com.ixnenor.wallet.LOGIN_OR_LOGOUT");
											sendBroadcast(intent2);
											startActivity(intent);
											LoginByLockActivity.this.finish();
										}
									})
							.setNegativeButton(R.string.cancel, null);
					builder.create().show();
				}
			});
			tv_change_user.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The local cookie and auth code are dropped before the server call, so they
					// are gone even if the logout request fails.
					java_editor.remove("java_cookie");
					java_editor.apply();
					AuthCodeController.getInstance().updateAuthCodeCaChe("");
					logoutFromServer();
				}
			});
			String currentuser = preferences.getString("currentuser", "");
			// The stored name may be the literal text "NULL" or "null"; those values, like an
			// empty string, leave the layout's default text in place.
			if (!TextUtils.isEmpty(currentuser)
					&& !currentuser.equals("NULL")
					&& !currentuser.equals("null")) {
				tv_username.setText(currentuser);
			}

			String profile_pic = SharePrefenceManager
					.getLoginAvaterData(getApplicationContext());
			// The avatar loads only when cached data exists; onResume repeats the same load each
			// time the screen returns.
			if (!TextUtils.isEmpty(profile_pic)) {
				Glide.with(this).load(profile_pic).into(mCircleImageView);
			}
		}
	}

	/**
	 * Shows a progress dialog, then posts the userid and no_ykt_balance=yes to the v5 profile
	 * endpoint. onFinish hides the dialog whether the call succeeds or fails, and failures show
	 * the throwable's message.
	 */
	public void getProfile() {
		Config.showProgress(getContext(), R.string.login_ing);
		AsyncHttpClient httpClient = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", preferences.getString("userid", null));
		params.put("no_ykt_balance", "yes");
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/app/v5/profile", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					};

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Log.i("response=", response.toString());
							try {
								// A reply without retcode does nothing further. "0000" proceeds,
								// "2002" hands off to Config.reLogin, and any other code shows
								// retmsg as a toast.
								if (response.has("retcode")) {
									String code = response.getString("retcode");
									if (code.equals("0000")) {
										Intent intent = new Intent(
												"com.ixnenor.wallet.PROFILE");
										// setPackage limits the PROFILE broadcast, which carries
										// the whole response JSON, to receivers in this app.
										intent.setPackage(getPackageName());
										intent.putExtra("profile",
												response.toString());
										// This local editor shadows the field of the same name.
										preferences = getSharedPreferences("datas",
												MODE_PRIVATE);
										Editor editor = preferences.edit();
										// If "data" or "real_name" is missing, a JSONException is
										// caught below and printed. Nothing is saved and no
										// navigation happens, so the user stays on the lock
										// screen.
										editor.putString(
												"currentuser",
												new JSONObject(
														response.toString())
														.getJSONObject("data")
														.getString("real_name"));
										editor.putString(
												"currentuser_profile",
												new JSONObject(
														response.toString())
														.getJSONObject("data")
														.toString());
										editor.apply();
										sendBroadcast(intent);
										Intent intent2 = new Intent();
										intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										intent2.setClass(
												LoginByLockActivity.this,
												FiveMainActivity.class);
										startActivity(intent2);
										finish();
									} else if (code.equals("2002")) {
										Config.reLogin(LoginByLockActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"), Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	@Override
	public void onPatternStart() {

	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		// List.equals compares cells in order, so the same cells drawn in a different order count
		// as a miss.
		if (pattern.equals(lockPattern)) {
			error_times = 5;
			if (!fromScreenOff) {
				// The key joins the version name, for example "isShowNewFeature2.1", and defaults
				// to true. The first match after an install or version change shows the splash
				// image and stores false. Both branches then load the profile.
				if (
						Boolean.valueOf(preferences.getBoolean(
								"isShowNewFeature" + Config.getVerName(this), true))) {
					Config.setMIUITitle(this, R.color.verticalcolorPrimaryDark);
					iv_splash.setVisibility(View.VISIBLE);
					editor.putBoolean("isShowNewFeature" + Config.getVerName(this),
							false);
					editor.commit();
					getProfile();
				} else {
					getProfile();
				}
			} else {
				// Coming back from screen off needs no profile reload, so finishing uncovers
				// whatever was underneath.
				finish();
			}
		} else {
			// Example: on the first miss the count goes from 5 to 4, and 4 is formatted into the
			// try_again text below.
			error_times--;
			lockPatternView.setDisplayMode(DisplayMode.Wrong);
			// 错误次数用完后清除登录信息并跳转到登录页
			if (error_times == 0) {
				editor.remove("isLogin");
				editor.remove("userid");
				editor.remove("lockdata"+username);
				editor.remove("binded_card_num");
				editor.commit();
				new PersistentCookieStore(this).clear();
				Intent intent2 = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
				sendBroadcast(intent2);
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("from", 16);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
				finish();
			}
			// There is no early return, so even at zero the tip text is still set, showing 0.
			String tip = getResources().getString(R.string.try_again);
			tv_times_tips.setText(String.format(tip, error_times));
			tv_times_tips.setTextColor(Color.RED);
		}
	}

	@Override
	public void onPatternCleared() {

	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {

	}

	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A press at t shows the toast and records t. A second press at t+1500 exits the whole
			// app after clearing both isFromScreenOff copies, while a press at t+2500 shows the
			// toast again and records the new time.
			if ((System.currentTimeMillis() - (mExitTime)) > 2000) {
				Toast.makeText(this, R.string.tips_exit, Toast.LENGTH_SHORT)
						.show();
				mExitTime = System.currentTimeMillis();
			} else {
				editor.putBoolean("isFromScreenOff", false);
				editor.commit();
				finish();
				MyApplication.getInstance().isFromScreenOff = false;
				ExitApplication.getInstance().exit();
			}
			// Consuming the back key stops the default behaviour from finishing only this
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Config.isTopActivity is true only between onResume and the next onPause or onStop.
		Config.isTopActivity = false;
		Log.i("ScreenBroadcast", "LoginByLockActivity in onPause()");

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		String profile_pic = SharePrefenceManager
				.getLoginAvaterData(getApplicationContext());
		if (!TextUtils.isEmpty(profile_pic)) {
			Glide.with(this).load(profile_pic).into(mCircleImageView);
		}
		Config.isTopActivity = true;
		// The splash is hidden on every resume; it is only made visible by the first match after a
		// version change.
		iv_splash.setVisibility(View.GONE);
		// This re-reads the flag from extra_intent, which onNewIntent may have replaced. A reused
		// instance therefore follows the latest intent, but it keeps its old value when that
		// intent has no such extra.
		if (extra_intent.hasExtra("fromScreenOff"))
			fromScreenOff = extra_intent.getBooleanExtra(
					"fromScreenOff", false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("ScreenBroadcast", "LoginByLockActivity in onNewIntent");
		// The new intent is only stored here; its fromScreenOff extra is applied in onResume,
		// which runs after onNewIntent.
		extra_intent = intent;
	}

	@Override
	protected void onStop() {
		super.onStop();
		Config.isTopActivity = false;
		Log.i("ScreenBroadcast", "LoginByLockActivity in onStop");
	}

}
