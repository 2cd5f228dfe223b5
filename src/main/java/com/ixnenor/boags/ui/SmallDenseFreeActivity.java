/*
 * Lets a signed-in user turn password-free small payments on or off and pick a limit of 50, 100,
 * 150 or 200. Each resume fetches the profile from the server; parseProfile copies its flag and
 * limit into isNoPassword, server_amount and amount, then redraws the switch and option buttons.
 * Sliding the switch closed clears amount and, when the server flag is "yes", posts a disable
 * request. Leaving by the next button or the back key compares amount with server_amount: a
 * different, non-zero amount posts an enable request, otherwise it goes straight to
 * PaySettingActivity. Every request sends the stored userid and a session cookie.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.SlideSwitch;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class SmallDenseFreeActivity extends XifuBaseActivity {
	/**
	 * Read from the "datas" preferences in onCreate; null if no "userid" was ever stored there.
	 */
	private String userid;
	private RadioButton rb;
	/**
	 * Currently chosen limit, with 0 meaning switched off. It is written by the option buttons,
	 * the switch listener and parseProfile, and read when leaving the screen.
	 */
	int amount = 0;
	/**
	 * Limit last known to be saved on the server: set by parseProfile, reset to 0 after a
	 * successful disable, and compared with amount to decide whether leaving needs an enable
	 * request.
	 */
	private int server_amount = 0;

	RelativeLayout rl_options;

	private String text = "";

	/**
	 * The first shows the formatted limit text while the switch is on; the second is shown instead
	 * while it is off.
	 */
	TextView tv_small_dense_free, tv_small_dense_free_off;

	private Button btn_rmb_fifty;
	private Button btn_rmb_hundred;
	private Button btn_rmb_hundred_fifty;
	private Button btn_rmb_two_hundred;

	private SlideSwitch mSlideSwitchView;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Taken from the launching intent's "pay_password" extra and stays null if the extra is
	 * absent.
	 */
	private String pay_password;

	/* options button click of amount */
	View.OnClickListener optionsClickEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewid = v.getId();
			Drawable selected = getResources().getDrawable(
					R.drawable.option_select_sel);
			selected.setBounds(0, 0, selected.getMinimumWidth(),
					selected.getMinimumHeight());
			Drawable unselected = getResources().getDrawable(
					R.drawable.option_select);
			unselected.setBounds(0, 0, unselected.getMinimumWidth(),
					unselected.getMinimumHeight());
			// Maps the clicked button to its limit; any other id leaves amount as it was, and
			// invalidateOption redraws from whatever amount holds.
			switch (viewid) {
			case R.id.btn_rmb_fifty_sd:
				amount = 50;
				break;
			case R.id.btn_rmb_hundred_sd:
				amount = 100;
				break;
			case R.id.btn_rmb_hundred_fifty_sd:
				amount = 150;
				break;
			case R.id.btn_rmb_two_hundred_sd:
				amount = 200;
				break;
			default:
				break;
			}
			invalidateOption();
		}
	};

	/** 关闭小额免密 */
	final void close_no_password() {
		// Posts the disable request. The progress dialog is shown by the switch's close callback,
		// and onFinish hides it whatever the outcome.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/disable_no_password",
				params, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only 200 responses are read. A retcode of "0000" is success, "2002"
						// sends the user to log in again, and any other code shows retmsg. A body
						// without retcode does nothing.
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcmd = response.getString("retcode");
									Config.putLog("返回碼：" + retcmd);
									if (retcmd.equals("0000")) {
										Toast.makeText(
												getApplicationContext(),
												"小额免密关闭成功",
												Toast.LENGTH_SHORT).show();
										// With the flag now "no", a later close sends no second
										// request. Because server_amount is 0, reopening the
										// switch (amount becomes 200) makes leaving post an enable
										// request.
										isNoPassword = "no";
										server_amount = 0;
										// Notifies any receiver registered for this action that
										// the payment settings changed.
										Intent intent = new Intent(
												"com.ixnenor.wallet.BALANCE_CHANGE");
										Config.putLog("发送广播");
										sendBroadcast(intent);
									} else if (retcmd.equals("2002")) {
										Config.reLogin(SmallDenseFreeActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String res, Throwable t) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						t.printStackTrace();
						Config.showThrowableMsg(t, getApplicationContext());

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable t, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, t, errorResponse);
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

				});

	}

	/**
	 * Puts the selected drawable on the button whose limit equals amount and the unselected one on
	 * the other three. Any other value, such as 0 or a server limit like 300, leaves all four
	 * unselected. For example, amount 150 highlights only the third button.
	 */
	final void invalidateOption() {
		Drawable selected = getResources().getDrawable(
				R.drawable.option_select_sel);
		// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
		// icons would have zero size.
		selected.setBounds(0, 0, selected.getMinimumWidth(),
				selected.getMinimumHeight());
		Drawable unselected = getResources().getDrawable(
				R.drawable.option_select);
		unselected.setBounds(0, 0, unselected.getMinimumWidth(),
				unselected.getMinimumHeight());
		switch (amount) {
		case 50:
			btn_rmb_fifty.setCompoundDrawables(null, selected, null, null);
			btn_rmb_hundred
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred_fifty.setCompoundDrawables(null, unselected, null,
					null);
			btn_rmb_two_hundred.setCompoundDrawables(null, unselected, null,
					null);
			break;
		case 100:
			btn_rmb_fifty
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred.setCompoundDrawables(null, selected, null, null);
			btn_rmb_hundred_fifty.setCompoundDrawables(null, unselected, null,
					null);
			btn_rmb_two_hundred.setCompoundDrawables(null, unselected, null,
					null);
			break;
		case 150:
			btn_rmb_fifty
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred_fifty.setCompoundDrawables(null, selected, null,
					null);
			btn_rmb_two_hundred.setCompoundDrawables(null, unselected, null,
					null);
			break;
		case 200:
			btn_rmb_fifty
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred_fifty.setCompoundDrawables(null, unselected, null,
					null);
			btn_rmb_two_hundred.setCompoundDrawables(null, selected, null, null);
			break;
		default:
			btn_rmb_fifty
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred
					.setCompoundDrawables(null, unselected, null, null);
			btn_rmb_hundred_fifty.setCompoundDrawables(null, unselected, null,
					null);
			btn_rmb_two_hundred.setCompoundDrawables(null, unselected, null,
					null);
			break;
		}
		String str = getResources().getString(R.string.no_pwd_limit_desc);
		// no_pwd_limit_desc must accept one integer argument; amount is formatted into it even
		// when it is 0.
		tv_small_dense_free.setText(String.format(str, amount));
	}

	/**
	 * The parameter amount hides the field; callers pass the field, so the server receives the
	 * currently chosen limit together with the pay password.
	 */
	private void open_no_password(int amount, String pay_password_) {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("amount", amount);
		params.put("pay_password", pay_password_);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/enable_no_password",
				params, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcmd = response.getString("retcode");
									Config.putLog("返回碼：" + retcmd);
									// On success the next screen is opened, the change is
									// broadcast and this activity finishes. server_amount is not
									// updated because the screen is closing.
									if (retcmd.equals("0000")) {
										Toast.makeText(SmallDenseFreeActivity.this,
												"设置小额免密成功！",
												Toast.LENGTH_SHORT).show();
										Intent paysettingactivity = new Intent(
												SmallDenseFreeActivity.this, PaySettingActivity.class);
										// FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint from
										// being called on this activity for a launch the user did
										// not trigger.
										paysettingactivity
												.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										SmallDenseFreeActivity.this
												.startActivity(paysettingactivity);

										Intent intent = new Intent(
												"com.ixnenor.wallet.BALANCE_CHANGE");
										Config.putLog("发送广播");
										sendBroadcast(intent);

										finish();

									} else if (retcmd.equals("2002")) {
										Config.reLogin(SmallDenseFreeActivity.this);
									} else {
										// On a rejected code the activity stays open, so the user
										// can pick again and retry by leaving once more.
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg") + ",设置失败",
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String res, Throwable t) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						t.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable t, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, t, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

				});

	}

	/**
	 * The flag "yes", compared ignoring case, shows the options and loads nopassword_amount into
	 * both server_amount and amount, so leaving unchanged sends nothing. Any other flag hides the
	 * options and turns the switch off but leaves amount as it was.
	 */
	final void parseProfile(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");

			// isNoPassword is assigned before nopassword_amount is read. If that key is missing,
			// the flag is already "yes" while amount and the view stay unchanged and the exception
			// is printed.
			isNoPassword = data.getString("is_nopassword");
			Config.putLog(response);
			if (isNoPassword.equalsIgnoreCase("yes")) {
				rl_options.setVisibility(View.VISIBLE);
				tv_small_dense_free.setVisibility(View.VISIBLE);
				tv_small_dense_free_off.setVisibility(View.GONE);
				server_amount = data.getInt("nopassword_amount");
				amount = server_amount;
				invalidateOption();
				mSlideSwitchView.setState(true);
			} else {
				rl_options.setVisibility(View.GONE);
				tv_small_dense_free.setVisibility(View.GONE);
				tv_small_dense_free_off.setVisibility(View.VISIBLE);
				mSlideSwitchView.setState(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds "yes"/"no" from the server, or "no" after a successful disable. It is null until the
	 * first profile loads, and the close callback's "yes".equalsIgnoreCase check tolerates that.
	 */
	String isNoPassword;

	/**
	 * Asks the v5 profile endpoint, with no_ykt_balance set to "yes", for the current settings. A
	 * "0000" reply is handed to parseProfile. Called on every resume, so returning from another
	 * screen reloads the state.
	 */
	public void getProfile() {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("no_ykt_balance", "yes");
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v5/profile", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器连接成功YY一卡通充值YYYYYYYYYY");
							try {
								if (response.has("retcode")) {
									String retcmd = response.getString("retcode");
									Config.putLog("返回碼：" + retcmd);
									if (retcmd.equals("0000")) {
										parseProfile(response);
									} else if (retcmd.equals("2002")) {
										Config.reLogin(SmallDenseFreeActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String res, Throwable t) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						t.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable t, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, t, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

				});
	}

	public void initwidget() {
		mSlideSwitchView = ((SlideSwitch) this
				.findViewById(R.id.slide_switch_sd));
		// The switch starts on while the options stay hidden; the profile reply sets the real
		// state.
		mSlideSwitchView.setState(true);

		rl_options = (RelativeLayout) findViewById(R.id.rl_options_sd);
		rl_options.setVisibility(View.GONE);
		tv_small_dense_free = (TextView) this
				.findViewById(R.id.tv_btn_open_enable_sd);
		tv_small_dense_free_off = (TextView) this.findViewById(R.id.tv_sd);
		tv_small_dense_free.setVisibility(View.GONE);
		btn_rmb_fifty = (Button) this.findViewById(R.id.btn_rmb_fifty_sd);
		btn_rmb_hundred = (Button) this.findViewById(R.id.btn_rmb_hundred_sd);
		btn_rmb_hundred_fifty = (Button) this
				.findViewById(R.id.btn_rmb_hundred_fifty_sd);
		btn_rmb_two_hundred = (Button) this
				.findViewById(R.id.btn_rmb_two_hundred_sd);

		btn_rmb_fifty.setOnClickListener(optionsClickEvent);
		btn_rmb_hundred.setOnClickListener(optionsClickEvent);
		btn_rmb_hundred_fifty.setOnClickListener(optionsClickEvent);
		btn_rmb_two_hundred.setOnClickListener(optionsClickEvent);

		mSlideSwitchView.setSlideListener(new SlideSwitch.SlideListener() {
			public void open() {
				rl_options.setVisibility(View.VISIBLE);
				tv_small_dense_free.setVisibility(View.VISIBLE);
				tv_small_dense_free_off.setVisibility(View.GONE);
				// Opening with nothing chosen defaults to the largest limit, 200. A limit that is
				// already set, for example from the server, is kept.
				if (amount == 0) amount = 200;
				invalidateOption();
			}

			public void close() {
				rl_options.setVisibility(View.GONE);
				tv_small_dense_free.setVisibility(View.GONE);
				tv_small_dense_free_off.setVisibility(View.VISIBLE);
				// Zeroing amount before any request means leaving after a close goes straight to
				// PaySettingActivity without an enable request.
				amount = 0;
				invalidateOption();
				// only ask the server to disable it when it is currently enabled
				if ("yes".equalsIgnoreCase(isNoPassword)) {
					if (!Config.hasInternet(SmallDenseFreeActivity.this)) {
						Config.showNetWorkWarring(SmallDenseFreeActivity.this);
					} else {
						Config.showProgress(SmallDenseFreeActivity.this,
								R.string.commiting_humanwords);
						close_no_password();
					}
				}
			}
		});
	}

	/**
	 * For bt_next, amount 0 or an amount equal to server_amount just moves on to
	 * PaySettingActivity. For example, with server 100 and 150 chosen, an enable request is posted
	 * and the screen stays until it succeeds.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {

		case R.id.bt_next:

			if (amount == 0) {
				Intent paysettingactivity = new Intent(this,
						PaySettingActivity.class);
				paysettingactivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				this.startActivity(paysettingactivity);
				finish();
			} else if (amount != server_amount) {
				open_no_password(amount, pay_password);
				Config.putLog("设置--免密金额最大为" + amount);
			} else {
				Intent paysettingactivity = new Intent(this,
						PaySettingActivity.class);
				paysettingactivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				this.startActivity(paysettingactivity);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_small_dense_free);
		Config.setMIUITitle(this);

		ExitApplication.getInstance().addActivity(this);

		preferences = getSharedPreferences("datas", Activity.MODE_PRIVATE);
		editor = preferences.edit();

		userid = preferences.getString("userid", null);

		Intent intent = getIntent();
		// Without the extra, pay_password stays null and later enable requests carry no usable
		// password.
		if (intent.hasExtra("pay_password")) {
			pay_password = intent.getStringExtra("pay_password");
		}

		initwidget();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key repeats the bt_next decision and returns true, so the default back handling
		// never finishes the activity while an enable request is pending.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (amount == 0) {
				Intent paysettingactivity = new Intent(this,
						PaySettingActivity.class);
				paysettingactivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				this.startActivity(paysettingactivity);
				finish();
			} else if (amount != server_amount) {
				open_no_password(amount, pay_password);
				Config.putLog("设置--免密金额最大为-" + amount);
			} else {
				Intent paysettingactivity = new Intent(this,
						PaySettingActivity.class);
				paysettingactivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				this.startActivity(paysettingactivity);
				finish();
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// MobclickAgent analytics expects onPause and onResume to be called in pairs for page and
		// session statistics.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// Without network it only warns, and the default view stays: switch on, options hidden,
		// amount unchanged.
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
		} else {
			Config.showProgress(this, R.string.loading_humanwords);
			getProfile();
		}

	}

}
