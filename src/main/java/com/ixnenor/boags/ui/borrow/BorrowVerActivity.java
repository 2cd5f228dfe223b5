/*
 * Drives a phone verification screen: the user enters a phone number, taps resend to request an
 * SMS code, types the code, and can go on only once the agreement box is ticked. A resend click
 * posts a message to the handler, which restarts a 60-second countdown on the resend button and
 * sends the number to the server. A separate method posts number, user id and code to the
 * change-mobile endpoint. Both requests attach the session cookie and OS info from Config and read
 * the server's retcode: 0000 is success, 2002 forces a re-login, and any other value shows retmsg.
 */
package com.ixnenor.boags.ui.borrow;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.loan.XiaoEDStatusActivity;
import com.ixnenor.boags.ui.set.SetActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 手机绑定短信发送
 *
 */
public class BorrowVerActivity extends XifuBaseActivity {
	EditText et_phone = null;
	EditText et_verify_code = null;
	Button btn_retry = null;
	Button btn_next = null;
	/**
	 * Holds the running resend countdown so that a later resend can cancel it; it stays null until
	 * the first resend.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Agreement checkbox that gates the next button in onClickEvent.
	 */
	private CheckBox cb_aggre;

	/**
	 * Must run after setContentView because it looks up views in the inflated layout; attaching
	 * codeWatcher here makes the next button follow the length of the code.
	 */
	private void initViews() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_verify_code = (EditText) findViewById(R.id.et_verify_code);
		btn_retry = (Button) findViewById(R.id.btn_retry);
		btn_next = (Button) findViewById(R.id.btn_next);
		cb_aggre = (CheckBox) findViewById(R.id.cb_aggre);
		et_verify_code.addTextChangedListener(codeWatcher);

	}

	/**
	 * Posts phone, user id and code with the session cookie; the progress indicator is hidden in
	 * onFinish and in both failure callbacks, so every outcome clears it.
	 */
	public void VerifyByAsyncHttpClientPost(final String user_id,
			final String phone, final String code) {
		AsyncHttpClient httpClient = new AsyncHttpClient(
				Config.getSchemeRegistry());
		com.loopj.android.http.RequestParams entity = Config
				.addOSInfo(getApplicationContext());
		entity.put("mobile", phone);
		entity.put("userid", user_id);
		entity.put("verifycode", code);
		httpClient.addHeader("Cookie", Config.getSessionId(this));

		// 设置连接超时为60秒
		httpClient.setTimeout(60000);
		String url = Config.BASE_URL + "/app/v4/change_mobile";
		httpClient.post(url, entity, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Config.putLog("-----服务器连接失敗JSONObject-----YYY" + statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Config.putLog("-----服务器连接失敗-----YYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Only a 200 response body is examined; a body without retcode does nothing, and a
				// missing retmsg makes getString throw inside the try, where it is only printed.
				if (statusCode == 200) {
					Config.putLog("-----服务器连接成功-----YYY");
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							if (retcode.equals("0000")) {
								Intent intent = new Intent();
								intent.setClass(BorrowVerActivity.this,
										SetActivity.class);
								// This flag stops this activity's onUserLeaveHint from firing when
								// the settings screen opens.
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
							} else if (retcode.equals("2002")) {
								Config.reLogin(BorrowVerActivity.this);
							} else {
								Toast.makeText(getApplicationContext(),
										response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					

				}

			}

		});
	}

	/**
	 * 监听器
	 * @param v
	 */
	public void onClickEvent(View v) {
		// Dispatches by view id; ids not listed fall to the default branch and do nothing.
		switch (v.getId()) {
		case R.id.btn_back_gg:
			finish();
			break;
		case R.id.tv_see_loan:// 查看借据
			Toast.makeText(getBaseContext(), "查看借据", Toast.LENGTH_LONG).show();
			break;

	case R.id.btn_next:
			// An unticked agreement box returns early with a toast, so no navigation happens.
			if(!cb_aggre.isChecked()){
				Toast.makeText(this, "未通过协议不能放款", Toast.LENGTH_LONG).show();
				return;
			}

			Intent intent = new Intent(this, XiaoEDStatusActivity.class);// 借款状态
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			break;
				// 重发按钮
		case R.id.btn_retry:
			// Resend goes through the handler only when the phone field is non-empty; the number's
			// format is not checked here.
			if (!TextUtils.isEmpty(et_phone.getText().toString())) {
				handler.sendEmptyMessage(0x0011);

			} else {
				Toast.makeText(getApplicationContext(), "请填写手机号码",Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	/*
	 * 短信验证时候填写验证码前4位才可以点击下一步按钮
	 */
	TextWatcher codeWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Turns next on once the code has at least 4 characters: "123" keeps it disabled and
			// "1234" enables it.
			if(!TextUtils.isEmpty(et_verify_code.getText().toString())){
				if(et_verify_code.getText().toString().length()>=4){
					btn_next.setEnabled(true);
				}else{
					btn_next.setEnabled(false);
				}
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	/**
	 * Created on the thread that constructs the activity, so handleMessage and the timer callbacks
	 * update views on the UI thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0x0011) {
				// Each resend builds and starts a new 60 s timer ticking once per second; the
				// previous countDownTimer is cancelled first.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				countDownTimer = new CountDownTimer(60 * 1000, 1000) {
					@Override
					public void onFinish() {
						btn_retry.setEnabled(true);
						btn_retry.setText(R.string.btn_retry);
						btn_retry.setTextColor(Color.parseColor("#0e7ffc"));
					}

					@Override
					public void onTick(long millisUntilFinished) {
						// Integer division drops the partial second, so 59,400 ms left shows as
						// "59 S后重发".
						btn_retry.setText(millisUntilFinished/ 1000 + " S后重发");
						btn_retry.setTextColor(Color.parseColor("#a1a1a1"));
					}
				};
				countDownTimer.start();
				// The countdown starts before the request is sent, so the button counts down even
				// when the request fails.
				registByAsyncHttpClientPost(et_phone.getText().toString());
			};
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features cannot be changed after content is added, so this call must come before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_borrow_ver);
		initViews();
	}

	protected void onPause() {
		super.onPause();
		// The pause and resume calls to MobclickAgent come in pairs, so the analytics session for
		// this screen opens and closes along with its visibility.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Requests an SMS code for regtel; on retcode 0000 it only logs the response, because the
	 * handler has already started the countdown.
	 */
	public void registByAsyncHttpClientPost(final String regtel) {
		AsyncHttpClient httpClient = new AsyncHttpClient(
				Config.getSchemeRegistry());
		com.loopj.android.http.RequestParams entity = Config
				.addOSInfo(getApplicationContext());
		entity.put("mobile", regtel);
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		String url = Config.BASE_URL + "/app/v4/verifycode_bank_mobile";
		httpClient.post(url, entity, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (statusCode == 200) {
					Config.putLog("-----服务器连接成功-----YYY");
					try {
						if (response.has("retcode")) {
							String rtcode = response.getString("retcode");
							Config.putLog("返回碼：" + rtcode);
							if (rtcode.equals("0000")) {
								Config.putLog(response.toString());
							} else if (rtcode.equals("2002")) {
								Config.reLogin(BorrowVerActivity.this);
							} else {
								Toast.makeText(getApplicationContext(),response.getString("retmsg"),Toast.LENGTH_SHORT).show();
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
