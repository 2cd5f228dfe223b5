/*
 * The Next button is enabled only while the trimmed input has eleven characters. A click then
 * checks the number with Config.isMobileNO and checks network access, stores the invite code,
 * shows progress and requests an SMS code. On an ok answer through RetcodeHandler,
 * RegistPhoneVerify opens with the number, and this screen stays open underneath. The activity
 * also registers itself with ExitApplication and reports pause and resume to the analytics agent.
 */
package com.ixnenor.boags.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.RetcodeHandler;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * First step of registration: the phone number, to which an SMS code is sent, and an optional
 * invite code; RegistPhoneVerify takes the number on.
 */
public class RegistActivity extends XifuBaseActivity {

	EditTextWithDel et_phone;
	Button btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because the platform requires window features to be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		et_phone = (EditTextWithDel) findViewById(R.id.et_phone);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the length is checked here: "1381234567a" has eleven characters and enables
				// the button, and isMobileNO rejects it on click. Spaces inside the input count,
				// since trim only strips the ends.
				btn_next.setEnabled(s.toString().trim().length() == 11);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		Config.showSoftInput(et_phone);
	}

	public void getVerifyCode(final String mobile) {
		// A new client is created for each request, carrying the session cookie and a 60-second
		// timeout (60 * 1000 ms).
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/verifycode", params, new RetcodeHandler(this) {
			@Override
			protected void onOk(JSONObject response) {
				// Runs only for a retcode that RetcodeHandler treats as ok, and passes the number
				// the code was requested for.
				Intent intent = new Intent(RegistActivity.this, RegistPhoneVerify.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra("mobile", mobile);
				startActivity(intent);
			}
		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_next:
			String phone = et_phone.getText().toString().trim();
			if (!Config.isMobileNO(phone)) {
				Toast.makeText(getApplicationContext(), R.string.illegal_phone_number, Toast.LENGTH_SHORT).show();
			} else if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				// the optional invite code, committed by SetLoginPasswordActivity after sign-up
				getSharedPreferences("datas", MODE_PRIVATE).edit()
						.putString("ivt_code", ((EditText) findViewById(R.id.et_invite)).getText().toString().trim()).commit();
				// Shown before the request starts; getVerifyCode itself does not show it.
				Config.showProgress(this, R.string.loading_msg_getting_verificationcode);
				getVerifyCode(phone);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so the analytics agent can time the visit to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
