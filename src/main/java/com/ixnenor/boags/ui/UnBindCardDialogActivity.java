/*
 * Dialog-style screen that unbinds a bank card after the user enters a six-digit payment password,
 * one character per EditText. passWatcher and delClickListenter move focus forward after a
 * character is typed and back when a box is cleared or delete is pressed in an empty box. The
 * confirm button is enabled only when the sixth box receives a character. On confirm, the six
 * characters are joined and posted with the user id and the card number, which is taken from the
 * "bankcardno" extra in onResume. A "0000" reply toasts success and closes the screen.
 */
package com.ixnenor.boags.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class UnBindCardDialogActivity extends Activity {

	/**
	 * The six boxes in left-to-right order; the focus handlers assume this sequence.
	 */
	EditText et3_pass1;
	EditText et3_pass2;
	EditText et3_pass3;
	EditText et3_pass4;
	EditText et3_pass5;
	EditText et3_pass6;
	private Button btn_cancel;
	Button btn_ok;
	private SharedPreferences preferences;
	String userid;
	String bank_card_no;
	private Intent intent;

	private void initViews() {
		btn_cancel = (Button) findViewById(R.id.ibtn_cancel_ac);
		btn_ok = (Button) findViewById(R.id.btn_confirm_dialog);
		et3_pass1 = (EditText) findViewById(R.id.et3_pass1);
		et3_pass2 = (EditText) findViewById(R.id.et3_pass2);
		et3_pass3 = (EditText) findViewById(R.id.et3_pass3);
		et3_pass4 = (EditText) findViewById(R.id.et3_pass4);
		et3_pass5 = (EditText) findViewById(R.id.et3_pass5);
		et3_pass6 = (EditText) findViewById(R.id.et3_pass6);

		et3_pass1.addTextChangedListener(passWatcher);
		et3_pass2.addTextChangedListener(passWatcher);
		et3_pass3.addTextChangedListener(passWatcher);
		et3_pass4.addTextChangedListener(passWatcher);
		et3_pass5.addTextChangedListener(passWatcher);
		et3_pass6.addTextChangedListener(passWatcher);

		et3_pass1.setOnKeyListener(delClickListenter);
		et3_pass2.setOnKeyListener(delClickListenter);
		et3_pass3.setOnKeyListener(delClickListenter);
		et3_pass4.setOnKeyListener(delClickListenter);
		et3_pass5.setOnKeyListener(delClickListenter);
		et3_pass6.setOnKeyListener(delClickListenter);

		// Stays disabled until passWatcher sees a character typed into the sixth box.
		btn_ok.setEnabled(false);
	}

	// 输入一位后跳到下一格，清空后退回上一格
	TextWatcher passWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// One watcher serves all six boxes, so it finds the edited box by focus rather than
			// from s. For example, typing "3" into focused box 2 moves focus to box 3. Text of
			// length two or more triggers neither branch.
			if (s.toString().length() == 1) {
				if (et3_pass1.isFocused()) {
					et3_pass1.clearFocus();
					et3_pass2.requestFocus();
				} else if (et3_pass2.isFocused()) {
					et3_pass2.clearFocus();
					et3_pass3.requestFocus();
				} else if (et3_pass3.isFocused()) {
					et3_pass3.clearFocus();
					et3_pass4.requestFocus();
				} else if (et3_pass4.isFocused()) {
					et3_pass4.clearFocus();
					et3_pass5.requestFocus();
				} else if (et3_pass5.isFocused()) {
					et3_pass5.clearFocus();
					et3_pass6.requestFocus();
				} else if (et3_pass6.isFocused()) {
					// The last box keeps focus; reaching it with a character is the only point
					// where confirm becomes enabled.
					btn_ok.setEnabled(true);
				}
			} else if (s.toString().length() == 0) {
				if (et3_pass1.isFocused()) {
				} else if (et3_pass2.isFocused()) {
					et3_pass2.clearFocus();
					et3_pass1.requestFocus();
				} else if (et3_pass3.isFocused()) {
					et3_pass3.clearFocus();
					et3_pass2.requestFocus();
				} else if (et3_pass4.isFocused()) {
					et3_pass4.clearFocus();
					et3_pass3.requestFocus();
				} else if (et3_pass5.isFocused()) {
					et3_pass5.clearFocus();
					et3_pass4.requestFocus();
				} else if (et3_pass6.isFocused()) {
					et3_pass6.clearFocus();
					et3_pass5.requestFocus();
					btn_ok.setEnabled(false);
				}

			}
		}

	};

	// 在空格中按删除键时退回上一格
	View.OnKeyListener delClickListenter = new View.OnKeyListener() {
		@Override
		public boolean onKey(View _v, int _keyCode, KeyEvent _event) {
			int id = _v.getId();
			if (_event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				if (((EditText) _v).getText().toString().length() == 0) {
					switch (id) {
					case R.id.et3_pass1:
						break;
					case R.id.et3_pass2:
						et3_pass2.clearFocus();
						et3_pass1.requestFocus();
						break;
					case R.id.et3_pass3:
						et3_pass3.clearFocus();
						et3_pass2.requestFocus();
						break;
					case R.id.et3_pass4:
						et3_pass4.clearFocus();
						et3_pass3.requestFocus();
						break;
					case R.id.et3_pass5:
						et3_pass5.clearFocus();
						et3_pass4.requestFocus();
						break;
					case R.id.et3_pass6:
						et3_pass6.clearFocus();
						et3_pass5.requestFocus();
						break;

					default:
						break;
					}
				}
			}
			return false;
		}

	};
	/**
	 * The caller shows the progress indicator before this runs; onFinish and the failure callbacks
	 * hide it.
	 */
	private void unbindCard(String bankCardNo, String payPassword) {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("bank_card_no", bankCardNo);
		params.put("pay_password", payPassword);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/unbind_card", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Only status 200 is processed, with the same retcode handling as elsewhere:
				// "0000" succeeds, "2002" re-logs in, and any other code toasts "retmsg".
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回码：" + retcode);
							if (retcode.equals("0000")) {
								Toast.makeText(getApplicationContext(), "解除绑定成功！", Toast.LENGTH_SHORT).show();
								// Closing the dialog returns to the screen that launched it.
								finish();
							} else if (retcode.equals("2002")) {
								Config.reLogin(UnBindCardDialogActivity.this);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ibtn_cancel_ac:
			finish();
			break;
		// 解除绑定
		case R.id.btn_confirm_dialog:
			// Example: boxes "1", "2" and four empties join to "12", which has length 2 and gets
			// the six-digit toast; only exactly six characters reach the request.
			String pay_pass = et3_pass1.getText().toString() + et3_pass2.getText().toString()
					+ et3_pass3.getText().toString() + et3_pass4.getText().toString() + et3_pass5.getText().toString()
					+ et3_pass6.getText().toString();
			if (pay_pass.length() == 6) {
				if (!TextUtils.isEmpty(pay_pass)) {
					// Offline, the password stays in the boxes and no request or progress
					// indicator is started.
					if (!Config.hasInternet(UnBindCardDialogActivity.this)) {
						Config.showNetWorkWarring(UnBindCardDialogActivity.this);
					} else {
						Config.showProgress(UnBindCardDialogActivity.this, R.string.unbinding_card);
						unbindCard(bank_card_no, pay_pass);
					}
				}
			} else if (pay_pass.length() == 0) {
				Toast.makeText(UnBindCardDialogActivity.this, "支付密码不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(UnBindCardDialogActivity.this, "支付密码为6位数字！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_unbind_card);
		ExitApplication.getInstance().addActivity(this);
		intent = getIntent();
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		userid = preferences.getString("userid", null);
		initViews();
		// Puts the keyboard on the first box so typing can start immediately.
		Config.showSoftInput(et3_pass1);

		// setFinishOnTouchOutside exists only from API 11; with false, a tap outside the dialog
		// does not dismiss it and lose the typed password.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setFinishOnTouchOutside(false);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the newest intent so that the following onResume reads its "bankcardno" extra
		// instead of the launch intent's.
		this.intent = intent;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Without the extra, bank_card_no keeps its previous value, which is null on first launch.
		if (intent.hasExtra("bankcardno")) {
			bank_card_no = intent.getStringExtra("bankcardno");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity itself, not consumed by a child view, hides the
		// keyboard of whichever view has focus on ACTION_DOWN.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 隐藏键盘
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

}
