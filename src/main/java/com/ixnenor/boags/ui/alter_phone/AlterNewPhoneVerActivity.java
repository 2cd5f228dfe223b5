package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.XifuBaseActivity;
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
 * Last step of a phone change: the SMS code sent to the new number ("strNumber") is typed here and
 * the change is sent; on success the new number becomes the login name (the gesture lock, kept per
 * login name, moves with it) and the security settings come back.
 */
public class AlterNewPhoneVerActivity extends XifuBaseActivity {

	EditTextWithDel et_verify_code;
	Button btn_retry, btn_next;
	String mobile = "";
	CountDownTimer mc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_code);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		if (getIntent().hasExtra("strNumber")) {
			mobile = getIntent().getStringExtra("strNumber");
		}
		((TextView) findViewById(R.id.tv_title)).setText(R.string.title_alter_phone);
		((TextView) findViewById(R.id.tv_step)).setText(getIntent().getIntExtra("step", R.string.step4));
		((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.verify_code_sent_to, mobile));
		et_verify_code = (EditTextWithDel) findViewById(R.id.et_verify_code);
		btn_retry = (Button) findViewById(R.id.btn_retry);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_verify_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				btn_next.setEnabled(s.toString().trim().length() >= 4);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		startCountDown();
	}

	final void startCountDown() {
		btn_retry.setEnabled(false);
		mc = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				btn_retry.setText(getString(R.string.retry_after, millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				btn_retry.setEnabled(true);
				btn_retry.setText(R.string.account_resend);
			}
		};
		mc.start();
	}

	/** Asks for a new code for the same number. */
	public void resendCode() {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/verifycode", params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					String retcode = response.getString("retcode");
					if (retcode.equals("0000")) {
						startCountDown();
					} else if (retcode.equals("2002")) {
						Config.reLogin(AlterNewPhoneVerActivity.this);
					} else {
						Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** Sends the new number with its code. */
	public void changeMobile(String verifycode) {
		final SharedPreferences preferences = getSharedPreferences("datas", MODE_PRIVATE);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		params.put("userid", preferences.getString("userid", ""));
		params.put("verifycode", verifycode);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/change_mobile", params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					String retcode = response.getString("retcode");
					if (retcode.equals("0000")) {
						String oldName = preferences.getString("username", "");
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("username", mobile);
						if (preferences.contains("lockdata" + oldName)) {
							editor.putString("lockdata" + mobile, preferences.getString("lockdata" + oldName, ""));
							editor.remove("lockdata" + oldName);
						}
						editor.commit();
						String profile = ProFileEntity.getData(getApplicationContext());
						if (profile.length() > 0) {
							ProFileEntity.setData(getApplicationContext(), new JSONObject(profile).put("mobile", mobile).toString());
						}
						Toast.makeText(getApplicationContext(), R.string.alter_phone_success, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(AlterNewPhoneVerActivity.this, SecuritySettingActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					} else if (retcode.equals("2002")) {
						Config.reLogin(AlterNewPhoneVerActivity.this);
					} else {
						Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_retry:
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, R.string.loading_msg_getting_verificationcode);
				resendCode();
			}
			break;
		case R.id.btn_next:
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, R.string.loading);
				changeMobile(et_verify_code.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mc != null) {
			mc.cancel();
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
		MobclickAgent.onResume(this);
	}
}
