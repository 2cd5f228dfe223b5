package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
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
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.borrow.BorrowJieJuRunActivity;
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
 * Changing the number on this phone: the SMS code sent to the current number ("strNumber") is
 * typed here (and may be sent again after a minute), then AlterNewPhoneActivity asks for the new
 * number. From a loan ("isborrow", BorrowWayActivity) the code confirms the loan, which is applied
 * for with the loan's extras, and the loan receipt comes next.
 */
public class AlterPhoneVolidateActivity extends XifuBaseActivity {

	EditTextWithDel et_verify_code;
	Button btn_retry, btn_next;
	String mobile = "";
	CountDownTimer mc;
	boolean isborrow;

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
		isborrow = getIntent().getBooleanExtra("isborrow", false);
		((TextView) findViewById(R.id.tv_title)).setText(isborrow ? R.string.borrow_verify_title : R.string.title_alter_phone);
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
		client.post(Config.BASE_URL + (isborrow ? "/loan/app/v3/create_verifycode" : "/app/v4/verifycode_forget"), params, new JsonHttpResponseHandler() {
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
						Config.reLogin(AlterPhoneVolidateActivity.this);
					} else {
						Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** Applies for the loan with the extras of BorrowWayActivity and the code; the receipt follows. */
	public void applyLoan(String verifycode) {
		Intent extras = getIntent();
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		for (String key : new String[] { "apply_amount", "card_no", "repayment_type", "installments", "pay_passwd" }) {
			params.put(key, extras.getStringExtra(key));
		}
		params.put("verifycode", verifycode);
		client.post(Config.BASE_URL + "/loan/app/v3/apply", params, new JsonHttpResponseHandler() {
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
						JSONObject data = response.getJSONObject("data");
						Intent intent = new Intent(AlterPhoneVolidateActivity.this, BorrowJieJuRunActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						intent.putExtra("order_no", data.optString("order_no"));
						intent.putExtra("status", data.optString("status"));
						intent.putExtra("loan_receipt", data.optString("loan_receipt"));
						intent.putExtra("retmsg", response.optString("retmsg"));
						startActivity(intent);
					} else if (retcode.equals("2002")) {
						Config.reLogin(AlterPhoneVolidateActivity.this);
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
			if (isborrow) {
				if (!Config.hasInternet(this)) {
					Config.showNetWorkWarring(this);
				} else {
					Config.showProgress(this, R.string.loading);
					applyLoan(et_verify_code.getText().toString().trim());
				}
				break;
			}
			Intent intent = new Intent(this, AlterNewPhoneActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.putExtra("oldMobile", mobile);
			intent.putExtra("verifycode", et_verify_code.getText().toString().trim());
			startActivity(intent);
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
