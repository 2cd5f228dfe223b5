/*
 * Handles the reply to BorrowActivity.verifyPwd. With retcode "0000" it reads data.status: status
 * 1 opens BorrowWayActivity with the verified password, the current amount text and the activity's
 * card_no, and any other status shows a wrong-password toast. Other retcodes show retmsg. Failures
 * show the error, and onFinish hides the progress dialog.
 */
package com.ixnenor.boags.ui.borrow;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class PayPasswdHandler extends JsonHttpResponseHandler {
	final BorrowActivity activity;
	private final String payPasswd;
	
	PayPasswdHandler(BorrowActivity activity, final String paramPasswd) {
		this.activity = activity;  this.payPasswd = paramPasswd;
	}
	
	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
		throwable.printStackTrace();
		Config.showThrowableMsg(throwable, this.activity.getApplicationContext());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		Config.showThrowableMsg(throwable, this.activity.getApplicationContext());
	}

	@Override
	public void onFinish() {
		super.onFinish();
		Config.hideProgress();
	}
	
	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
		try {
			if (statusCode == 200 && response.has("retcode")) {
				String retcode = response.getString("retcode");
				if (retcode.equals("0000")) {
					JSONObject data = new JSONObject(response.getString("data"));
					int status = data.getInt("status");
					if(status ==1){
						Intent intent = new Intent(this.activity, BorrowWayActivity.class);
						// The amount and card are read from the activity when the reply arrives,
						// not when the request was sent. The 100 and MAX_AMOUNT limits checked by
						// btn_ok are not applied on this path.
						if(TextUtils.isEmpty(this.activity.et_money.getText().toString())){
							Toast.makeText(this.activity.getApplicationContext(), "请填写借款金额", Toast.LENGTH_LONG).show();
						}else{
							this.activity.apply_amount = this.activity.et_money.getText().toString();
							intent.putExtra("card_no", this.activity.card_no);
							intent.putExtra("pay_passwd", payPasswd);
							intent.putExtra("apply_amount", this.activity.apply_amount);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							 
							this.activity.startActivity(intent);
						}
					}else{
						Toast.makeText(this.activity.getBaseContext(), "支付密码错误", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(this.activity.getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
