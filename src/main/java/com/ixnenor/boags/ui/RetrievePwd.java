/*
 * Starts recovery of a login password by asking the server to send a verification code to a mobile
 * number. initeWidgets enables Next only while the trimmed input is exactly 11 characters long.
 * The click handler checks the number again with Config.isMobileNO and checks for a network
 * connection. It then shows progress and calls RegistByAsyncHttpClientPost, which posts the number
 * to verifycode_forget with the session cookie. On retcode "0000" it opens RetrievePwdNext and
 * passes the number as the "mobile" extra. Retcode "2002" calls Config.reLogin, and any other
 * retcode shows the server's retmsg.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * 找回登陸密碼
 */
public class RetrievePwd extends XifuBaseActivity {

	EditTextWithDel et_phone_num;
	Button btn_next;
	/**
	 * Written by both the watcher (trimmed) and the click handler (untrimmed), so its value
	 * depends on which of them ran last.
	 */
	String phone;
	
	private void initeWidgets() {
		et_phone_num = (EditTextWithDel) findViewById(R.id.et_phone_num);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_phone_num.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				phone = et_phone_num.getText().toString().trim();
				// Length is the only gate here: " 12345678901 " trims to 11 characters and enables
				// Next, while 10 or 12 characters disable it. The content is checked only on
				// click.
				if(TextUtils.isEmpty(phone)||phone.length()!=11){
					btn_next.setEnabled(false);
				}else{
					btn_next.setEnabled(true);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field is read again here without trimming, so Config.isMobileNO sees any
				// surrounding spaces.
				phone = et_phone_num.getText().toString();
				if(!Config.isMobileNO(phone)){
					Toast.makeText(getApplicationContext(),R.string.illegal_phone_number,Toast.LENGTH_SHORT).show();
				}else{
					if(!Config.hasInternet(RetrievePwd.this)){
						Config.showNetWorkWarring(RetrievePwd.this);
					}else{				
						Config.showProgress(RetrievePwd.this, R.string.loading_msg_getting_verificationcode);
						RegistByAsyncHttpClientPost(phone);
					}
				}
				
			}
		});
	}
	
/**
 * mobile is final because the anonymous handler captures it and later puts it into the intent for
 * RetrievePwdNext.
 */
public void RegistByAsyncHttpClientPost(final String mobile){
		
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		client.addHeader("Cookie", Config.getSessionId(RetrievePwd.this));
		client.setTimeout(60*1000);
		client.post(Config.BASE_URL + "/app/v4/verifycode_forget", params, new JsonHttpResponseHandler() {
			
			// These callbacks have no @Override annotation, but their signatures match
			// JsonHttpResponseHandler's, so they still override it and run.
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable,getApplicationContext());
	        }

			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
				super.onFailure(statusCode, headers, throwable, response);
				Config.hideProgress();
				Config.showThrowableMsg(throwable,getApplicationContext());
			}
			// The handler runs onFinish after both success and failure, so the progress shown
			// before the request is cleared even when onSuccess does nothing.
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
			
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Only HTTP 200 is handled, and a reply without retcode is ignored silently.
				if(statusCode==HttpStatus.SC_OK){
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					try {
						if(response.has("retcode")){
							String retcode = response.getString("retcode");
							Config.putLog("返回碼："+retcode);
							if(retcode.equals("0000")){
								Config.putLog(response.toString());
								Intent intent = new Intent(RetrievePwd.this, RetrievePwdNext.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								// The number travels to RetrievePwdNext as the "mobile" extra;
								// nothing else is passed to that screen.
								intent.putExtra("mobile",mobile);
								startActivity(intent);	
								
							}else if(retcode.equals("2002")){
								Config.reLogin(RetrievePwd.this);
							}else{
								Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// A JSONException, such as a missing retmsg, is only printed, leaving the
						// user on this screen with no message.
						e.printStackTrace();
					}
				}
			}
			
		});
	}

	public void onClickEvent(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_pwd);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		// initeWidgets assigns et_phone_num, so it must run before the following soft-input call,
		// which would otherwise receive null.
		initeWidgets();
		//彈出軟鍵盤
		Config.showSoftInput(et_phone_num);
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

	/**
	 * 觸屏事件 觸碰其它處收起軟鍵盤
	 * 
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A touch that reaches the activity with no focused view leaves the keyboard
			// unchanged, because getCurrentFocus returns null then.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

}
