/*
 * Handles the reply to the verification-code request from AlterPhoneActivity. Failures print the
 * error, hide the progress dialog and show a message. On success, retcode "0000" opens
 * AlterPhoneVolidateActivity with the number that was sent, and "2002" calls Config.reLogin. Any
 * other code shows the server's retmsg.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.widget.Toast;

import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class VerifyCodeHandler extends JsonHttpResponseHandler {
	final AlterPhoneActivity activity;
	private final String phoneNumber;

	VerifyCodeHandler(AlterPhoneActivity activity, final String paramNumber) {
		this.activity = activity;
		this.phoneNumber = paramNumber;
	}

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		Config.hideProgress();
		Config.showThrowableMsg(throwable, this.activity.getApplicationContext());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+ statusCode);
		super.onFailure(statusCode, headers, throwable, errorResponse);
		Config.hideProgress();
		Config.showThrowableMsg(throwable, this.activity.getApplicationContext());
	}

	@Override
	public void onFinish() {
		// onFinish runs after success or failure, so the progress dialog is hidden on every
		// outcome, including the success path, which does not hide it itself.
		super.onFinish();
		Config.hideProgress();
	}

	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
		// A non-200 status or a body without retcode ends here and shows no message.
		if (statusCode == 200) {
			Config.putLog("XXXXXXXXXXXY服务器注册连接成功YYYYYYYYYYYY");
			try {
				if (response.has("retcode")) {
					String retcode = response.getString("retcode");
					Config.putLog("返回碼：" + retcode);
					if (retcode.equals("0000")) {
						Config.putLog(response.toString());
						Intent intent = new Intent(this.activity, AlterPhoneVolidateActivity.class);
						intent.putExtra("strNumber", this.phoneNumber);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						this.activity.startActivity(intent);
					} else if (retcode.equals("2002")) {
						Config.reLogin(this.activity);
					} else {
						// Duration 0 is Toast.LENGTH_SHORT; if retmsg is missing, getString throws
						// and the catch below only prints it.
						Toast.makeText(this.activity.getApplicationContext(), response.getString("retmsg"), 0).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
