/*
 * Claims a grant once bank-card verification has finished. onCreate keeps the prj_key extra. A tap
 * on the result button (after a connectivity check) posts the same claim request that
 * GrantStateActivity sends. A successful claim opens OrderDetails with matching extras, retcode
 * "2002" sends the user to log in again, and other codes show the server's retmsg. Back does not
 * return to the previous screen; it opens GrantMainActivity.
 */
package com.ixnenor.boags.ui.grant;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.ordercenter.OrderDetails;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class GrantVerifyBankResultActivity extends XifuBaseActivity {
	private Intent extra_intent;
	/**
	 * Overwritten in onCreate by getStringExtra, which gives null rather than this empty default
	 * when the extra is missing.
	 */
	private String prj_key = "";

	/**
	 * Posts prj_key with the OS info params and the session cookie. Progress is hidden in onFinish
	 * and in each failure path.
	 */
	private void requestGrant() {
		AsyncHttpClient asyncHttpClient = Config
				.getHttpClientWithParams(this, true);
		String url = Config.GRANT_GET_MONRY_URL;
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("prj_key", prj_key);

		asyncHttpClient.addHeader("Cookie", Config.getSessionId(this));
		// 1000 * 60 = 60000 ms, the same one-minute timeout GrantStateActivity uses.
		asyncHttpClient.setTimeout(1000 * 60);
		asyncHttpClient.post(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
						+ statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// Only HTTP 200 is handled, and bodies without a retcode key are ignored.
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							String result = response.getString("retcode");
							Intent intent = new Intent();
							if (result.equals("0000")) {
								intent.setClass(
										GrantVerifyBankResultActivity.this,
										OrderDetails.class);
								// The data object is fetched once and reused. A missing field
								// throws, the catch below swallows it, and the screen stays open.
								JSONObject content = response
										.getJSONObject("data");
								intent.putExtra("confirm_time",
										content.getString("confirm_time"));
								intent.putExtra("prj_name",
										content.getString("prj_name"));
								intent.putExtra("confirm_type",
										content.getString("confirm_type"));
								intent.putExtra("amount",
										content.getString("amount"));
								intent.putExtra("status", 3);
								intent.putExtra("from", 21);
								intent.putExtra("busi_type", 101);
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
								finish();
							} else if (result.equals("2002")) {
								Config.reLogin(GrantVerifyBankResultActivity.this);
							} else {
								Toast.makeText(getApplicationContext(),
										response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
								Config.hideProgress();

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
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grant_bindcard_result_layout);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		extra_intent = getIntent();
		prj_key = extra_intent.getStringExtra("prj_key");

	}

	/**
	 * Dispatches on view id. The back arrow only finishes, while the result button shows progress
	 * before calling requestGrant.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.common_title_left_btn:
			finish();
			break;
		case R.id.btnBankRsult:
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, R.string.progressbar_message);
				Config.putLog("======" + prj_key);
				requestGrant();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed by returning true, so super never sees it and only this explicit jump
		// to GrantMainActivity takes place. Other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, GrantMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			finish();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking, paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
