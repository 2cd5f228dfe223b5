/*
 * Collects the new phone number. Next is enabled only at 11 characters. On click the number must
 * pass Config.isMobileNO and differ from the "oldMobile" extra, and it is then posted to the
 * verifycode endpoint with the session cookie. On retcode "0000" the number goes to
 * AlterNewPhoneVerActivity. When the optional "verifycode" extra is missing or empty, this screen
 * shows step2 and the next screen is passed step3.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class AlterNewPhoneActivity extends XifuBaseActivity {
	EditTextWithDel et_number;
	Button btn_next;
	/**
	 * verifycode is only tested for emptiness; strNumber holds the trimmed input kept current by
	 * numberWatcher, and onClickEvent validates and sends that value.
	 */
	String verifycode = "", strNumber = "";
	/**
	 * Stays empty when no "oldMobile" extra is given, in which case the same-number check only
	 * matches an empty input.
	 */
	private String oldMoblie = "";
	private TextView tv_step;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_newphone);
		Intent intent = getIntent();
		Config.setMIUITitle(AlterNewPhoneActivity.this);
		ExitApplication.getInstance().addActivity(AlterNewPhoneActivity.this);
		if (intent.hasExtra("verifycode")) {
			verifycode = intent.getStringExtra("verifycode");
		}
		if (intent.hasExtra("oldMobile")) {
			oldMoblie = intent.getStringExtra("oldMobile");
		}
		// Must run before the step label is set, because tv_step is assigned inside initViews.
		initViews();
		if (TextUtils.isEmpty(verifycode)) {
			tv_step.setText(R.string.step2);
		}
	}

	public void initViews() {
		et_number = (EditTextWithDel) findViewById(R.id.et_numer);
		btn_next = (Button) findViewById(R.id.btn_next);
		tv_step = (TextView) findViewById(R.id.tv_step);
		et_number.addTextChangedListener(numberWatcher);
	}

	TextWatcher numberWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			strNumber = et_number.getText().toString().trim();
			// Example: at 10 characters Next stays disabled and the 11th enables it; the number
			// format itself is checked only on click.
			if (s.length() == 11) {
				btn_next.setEnabled(true);
			} else {
				btn_next.setEnabled(false);
			}
		}
	};

	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_next:

			Config.putLog("XXXXXXXXXXXX 修改手机号码");

			if (Config.isMobileNO(strNumber)) {
				// Compared ignoring case with the old number; a match shows a toast and sends
				// nothing.
				if (oldMoblie.equalsIgnoreCase(strNumber)) {
					Toast.makeText(AlterNewPhoneActivity.this, R.string.oldphone_can_not,
							Toast.LENGTH_SHORT).show();
				} else {
					if (Config.hasInternet(AlterNewPhoneActivity.this)) {
						Config.showProgress(AlterNewPhoneActivity.this, 2131558698);
						registByAsyncHttpClientPost(strNumber);
					} else {
						Config.showNetWorkWarring(AlterNewPhoneActivity.this);
					}
				}

			} else {
				Toast.makeText(AlterNewPhoneActivity.this, R.string.es_pattern,
						Toast.LENGTH_SHORT).show(); // 请输入正确的手机号码
			}
			break;
		default:
			break;
		}
	}

	public void registByAsyncHttpClientPost(final String mobile) {
		// The client is built here by hand, with a Cookie header from Config.getSessionId and a
		// 60000 ms (60 s) timeout.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(AlterNewPhoneActivity.this
				.getApplicationContext());
		params.put("mobile", mobile);
		client.addHeader("Cookie", Config.getSessionId(AlterNewPhoneActivity.this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/verifycode", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								AlterNewPhoneActivity.this.getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								AlterNewPhoneActivity.this.getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							final JSONObject response) {
						// "0000" opens the next screen, "2002" re-logs in through Config, and any
						// other code shows "retmsg". Replies without "retcode", or with a status
						// other than 200, only end with onFinish hiding the progress.
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器注册连接成功YYYYYYYYYYYY");
							try {
								if (response.has("retcode")) {
									String retcode = response.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										Config.putLog(response.toString());
										Intent intent = new Intent(
												AlterNewPhoneActivity.this,
												AlterNewPhoneVerActivity.class);
										intent.putExtra("strNumber", mobile);
										// The R.string.step3 resource id is passed as an int extra
										// only when verifycode is empty, matching the step2 label
										// shown here.
										if (TextUtils.isEmpty(verifycode)) {
											intent.putExtra("step", R.string.step3);
										}
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										// This screen is not finished, so going back returns here
										// with the number still entered.
										startActivity(intent);
									} else if (retcode.equals("2002")) {
										Config.reLogin(AlterNewPhoneActivity.this);
									} else {
										String retmsg = response
												.getString("retmsg");
										Toast.makeText(
												AlterNewPhoneActivity.this
														.getApplicationContext(),
												retmsg, Toast.LENGTH_SHORT).show();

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
