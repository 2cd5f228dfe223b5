/*
 * Identity check used before changing the phone number. The user types an ID number, a real name
 * and a student number, and inputWatcher strips spaces and enables OK only when all three are
 * valid by length. On click the values are posted to verify_cert_info. The JSON reply then leads
 * to AlterNewPhoneActivity with the stored username as the old number, to a re-login, to a toast,
 * or to popDialog. errorTimes carries rejected attempts across requests for the life of this
 * activity instance.
 */
package com.ixnenor.boags.ui.alter_phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class AlterMobileIdActivity extends XifuBaseActivity {
	/**
	 * et_id holds the ID number, et_name the real name and et_num the student number; initViews
	 * binds them to the et_username, et_name and et_mobile layout ids.
	 */
	EditTextWithDel et_id, et_name, et_num;
	Button btn_ok;
	/**
	 * Read from the "datas" shared preferences in onCreate and handed to the next screen as its
	 * "oldMobile" extra.
	 */
	String username = "";
	//错误次数
	int errorTimes = 0;
		
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.btn_ok:
			// The request is sent only when Config reports a connection; the progress shown next
			// is hidden again by the handler's onFinish or failure callbacks.
			if (Config.hasInternet(AlterMobileIdActivity.this)) {
				//身份验证
				Config.showProgress(AlterMobileIdActivity.this, 2131558698);
				//身份信息验证
				String certNo = et_id.getText().toString().replace(" ", "");
				String realName = et_name.getText().toString().replace(" ", "");
				String studentNo = et_num.getText().toString().replace(" ", "");
				verifyInfos(certNo, realName, studentNo);
			} else {
				Config.showNetWorkWarring(AlterMobileIdActivity.this);
			}
			break;
			
		case R.id.btn_back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_mobile_id);
		Config.setMIUITitle(AlterMobileIdActivity.this);
		ExitApplication.getInstance().addActivity(AlterMobileIdActivity.this);
		SharedPreferences sp = getSharedPreferences("datas",
				Context.MODE_PRIVATE);
		username = sp.getString("username", "");
		initViews();
	}

	/**
	 * 绑定控件
	 * */
	private void initViews() {
		et_name = (EditTextWithDel) findViewById(R.id.et_name);
		et_num = (EditTextWithDel) findViewById(R.id.et_mobile);
		et_id = (EditTextWithDel) findViewById(R.id.et_username);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		
		et_id.addTextChangedListener(inputWatcher);
		et_num.addTextChangedListener(inputWatcher);
		et_name.addTextChangedListener(inputWatcher);
		Config.showSoftInput(et_name);
	}

	/**
	 * 二次验证输入信息的正确性
	 * */
	public void verifyInfos(String certNo, String realName, String studentNo) {

		// Posts the three values plus whatever Config.addOSInfo puts in the params, and handles
		// the JSON reply in the callbacks below.
		AsyncHttpClient client = Config.getHttpClientWithParams(AlterMobileIdActivity.this, true);
		RequestParams params = Config.addOSInfo(AlterMobileIdActivity.this.getApplicationContext());
		params.put("cert_no", certNo);
		params.put("real_name", realName);
		params.put("stuempno", studentNo);
		client.post(Config.BASE_URL + "/withdraw/app/v3/verify_cert_info",params,new JsonHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
				e.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(e, AlterMobileIdActivity.this.getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, e, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(e, AlterMobileIdActivity.this.getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					// Only HTTP 200 replies that contain "retcode" are handled. "0000" with a data
					// object proceeds, "2002" calls Config.reLogin, and any other code shows
					// "retmsg" as a toast.
					if(statusCode == 200) {
						Config.putLog(response.toString());
						try {
							if (response.has("retcode")) {
								String retcode = response.getString("retcode");
								if (retcode.equals("0000")) {
									if (response.has("data")) {
										JSONObject data = response.getJSONObject("data");
										// A missing "status" or "binded" becomes -1, so none of
										// the branches below fire and no dialog appears.
										int status = data.has("status")?data.getInt("status"):-1;
										int binded = data.has("binded")?data.getInt("binded"):-1;
										// binded 0 is checked before status and ends the flow with
										// a dialog that closes this screen.
										if(binded == 0) {
											popDialog("验证身份信息失败，请选择其它校验方式", true);
											return;
										}

										if(status == 1) {
											//跳转到下一个页面，并传 旧手机号 参数
											Intent intent = new Intent();
											intent.putExtra("oldMobile", username);
											intent.setClass(AlterMobileIdActivity.this, AlterNewPhoneActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											startActivity(intent);
											finish();
										}else if(status == 0) {
											errorTimes ++;
											if(errorTimes < 3) {
												popDialog("身份信息有误，请重新输入！", false);
											} else {
												popDialog("身份信息有误，你可以选择其它校验方式！", true);
												errorTimes = 0;
											}
										}
									}
								}else if(retcode.equals("2002")) {
									Config.reLogin(AlterMobileIdActivity.this);
								}else {
									String retmsg = response.getString("retmsg");
									Toast.makeText(AlterMobileIdActivity.this.getApplicationContext(), retmsg, Toast.LENGTH_SHORT).show();
								}
							}
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
			}
		});

	}

	/**
	 * 监听身份信息，如果三项信息填写正确，那么确定按钮做相应的改变
	 * */
	TextWatcher inputWatcher = new TextWatcher() {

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
			// Spaces are removed in place by clearing and re-appending. Both edits re-enter this
			// watcher, but the nested calls find no spaces, so the recursion stops there.
			String text = s.toString();  
			if (text.contains(" ")) {  
				s.clear();  
				String temp = text.replaceAll(" ", "");  
				s.append(temp);  
			}

			String tempID = et_id.getText().toString().replace(" ", "");
			String tempName = et_name.getText().toString().replace(" ", "");
			String tempNum = et_num.getText().toString().replace(" ", "");

			// Example: an ID of exactly 18 characters with a non-empty name and student number
			// enables OK. An ID of 17 or 19 characters, or any empty field, disables it.
			if (tempID.length() == 18 && tempName.length() > 0 && tempNum.length() > 0) {
				btn_ok.setEnabled(true);
			} else {
				btn_ok.setEnabled(false);
			}
		}
	};


	/**
	 * 根据不同的错误产生不同的提示消息
	 * */
	final void popDialog(String errorMsg, final Boolean isBack) {
		// isBack true closes the screen on the positive button. isBack false clears all three
		// fields, which through inputWatcher disables OK again. Touching outside does not dismiss
		// the dialog.
		Dialog mDialog = new AlertDialog.Builder(AlterMobileIdActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.warm_tip).setMessage(errorMsg)
				.setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (isBack) {
							finish();
						} else {
							//清空用户信息输入框，重新输入
							et_id.setText("");
							et_name.setText("");
							et_num.setText("");
						}
					}
				}).create();
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
	}


	/**
	 * 点击键盘以外的区域自动影藏键盘
	 * */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Runs for touches no view consumed. On ACTION_DOWN the keyboard is hidden, but only if a
		// focused view with a window token exists.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(getCurrentFocus() != null
					&&getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(AlterMobileIdActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(AlterMobileIdActivity.this);
	}

}
