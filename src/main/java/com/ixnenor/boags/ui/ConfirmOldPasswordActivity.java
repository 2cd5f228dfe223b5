/*
 * Lets the user re-enter their login password and has the server check it before moving on to the
 * next step of one of three flows. The integer extra "from" is read in onCreate and chosen once: 1
 * opens the new-password page, 2 opens the lock screen and 3 opens the new-phone page. It also
 * sets the title, tip, hint and progress text. Typing enables the OK button and stores the trimmed
 * text in oldpassword. onClickEvent checks connectivity, shows progress and calls checkPassword.
 * checkPassword posts userid and password and routes on the returned retcode.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ixnenor.boags.ui.alter_phone.AlterNewPhoneActivity;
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
 * 验证旧密码的页面，用于修改密码、锁定屏幕，以及修改手机号页面
 * @from 表示哪个页面跳转过来的， 1表示修改密码， 2表示锁定屏幕 3表示修改手机号页面
 * */
public class ConfirmOldPasswordActivity extends XifuBaseActivity {
	/**
	 * Opened from the "datas" file, and used only in onCreate to read userid and username;
	 * username is later forwarded as oldMobile when from is 3.
	 */
	SharedPreferences preferences;
	/**
	 * Falls back to 0 when the extra is missing; then no branch in onCreate matches, so the
	 * layout's default texts and the pswd_changing progress text stay.
	 */
	int from=0;//表示道哪个页面，：1.2.3 表示来自修改密码页面、锁定屏幕和修改手机号码页面。
	EditTextWithDel et_old_pass;
	Button btn_ok;
	/**
	 * Holds the trimmed field text, refreshed on every edit; checkPassword sends it and the
	 * from==1 route forwards it to the next page.
	 */
	String oldpassword;
	String userid;
	String username;
	/**
	 * A string resource id shown in the progress dialog during the check; it is set to
	 * pswd_changing before initViews and replaced by each of the from 1, 2 and 3 branches.
	 */
	private int load_text;
	private TextView tv_title;
	private TextView tv_tips;
	private TextView tv_step;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is added, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_old_password);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		from=getIntent().getIntExtra("from", 0);
		preferences=getSharedPreferences("datas", MODE_PRIVATE);
		userid=preferences.getString("userid", "").toString();
		username = preferences.getString("username", "");
		load_text=R.string.pswd_changing;
		// The from branches below dereference tv_tips, tv_title, et_old_pass and tv_step, so the
		// views must be bound first.
		initViews();
		// For example, from=2 shows the tip, switches the title to lock_sreen and uses
		// checking_info as the progress text.
		if(from==1){
			tv_tips.setVisibility(View.GONE);
			load_text=R.string.checking_old_password;
		}else if(from==2){
			tv_tips.setVisibility(View.VISIBLE);
			load_text=R.string.checking_info;
			tv_title.setText(R.string.lock_sreen);
			et_old_pass.setHint(R.string.hint_old_login_password);
		}else if(from==3){
			tv_tips.setVisibility(View.VISIBLE);
			tv_tips.setText(R.string.hint_old_login_password);
			load_text=R.string.checking_info;
			tv_title.setText(R.string.mobile_title);
			et_old_pass.setHint(R.string.hint_old_login_password);
			tv_step.setText(R.string.alter_step_three_title);
		}
	}
	private void initViews() {
		et_old_pass=(EditTextWithDel) findViewById(R.id.et_old_pass);
		btn_ok=(Button) findViewById(R.id.btn_ok);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_tips=(TextView) findViewById(R.id.tv_tips);
		tv_step=(TextView) findViewById(R.id.tv_step);
		et_old_pass.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Trimming means whitespace-only input keeps OK disabled; because this field is
				// what the request sends, the password is always the last trimmed text.
				oldpassword=et_old_pass.getText().toString().trim();
				if (!TextUtils.isEmpty(oldpassword)){
					btn_ok.setEnabled(true);
				}else{
					btn_ok.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	/**
	 * Only btn_ok starts a request, and only when the connectivity check passes; the progress
	 * shown here is hidden by the response handler.
	 */
	public void onClickEvent(View v){
		switch (v.getId()) {
		case R.id.btn_return:
			finish();
			break;
		case R.id.btn_ok:
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, load_text);
				checkPassword();
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * 校验密码
	 * */
	private void checkPassword() {
		// A fresh client per check, carrying the session cookie and a 60 000 ms (1000*60) timeout.
		AsyncHttpClient client=new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("password", oldpassword);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(1000*60);
		client.post(Config.BASE_URL + "/app/v4/check_login_password", params, new JsonHttpResponseHandler(){
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// A success callback with another status, or a body without retcode, does nothing
				// here; onFinish still hides the progress.
				if (statusCode==200){
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")){
							String code = response.getString("retcode");
							Config.putLog("返回碼："+code);
							if(code.equals("0000")){
								Intent intent=new Intent();
								// FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from triggering
								// onUserLeaveHint on the current activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								if (from==1){
									intent.setClass(ConfirmOldPasswordActivity.this, RepeatLoginPwdNewActivity.class);
									intent.putExtra("oldpassword", oldpassword);
								} else if (from==2){
									intent.setClass(ConfirmOldPasswordActivity.this, LockActivity.class);
									// The lock screen receives from=4 rather than this page's own
									// value.
									intent.putExtra("from", 4);
								}else if(from==3){
									intent.setClass(ConfirmOldPasswordActivity.this, AlterNewPhoneActivity.class);
									intent.putExtra("oldMobile", username);
								}
								startActivity(intent);
							}else if(code.equals("2002")){
								// Code "2002" goes to Config.reLogin; any other code shows the
								// server's retmsg.
								Config.reLogin(ConfirmOldPasswordActivity.this);
							}else{
								Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}
			
			// Failure overload for non-JSON bodies; it and the JSON overload below both hide the
			// progress and show the throwable's message.
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			};
			
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				// onFinish runs after either success or failure, so the progress is hidden on
				// every path, including the silent ones above.
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics tracks page time by pairing this onPause call with onResume below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
