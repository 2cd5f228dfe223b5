/*
 * Collects a six-digit payment password through six one-character fields, posts it to the server
 * for checking, and on success opens a follow-up screen chosen by the "from" extra. onCreate reads
 * the stored userid and the "from" extra, then initViews attaches passWatcher and
 * delClickListenter to all six fields. These two listeners move focus forward as digits are typed
 * and backward on deletion, and enable btn_next once the sixth field is filled. onClickEvent joins
 * the fields and, if they total six characters and a network is available, shows progress and
 * calls VerifyPayPassword. Its handler then opens the next screen, hands off to re-login, or
 * clears the fields for another try.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class PayPasswordVerify extends XifuBaseActivity {
	SharedPreferences preferences;
	/**
	 * String resource id for the progress dialog text, set in onCreate from the "from" value
	 * before any request can be sent.
	 */
	private int load_text;
	/**
	 * Stays 0 unless the intent carries "from"; 25 routes success to SmallDenseFreeActivity, and
	 * any other value routes to PayPasswordSetActivity to reset the password.
	 */
	int from=0;
	private TextView tv_tips,tv_title;
	/**
	 * Read from the "datas" preferences in onCreate; it is an empty string if nothing was stored.
	 */
	String userid;
	EditText et1_pass1,et1_pass2,et1_pass3,et1_pass4,et1_pass5,et1_pass6;
	Button btn_next;
	/**
	 * 密码验证
	 * @param pwd
	 */
	private void VerifyPayPassword(final String pwd){
		 // The request carries the OS info params from Config, userid, the entered password and
		 // the session cookie, with a 60 second timeout.
		 AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		 RequestParams params = Config.addOSInfo(getApplicationContext());
		 params.put("userid", userid);
		 params.put("pay_password", pwd);
		 client.addHeader("Cookie", Config.getSessionId(this));
		 client.setTimeout(60*1000);
		  client.post(Config.BASE_URL + "/app/v4/verify_paypassword", params,new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
					// Only status 200 is handled, and a body without "retcode" is ignored, leaving
					// the typed digits in place.
					if (statusCode == 200){
						Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
						Config.putLog(response.toString());
						try {
							if (response.has("retcode")) {
								String code = response.getString("retcode");
								Config.putLog("返回碼：" + code);
								//success
								if (code.equals("0000")) {
									// Both destinations receive the verified password as
									// "oldPass". The 25 path also gets it as "pay_password", and
									// the reset path gets from=4. This activity is not finished,
									// so it stays underneath.
									Intent intent=new Intent();
									intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

									if(from==25){
										intent.setClass(PayPasswordVerify.this, SmallDenseFreeActivity.class);
										intent.putExtra("pay_password", pwd);
									}else{
										Toast.makeText(getApplicationContext(), "密码验证通过，请重设密码！", Toast.LENGTH_SHORT).show();
										intent.setClass(PayPasswordVerify.this, PayPasswordSetActivity.class);
										intent.putExtra("from", 4);
									}
									intent.putExtra("oldPass", pwd);
									startActivity(intent);
								} else if(code.equals("2002")){
									// Code 2002 goes to Config.reLogin instead of being treated as
									// a wrong password.
									Config.reLogin(PayPasswordVerify.this);
								}
								else {
									// failed
									//提示并清空已输入密码
									et1_pass1.setText("");
									// Any other code clears every field. requestFocus comes after
									// the clearing because each setText("") runs passWatcher,
									// which may move focus back one field. btn_next is disabled so
									// all six digits must be entered again.
									et1_pass2.setText("");
									et1_pass3.setText("");
									et1_pass4.setText("");
									et1_pass5.setText("");
									et1_pass6.setText("");
									et1_pass1.requestFocus();
									btn_next.setEnabled(false);
									Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
								}
							}
	                    	} catch (Exception e) {
	                    		// A missing "retmsg" or other JSON error ends up here; onFinish
	                    		// still hides the progress dialog.
	                    		e.printStackTrace();
	                    	}
						}
				}
				@Override
				public void onFailure(int statusCode,Header[] headers,String responseString,Throwable throwable) {
					Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
					throwable.printStackTrace();
					Config.hideProgress();
					Config.showThrowableMsg(throwable, getApplicationContext());
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,Throwable e, JSONObject errorResponse) {
					Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
					super.onFailure(statusCode, headers, e, errorResponse);
					Config.hideProgress();
					Config.showThrowableMsg(e, getApplicationContext());
				}
				@Override
				public void onFinish() {
					// onFinish runs after success too, and is the only place progress is hidden on
					// the success path.
					super.onFinish();
					Config.hideProgress();
				}
		});
	}
	/**
	 * 初始化页面
	 */
	private void initViews() {
		// Must run after setContentView. The same watcher and key listener serve all six fields
		// and tell them apart by focus or view id.
		et1_pass1=(EditText)findViewById(R.id.et1_pass1);
	    et1_pass2=(EditText)findViewById(R.id.et1_pass2);
	    et1_pass3=(EditText)findViewById(R.id.et1_pass3);
	    et1_pass4=(EditText)findViewById(R.id.et1_pass4);
	    et1_pass5=(EditText)findViewById(R.id.et1_pass5);
	    et1_pass6=(EditText)findViewById(R.id.et1_pass6);
	    btn_next=(Button)findViewById(R.id.btn_next);
	    tv_tips=(TextView)findViewById(R.id.tv_tips);
	    tv_title=(TextView)findViewById(R.id.txt_title);
	    et1_pass1.addTextChangedListener(passWatcher);
	    et1_pass2.addTextChangedListener(passWatcher);
	    et1_pass3.addTextChangedListener(passWatcher);
	    et1_pass4.addTextChangedListener(passWatcher);
	    et1_pass5.addTextChangedListener(passWatcher);
	    et1_pass6.addTextChangedListener(passWatcher);
	    //删除键按钮
	    et1_pass1.setOnKeyListener(delClickListenter);
	    et1_pass2.setOnKeyListener(delClickListenter);
	    et1_pass3.setOnKeyListener(delClickListenter);
	    et1_pass4.setOnKeyListener(delClickListenter);
	    et1_pass5.setOnKeyListener(delClickListenter);
	    et1_pass6.setOnKeyListener(delClickListenter);
	}
	
	/**
	 * When delete is pressed in a field that is already empty, focus moves to the previous field.
	 * For example, an empty et1_pass4 sends focus to et1_pass3, whose digit is left in place. It
	 * returns false so the EditText still handles the key itself.
	 */
	OnKeyListener delClickListenter=new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			int id=v.getId();
			EditText txtView=(EditText)v;
			if(event.getKeyCode()==KeyEvent.KEYCODE_DEL){
				String sText=txtView.getText().toString();
				if(sText.length()==0){
					switch (id) {
					case R.id.et1_pass6:
						et1_pass6.clearFocus();
						et1_pass5.requestFocus();
						break;
					case R.id.et1_pass5:
						et1_pass5.clearFocus();
						et1_pass4.requestFocus();
						break;
					case R.id.et1_pass4:
						et1_pass4.clearFocus();
						et1_pass3.requestFocus();
						break;
					case R.id.et1_pass3:
						et1_pass3.clearFocus();
						et1_pass2.requestFocus();
						break;
					case R.id.et1_pass2:
						et1_pass2.clearFocus();
						et1_pass1.requestFocus();
						break;
					case R.id.et1_pass1:
						break;
					default:
						break;
					}
				}
			}
			return false;
		}
	};
	//监听输入框的变化，以此进行焦点切换
	TextWatcher passWatcher=new TextWatcher() {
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
			// Which field changed is found from focus, not from the Editable. Typing "3" into
			// et1_pass2 gives len 1 and moves focus to et1_pass3.
			int len=s.toString().length();
			if(len==1){
				if(et1_pass1.isFocused()){
					et1_pass1.clearFocus();
					et1_pass2.requestFocus();
					return ;
				}else if(et1_pass2.isFocused()){
					et1_pass2.clearFocus();
					et1_pass3.requestFocus();
					return ;
				}else if(et1_pass3.isFocused()){
					et1_pass3.clearFocus();
					et1_pass4.requestFocus();
					return ;
				}else if(et1_pass4.isFocused()){
					et1_pass4.clearFocus();
					et1_pass5.requestFocus();
					return ;
				}else if(et1_pass5.isFocused()){
					et1_pass5.clearFocus();
					et1_pass6.requestFocus();
					return ;
				}else if(et1_pass6.isFocused()){
					//隐藏键盘
					btn_next.setEnabled(true);
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et1_pass6.getWindowToken(), 0);
					return ;
				}
			}
			else if(len==0){
				//不是第一个空值，删除时
				if(!et1_pass1.isFocused()){
					// Emptying a field moves focus back one field; emptying et1_pass6 also
					// disables btn_next. Emptying et1_pass1 changes nothing.
					if(et1_pass2.isFocused()){
						et1_pass2.clearFocus();
						et1_pass1.requestFocus();
						return ;
					}else if(et1_pass3.isFocused()){
						et1_pass3.clearFocus();
						et1_pass2.requestFocus();
						return ;
					}else if(et1_pass4.isFocused()){
						et1_pass4.clearFocus();
						et1_pass3.requestFocus();
						return ;
					}else if(et1_pass5.isFocused()){
						et1_pass5.clearFocus();
						et1_pass4.requestFocus();
						return ;
					}else if(et1_pass6.isFocused()){
						et1_pass6.clearFocus();
						et1_pass5.requestFocus();
						btn_next.setEnabled(false);
						return ;
					}
				}
				
			}
		}
	};
		
	public void onClickEvent(View v) {
			switch (v.getId()) {
			case R.id.btn_goback:
				finish();
				break;
			case R.id.btn_next:
				String pass1=et1_pass1.getText().toString();
				String pass2=et1_pass2.getText().toString();
				String pass3=et1_pass3.getText().toString();
				String pass4=et1_pass4.getText().toString();
				String pass5=et1_pass5.getText().toString();
				String pass6=et1_pass6.getText().toString();
				// The six fields are joined in order; for example "1","2","3","4","5","" gives
				// "12345".
				String pass=pass1+pass2+pass3+pass4+pass5+pass6;
				Config.putLog("<<<<<<<<密码>>>>>>>>>>>");
				// A five-character result such as "12345" fails this check and shows the toast.
				// The check counts characters only and does not test that they are digits.
				if(pass.trim().length()!=6){
					Toast.makeText(PayPasswordVerify.this, "支付密码为6位数字！", Toast.LENGTH_SHORT).show();
				}
				else if(!Config.hasInternet(this)){
					Config.showNetWorkWarring(this);
				}else{
					// Progress is shown before the request and hidden by the handler's onFinish or
					// onFailure.
					Config.showProgress(this, load_text);
					VerifyPayPassword(pass);
				}
				break;
			default:
				break;
			}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_password_verify);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		 // Mode 0 is MODE_PRIVATE.
		 preferences= getSharedPreferences("datas", 0);
		 userid =  preferences.getString("userid", "").toString();
		Intent intent=getIntent();
		if(intent.hasExtra("from")){
			from=intent.getIntExtra("from", 0);
		}
		// initViews must come before the title and tips updates below, because it assigns tv_title
		// and tv_tips.
		initViews();
		// The 25 path keeps the layout's own tips text; the other path replaces it with the bank
		// card tip.
		if(from==25){
			tv_title.setText(R.string.pay_password_verify_title);
			load_text=R.string.load_text_verify;
		}else{
			tv_title.setText(R.string.set_zhifu_pwd);
			load_text=R.string.load_text_pay;
			tv_tips.setText(R.string.tips_verify_bank_card);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause(){
		super.onPause();
	    MobclickAgent.onPause(this);
	}

}
