/*
 * A base screen for entering an SMS code. Subclasses call showNumber once the layout is set; it
 * shows the number and starts a sixty-second countdown that keeps the retry button disabled. The
 * retry button posts the number to BASE_URL plus the subclass's resendPath, and an accepted answer
 * restarts the countdown. The next button is enabled only for at least four trimmed characters and
 * hands the trimmed code to onNext.
 */
package com.ixnenor.boags.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * The screens where an SMS code sent to a phone number is typed (layout activity_verify_code): the
 * code may be sent again after a minute; what "next" does with the code is each screen's own.
 */
public abstract class VerifyCodeActivity extends XifuBaseActivity {

	protected EditTextWithDel et_verify_code;
	protected Button btn_retry, btn_next;
	protected String mobile = "";
	/**
	 * The latest countdown; onDestroy cancels it so no tick touches the buttons after the screen
	 * is gone.
	 */
	CountDownTimer countDownTimer;

	/** The path that sends the code again. */
	protected abstract String resendPath();

	/** Takes the typed code on. */
	protected abstract void onNext(String verifycode);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_code);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		et_verify_code = (EditTextWithDel) findViewById(R.id.et_verify_code);
		btn_retry = (Button) findViewById(R.id.btn_retry);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_verify_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Example: " 123 " trims to three characters and leaves next disabled, while
				// "1234" enables it.
				btn_next.setEnabled(s.toString().trim().length() >= 4);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/** Shows the number and the title, and starts the countdown to sending again. */
	protected void showNumber(String number, int title) {
		// mobile is stored first because resendCode posts it later. The title and phone views
		// exist only after onCreate has set the layout.
		mobile = number;
		((TextView) findViewById(R.id.tv_title)).setText(title);
		((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.verify_code_sent_to, mobile));
		startCountDown();
	}

	final void startCountDown() {
		btn_retry.setEnabled(false);
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Shows whole seconds left, rounded down: 59500 ms shows 59.
				btn_retry.setText(getString(R.string.retry_after, millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				btn_retry.setEnabled(true);
				btn_retry.setText(R.string.account_resend);
			}
		};
		countDownTimer.start();
	}

	/** Asks for a new code for the same number. */
	public void resendCode() {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		// The session id goes in as a cookie, so the resend runs in the current login session.
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + resendPath(), params, new RetcodeHandler(this) {
			@Override
			protected void onOk(JSONObject response) {
				startCountDown();
			}
		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_retry:
			// With no connection only the network warning shows; the progress dialog and the
			// request happen only when online.
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, R.string.loading_msg_getting_verificationcode);
				resendCode();
			}
			break;
		case R.id.btn_next:
			onNext(et_verify_code.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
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
