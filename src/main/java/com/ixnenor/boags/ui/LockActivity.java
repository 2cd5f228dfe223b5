/*
 * Draws, confirms and stores a gesture pattern, or checks the login password before allowing this,
 * depending on the "from" intent extra. The pattern is kept in the "datas" preferences under
 * "lockdata" plus the username, as the string from LockPatternView.patternToString.
 * onPatternDetected moves a three-step state (first drawing, confirmation, result) and updateView
 * redraws the screen for each step. toWhere picks what happens on leaving: mode 4 goes back to
 * security settings, mode 5 goes to the gesture switch screen, and any other mode fetches the
 * profile from the server and opens the main screen.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.set.GestureSwitchActivity;
import com.ixnenor.boags.ui.set.SecuritySettingActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.ixnenor.boags.views.CircleImageView;
import com.ixnenor.boags.views.EditTextWithDel;
import com.ixnenor.boags.views.LockPatternView;
import com.ixnenor.boags.views.LockPatternView.Cell;
import com.ixnenor.boags.views.LockPatternView.DisplayMode;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends Activity implements LockPatternView.OnPatternListener {

	/**
	 * Steps of the pattern flow; step holds the current one and updateView renders it.
	 */
	private static final int STEP_1 = 1;
	private static final int STEP_2 = 2;
	private static final int STEP_3 = 3;
	/**
	 * First pattern drawn in this round; null means the next drawing is taken as the first entry.
	 */
	private List<Cell> choosePattern;
	/**
	 * Whether the second drawing matched choosePattern, decided in onPatternDetected before STEP_3
	 * is shown.
	 */
	private boolean confirm = false;
	private LockPatternView lockPatternView;
	private ImageButton btn_back;
	private TextView tv_set_tips, tv_login_tips, tv_ignore, tv_title_text;
	private String username, userid;
	/**
	 * Stored pattern string, read only in mode 1; when non-empty, the old pattern must be redrawn
	 * before a new one is accepted.
	 */
	private String graphics_pass;
	private int step;
	RelativeLayout rl_login_pass, rl_lock;
	EditTextWithDel et_login_pass;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * from selects the screen mode (1, 2, 4, 5 or anything else) and also decides toWhere's
	 * destination.
	 */
	int from = 0, to = 0;
	/**
	 * Becomes true once the stored pattern has been redrawn correctly in mode 1, so later drawings
	 * are treated as a new pattern.
	 */
	private Boolean pass_right = false;
	private CircleImageView mCircleImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is added, so this comes ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this, 2131296310, true);
		setContentView(R.layout.activity_lock);
		ExitApplication.getInstance().addActivity(this);
		preferences = getSharedPreferences("datas",MODE_PRIVATE);
		editor = preferences.edit();
		// Both default to an empty string, so with no saved user the pattern key is just
		// "lockdata".
		userid = preferences.getString("userid", "");
		username = preferences.getString("username", "");
		initViews();
		Intent intent = getIntent();
		from = intent.getIntExtra("from", 0);
		to = intent.getIntExtra("to", 0);
		if (from == 1) {//设定手势密码
			graphics_pass = preferences.getString("lockdata" + username, null);
			rl_lock.setVisibility(View.VISIBLE);
			rl_login_pass.setVisibility(View.GONE);
			// An empty stored pattern means there is nothing to verify, so the title switches to
			// the set-pattern text.
			if (TextUtils.isEmpty(graphics_pass)) {
				tv_title_text.setText(R.string.app_graphics_set);
			}
		} else if (from == 2) {//修改密码
			// Mode 2 hides the pattern pad until checkPassword accepts the login password.
			rl_lock.setVisibility(View.GONE);
			rl_login_pass.setVisibility(View.VISIBLE);
			tv_title_text.setText(R.string.app_graphics_lock_text);
			Config.showSoftInput(et_login_pass);
		} else if (from == 4) {//来源于设置页 （修改手势密码）
			tv_ignore.setText(R.string.app_change);
			tv_ignore.setVisibility(View.VISIBLE);
			// In mode 4 the change link is shown but disabled.
			tv_ignore.setEnabled(false);
			btn_back.setVisibility(View.VISIBLE);
			tv_title_text.setText(R.string.app_graphics_lock_text);
			rl_lock.setVisibility(View.VISIBLE);
			rl_login_pass.setVisibility(View.GONE);
		} else if(from == 5){//来源于设置页（手势密码的设定和取消）
			tv_ignore.setText(R.string.app_change);
			tv_ignore.setVisibility(View.GONE);
			tv_ignore.setEnabled(false);
			btn_back.setVisibility(View.VISIBLE);
			tv_title_text.setText(R.string.app_graphics_lock_text);
			rl_lock.setVisibility(View.VISIBLE);
			rl_login_pass.setVisibility(View.GONE);
		} else {//手势解锁
			tv_ignore.setVisibility(View.VISIBLE);
			btn_back.setVisibility(View.INVISIBLE);
			tv_title_text.setText(R.string.app_graphics_lock_text);
			rl_lock.setVisibility(View.VISIBLE);
			rl_login_pass.setVisibility(View.GONE);
		}
		// Every mode starts from STEP_1, which clears any pattern and enables input.
		step = STEP_1;
		updateView();
	}

	// 检查输入旧密码是否正确
	private void checkPassword(String pwd) {
		// Posts the typed password with the user id and the session cookie, with a 60-second
		// timeout. The caller shows the progress dialog, and onFinish hides it on every outcome.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("password", pwd);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/check_login_password", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							String code = response.getString("retcode");
							Config.putLog("返回碼：" + code);
							// "0000" accepts the password: the pad replaces the password form and
							// the keyboard is closed. "2002" triggers reLogin, and any other code
							// shows the server's retmsg.
							if (code.equals("0000")) {
								rl_login_pass.setVisibility(View.GONE);
								rl_lock.setVisibility(View.VISIBLE);
								// 隐藏键盘
								InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
								manager.hideSoftInputFromWindow(et_login_pass.getWindowToken(), 0);
							} else if (code.equals("2002")) {
								Config.reLogin(LockActivity.this);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String error, Throwable e) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				e.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(e, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
				super.onFailure(statusCode, headers, e, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(e, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	private void initViews() {
		lockPatternView = (LockPatternView) this.findViewById(R.id.gesturepwd_unlock_lockview);
		lockPatternView.setOnPatternListener(this);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		rl_login_pass = (RelativeLayout) findViewById(R.id.rl_login_pass);
		rl_lock = (RelativeLayout) findViewById(R.id.rl_lock);
		tv_title_text = (TextView) findViewById(R.id.tv_title_text);
		tv_set_tips = (TextView) findViewById(R.id.tv_set_tips);
		tv_ignore = (TextView) findViewById(R.id.tv_ignore);
		tv_login_tips = (TextView) findViewById(R.id.tv_login_tips);
		et_login_pass = (EditTextWithDel) findViewById(R.id.et_login_pass);
		mCircleImageView = (CircleImageView) findViewById(R.id.activity_lock_circleimageview);
	}

	// 转向何处 1:设手势密码成功
	private void toWhere(int step) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		switch (from) {
		case 4:
			Toast.makeText(this, R.string.app_gesture_changed, Toast.LENGTH_SHORT).show();
			intent.setClass(LockActivity.this, SecuritySettingActivity.class);
			startActivity(intent);
			finish();
			break;
		// For example, tv_ignore calls toWhere(0), so mode 5 leaves without the "changed" toast,
		// while a confirmed pattern (toWhere(1)) shows it.
		case 5:
			if(step == 1){
				Toast.makeText(this, R.string.app_gesture_changed, Toast.LENGTH_SHORT).show();				
			}
			intent.setClass(LockActivity.this, GestureSwitchActivity.class);
			startActivity(intent);
			finish();
			break;
		// Modes other than 4 and 5 do not finish here; getProfile finishes the activity only after
		// a successful reply.
		default:
			getProfile();
			break;
		}
	}

	private void updateView() {
		switch (this.step) {
		case STEP_1:
			choosePattern = null;
			confirm = false;
			lockPatternView.clearPattern();
			lockPatternView.enableInput();
			// When an existing pattern is being changed in mode 1, the current tip text is kept.
			if(from == 1 && !TextUtils.isEmpty(graphics_pass)){//设置页修改手势密码,不改变提示字样
				
			}else{
				tv_set_tips.setText(R.string.app_please_set_graphics_lock);
			}				
			break;
		case STEP_2:
			lockPatternView.clearPattern();
			lockPatternView.enableInput();
			tv_set_tips.setText(R.string.app_gesture_confirm);
			tv_login_tips.setVisibility(View.VISIBLE);
			break;
		// On a match the pad is locked, the pattern is committed synchronously, and toWhere(1)
		// runs. On a mismatch choosePattern stays set, so the next drawing is compared again
		// against the first one.
		case STEP_3:
			if (confirm) {
				lockPatternView.disableInput();
				tv_login_tips.setVisibility(View.INVISIBLE);
				tv_set_tips.setText(R.string.app_gasture_up);
				editor.putString("lockdata" + username, LockPatternView.patternToString(choosePattern));
				editor.commit();
				toWhere(1);
			} else {
				tv_login_tips.setVisibility(View.VISIBLE);
				lockPatternView.setDisplayMode(DisplayMode.Wrong);
				lockPatternView.enableInput();
				tv_set_tips.setText(R.string.app_again_input_graphics);
			}
			break;
		}
	}

	/**
	 * 解锁后获取profile
	 */
	public void getProfile() {
		// Sends the stored user id (null if absent) with "no_ykt_balance" set to "yes"; the
		// progress dialog stays up until onFinish.
		Config.showProgress(LockActivity.this, R.string.app_logining);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", preferences.getString("userid", null));
		params.put("no_ykt_balance", "yes");
		client.addHeader("Cookie", Config.getSessionId(LockActivity.this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v5/profile", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (statusCode == 200) {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							if (retcode.equals("0000")) {
								// The profile broadcast is limited to this app's package by
								// setPackage.
								Intent intent = new Intent("com.ixnenor.wallet.PROFILE");
								intent.setPackage(getPackageName());
								intent.putExtra("profile", response.toString());
								SharedPreferences sp = LockActivity.this.getApplicationContext().getSharedPreferences("datas", Activity.MODE_PRIVATE);
								SharedPreferences.Editor editor = sp.edit();
								// If "data" or "real_name" is missing, a JSONException is thrown
								// and caught below, so nothing is saved, broadcast or opened. This
								// local editor shadows the field and uses apply, which writes
								// asynchronously.
								editor.putString("currentuser", new JSONObject(response.toString()).getJSONObject("data").getString("real_name"));
								editor.putString("currentuser_profile", new JSONObject(response.toString()).getJSONObject("data").toString());
								editor.apply();

								sendBroadcast(intent);
								intent = new Intent();
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								// Opens the main screen on tab 0 with from set to 27, and then
								// announces the login change to receivers.
								intent.setClass(LockActivity.this, FiveMainActivity.class);
								intent.putExtra("tab_index", 0);
								intent.putExtra("from", 27);
								LockActivity.this.startActivity(intent);

								Intent intent1 = new Intent("com.ixnenor.wallet.LOGIN_OR_LOGOUT");
								LockActivity.this.sendBroadcast(intent1);
								finish();
							} else if (retcode.equals("2002")) {
								Config.reLogin(LockActivity.this);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String error, Throwable e) {
				e.printStackTrace();
				Config.showThrowableMsg(e, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, e, errorResponse);
				Config.showThrowableMsg(e, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	/**
	 * Click handler for the screen's buttons; any id not listed acts as skip through toWhere(0).
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_ignore:
			toWhere(0);
			break;
		// At STEP_2 confirm is still false (reset in STEP_1), so forcing STEP_3 shows the retry
		// prompt. At STEP_3 the first pattern is saved even without a matching second drawing, and
		// then the screen is left.
		case R.id.tv_change:
			if (step == STEP_2) {
				step = STEP_3;
				updateView();
			} else if (step == STEP_3) {
				editor.putString("lockdata" + username, LockPatternView.patternToString(choosePattern));
				editor.commit();
				toWhere(0);
			}
			break;
		case R.id.btn_login:
			String pass = et_login_pass.getText().toString();
			// An empty password is rejected locally, and no connection gives a warning instead of
			// a request.
			if (TextUtils.isEmpty(pass)) {
				Toast.makeText(this, "旧密码不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				if (!Config.hasInternet(LockActivity.this)) {
					Config.showNetWorkWarring(LockActivity.this);
				} else {
					Config.showProgress(LockActivity.this, R.string.app_logining);
					checkPassword(pass);
				}
			}
			break;
		default:
			toWhere(0);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handler = false;
		// Back acts like skip in every mode except 4, where the normal back behaviour closes the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && from != 4) {
			toWhere(0);
			handler = true;
		} else {
			handler = super.onKeyDown(keyCode, event);
		}
		return handler;
	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		// Drawings with fewer than 4 cells are marked wrong, and no step or stored pattern
		// changes.
		if (pattern.size() < 4) {
			Toast.makeText(this, R.string.app_connect_four_point, Toast.LENGTH_LONG).show();
			lockPatternView.setDisplayMode(DisplayMode.Wrong);
		} else {
			if (choosePattern == null) {
				// Keeps a separate copy of the cells, independent of the list the view passes in.
				choosePattern = new ArrayList<LockPatternView.Cell>(pattern);
				// In mode 1, with an unverified stored pattern, this drawing is only a check
				// against the old pattern, so choosePattern is cleared again. A match restarts at
				// STEP_1 with the set prompt, which overrides the kept tip.
				if (from == 1 && !pass_right && !TextUtils.isEmpty(graphics_pass)) {// 判断原手势密码是否正确
					choosePattern = null;
					if (pattern.equals(LockPatternView.stringToPattern(graphics_pass))) {
						pass_right = true;
						step = STEP_1;
						updateView();
						tv_set_tips.setText(R.string.app_please_set_graphics_lock);
					} else {
						lockPatternView.setDisplayMode(DisplayMode.Wrong);
						Toast.makeText(this, R.string.app_old_graphics_wrong, Toast.LENGTH_LONG).show();
					}
				} else {// 修改手势密码或者设置
					step = STEP_2;
					updateView();
				}
			} else {
				// List equality compares the cells one by one in order, so the same cells drawn in
				// a different order count as a mismatch.
				if (choosePattern.equals(pattern)) {
					confirm = true;
				} else {
					confirm = false;
				}
				step = STEP_3;
				updateView();
			}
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
		// Analytics resume call, paired with the one in onPause.
		MobclickAgent.onResume(this);		// 友盟统计回调
        String avatarurl = SharePrefenceManager.getLoginAvaterData(getApplicationContext());
        // The avatar is loaded each time the screen resumes, and only when a login avatar URL is
        // stored.
        if(!TextUtils.isEmpty(avatarurl)) {
            Glide
                    .with(LockActivity.this)
                    .load(avatarurl)
                    .into(mCircleImageView);
        }
	}
}
