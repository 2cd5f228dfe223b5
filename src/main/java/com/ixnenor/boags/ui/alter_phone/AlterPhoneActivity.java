/*
 * Lets the user enter a phone number and asks the server to send a verification code for it.
 * PhoneNumberWatcher keeps strNumber in step with the input field and enables the next button.
 * onClickEvent validates the number, shows a progress dialog and calls
 * registByAsyncHttpClientPost, which posts the number with the session cookie. VerifyCodeHandler
 * receives the reply, hides the dialog and, on success, opens AlterPhoneVolidateActivity with the
 * number.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.os.Bundle;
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
import com.loopj.android.http.RequestParams;

public class AlterPhoneActivity extends XifuBaseActivity{
	
	EditTextWithDel et_number;
	Button btn_next;

	/**
	 * Trimmed text of et_number, written by PhoneNumberWatcher on every edit; it stays null until
	 * the field first changes.
	 */
	String strNumber;
	
	private String installments;
	private String pay_passwd;
	private String card_no;
	private String repayment_type;
	private String apply_amount;
	
	private TextView tv_page;
	private TextView tv_title;
	
	private String username;
	
	public void onClickEvent(View v) {
		switch(v.getId()){
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_next:
			Config.putLog("XXXXXXXXXXXX 修改手机号码");
			if(Config.isMobileNO(strNumber)){
				// When Config.IS_BORROW_VER is false, the entered number must also equal username,
				// ignoring case; any other valid number only gets the wrong_num toast.
				if(Config.IS_BORROW_VER){
					if (!Config.hasInternet(this)) {
						Config.showNetWorkWarring(this);
						return;
					}
					Config.showProgress(this, R.string.bar_loading);
					registByAsyncHttpClientPost(strNumber);
				}else{
					if(username.equalsIgnoreCase(strNumber)){
						if (!Config.hasInternet(this)) {
							Config.showNetWorkWarring(this);
							return;
						}
						Config.showProgress(this, R.string.bar_loading);
						registByAsyncHttpClientPost(strNumber);
					}else{
						Toast.makeText(this, R.string.wrong_num, Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				Toast.makeText(this, R.string.input_phone_tips, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password_1);
		Config.setMIUITitle(this);
		
		ExitApplication.getInstance().addActivity(this);
		
		Intent intent = getIntent();
		
		initViews();
		tv_page.setVisibility(View.VISIBLE);
		
		tv_title.setText(R.string.title_alter_phone);
		if(intent.hasExtra("username")){
			username = intent.getStringExtra("username");
		}
	}
	
	/**
	 * Created during field initialisation, before onCreate runs, and attached in initViews once
	 * et_number has been looked up.
	 */
	TextWatcher phoneWatcher = new PhoneNumberWatcher(this);
	
	private void initViews() {
		et_number = (EditTextWithDel) findViewById(R.id.et_number);
		btn_next  = (Button) findViewById(R.id.btn_next);
		
		tv_title = (TextView)findViewById(R.id.title);
		tv_page = (TextView)findViewById(R.id.tv_page);

		et_number.addTextChangedListener(phoneWatcher);
	}
	
	
	public void registByAsyncHttpClientPost(String strNumber) {
		AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams rp = Config.addOSInfo(this.getApplicationContext());
		rp.put("mobile", strNumber);
		
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(60000);
		// The handler keeps the number that was sent, so the next screen gets that value even if
		// the field is edited while the request is pending.
		httpClient.post(Config.BASE_URL + "/app/v4/verifycode_forget", rp, new VerifyCodeHandler(this, strNumber));
	}

	
	
}
