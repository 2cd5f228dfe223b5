/*
 * Shows a credit line and sends the user on to borrowing or repayment. onCreate reads the user id
 * from preferences and posts a credit-amount query; its response fills three formatted totals
 * through the handler and is also kept raw. Either action button checks the network, shows a
 * progress dialog and requests the profile. A "0000" profile is broadcast within the app and
 * passed to checkCard, which opens the borrow or repay screen with both JSON responses when a bank
 * card is bound, or offers card binding otherwise. Each request hides its progress dialog in
 * onFinish.
 */
package com.ixnenor.boags.ui.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.borrow.BorrowActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class XihaPayShowActivity extends XihaPayBaseActivity {

	private static String URL = Config.BASE_URL + Config.XIHA_URL_CREDIT_AMOUNT;
	private List<BankCard> list = new ArrayList<BankCard>();
	TextView mMainTxtId, mRemainTxtId, mCanUseTxtId;
	String mDateFromServer;
	String mMainCount, mRemainCount, mCanUseCount;
	private Button mUseMoneyBtn, mGiveMoneyBtn;
	private ImageView iv_info;
	public String profile_data;
	private String userid;
	/**
	 * Message 1 fills the three amount texts and, having no break, falls into case 2 to hide the
	 * progress; message 2 only hides it.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mMainTxtId.setText(mMainCount);
				mRemainTxtId.setText(mRemainCount);
				mCanUseTxtId.setText(mCanUseCount);
			case 2:
				Config.hideProgress();
				break;
			}
		}
	};

	/**
	 * Attached only to the use and give buttons, so the else branch is the give button and leads
	 * to repayment. With no network, the warning is shown and neither a progress dialog nor a
	 * request is started.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_use_money) {
				if (!Config.hasInternet(XihaPayShowActivity.this)) {
					Config.showNetWorkWarring(XihaPayShowActivity.this);
					return;
				} else {
					Config.showProgress(XihaPayShowActivity.this,
							R.string.xiha_progress_load);
					/**获取主页的Profile信息**/  
					getProfile("borrow");
				}

			} else {
				if (!Config.hasInternet(XihaPayShowActivity.this)) {
					Config.showNetWorkWarring(XihaPayShowActivity.this);
					return;
				} else {
					Config.showProgress(XihaPayShowActivity.this,
							R.string.xiha_progress_load);
					/**获取主页的Profile信息**/  
					getProfile("repay");
				}
			}
		}
	};
	
	/**
	 * @function 验证是否绑定银行卡
	 * @param responseMsg
	 */
	final void checkCard(String responseMsg, String bundle) {
		// Any bundle other than "borrow" targets RepayActivity. A missing data, binded_card_num or
		// is_cert key throws JSONException, which is only printed, so no screen opens; the is_cert
		// value itself is not used.
		Intent i = null;
		try {
			if (bundle.equals("borrow")) {
				i = new Intent(XihaPayShowActivity.this, BorrowActivity.class);
			} else {
				i = new Intent(XihaPayShowActivity.this, RepayActivity.class);
			}
			JSONObject jsonObj = (new JSONObject(responseMsg))
					.getJSONObject("data");
			int cardNum = jsonObj.getInt("binded_card_num");
			jsonObj.getString("is_cert");
			if (cardNum > 0) {
				// Passes on the whole profile response and the raw credit-amount body saved in
				// onCreate; mDateFromServer is still null if that query's success callback has not
				// run.
				i.putExtra("profile_data", responseMsg);
				i.putExtra("data", mDateFromServer);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(i);
			} else {
				new AlertDialog.Builder(this).setTitle("提示")//设置对话框标题
						.setMessage("您还未绑定银行卡，现在去绑定吧！")//提示消息
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Opens the payment plugin's bound-card list with the bind
										// id from the cached profile instance.
										SuperPaymentPlugin
												.startBindCardList(
														getContext(),
														ProFileEntity
																.getInstance(
																		getApplicationContext())
																.getYjf_bind_id(),
														0);
										dialog.dismiss();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * @function 获取主页的Profile信息
	 * @param bundle
	 */
	public void getProfile(final String bundle) {
		// Builds the request from the OS info parameters plus the stored user id (null when
		// preferences had none) and a flag asking the server not to return the card balance. It
		// sends the session cookie and waits up to 60 seconds.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		/**userid**/  
		params.put("userid", userid);
		/**无须获取卡余额**/  
		params.put("no_ykt_balance", "yes");

		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v5/profile", params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String str, Throwable error) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
			    error.printStackTrace();
				Config.showThrowableMsg(error, getApplicationContext());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject object) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
				super.onFailure(statusCode, headers, throwable, object);
				Config.showThrowableMsg(throwable, getApplicationContext());
			}
			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
				// Non-200 success codes are ignored, and so is a body with no "retcode"; in those
				// cases onFinish still hides the progress dialog from the click.
				if(statusCode==200){
					Config.putLog("XXXXXXXXXXXY服务器连接成功YY获取ProfileYYYYYYYYYY");
		    	        try {
		    	        	if (object.has("retcode")) {
								String code = object.getString("retcode");
								Config.putLog("返回碼："+code);
										if (code.equals("0000")) {
											// 保存 profile 铺传播
											Intent intent = new Intent(
													"com.ixnenor.wallet.PROFILE");
											// setPackage limits the profile broadcast to receivers
											// inside this app's package.
											intent.setPackage(getPackageName());
											intent.putExtra("profile",
													object.toString());
											sendBroadcast(intent);
					
											// 直接获取 关键profile内容
											profile_data = object.toString();
					
											checkCard(profile_data, bundle);
											// The progress is hidden here on the "0000" path, and
											// onFinish hides it for every other outcome.
											Config.hideProgress();

										} else {
											// Code "2002" sends the user to log in again. Any
											// other code shows the server's retmsg; if retmsg is
											// missing, getString throws and the catch below
											// swallows it.
											if (code.equals("2002")) {
												// 重新登陆
												Config.reLogin(XihaPayShowActivity.this);
											} else {
												/**提示Toast**/
												Toast.makeText(getApplicationContext(), object.getString("retmsg"), Toast.LENGTH_SHORT)
														.show();
											}
										}
									}
		    	        } catch (Exception e) {
								e.printStackTrace();
							}
				}
	        }

		});
	}

	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.iv_info:
			Intent i = new Intent(XihaPayShowActivity.this, XihaPayAboutActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(i);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiha_show_amount_ayb);
		SharedPreferences sp = getSharedPreferences("datas",
				Context.MODE_PRIVATE);
		// Null when no user id was saved; getProfile sends it unchanged.
		userid = sp.getString("userid", null);
		
		mUseMoneyBtn = (Button) findViewById(R.id.btn_use_money);
		mGiveMoneyBtn = (Button) findViewById(R.id.btn_give_money);
		mUseMoneyBtn.setOnClickListener(listener);
		mGiveMoneyBtn.setOnClickListener(listener);

		/** 主标题 **/
		mMainTxtId = (TextView) findViewById(R.id.txt_main_count);
		/** 剩余标题 **/
		mRemainTxtId = (TextView) findViewById(R.id.txt_remain_count);
		/**  可用标题 **/
		mCanUseTxtId = (TextView) findViewById(R.id.txt_can_use_count);

		/** 信息标题 **/
		iv_info = (ImageView) findViewById(R.id.iv_info);
		iv_info.setVisibility(View.VISIBLE);

		// This dialog stays up until the credit query's onFinish closes it after success, failure
		// or a parse error.
		Config.showProgress(getContext(), R.string.txt_login_check);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = new RequestParams();
		client.addHeader("Cookie", Config.getSessionId(getContext()));
		client.setTimeout(60 * 1000);
		client.post(URL, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				Message msg = new Message();
				msg.what = 1;
				try {
					// The raw body is kept before parsing, so checkCard still forwards it later
					// even when the code is not "0000" or the amounts fail to parse.
					mDateFromServer = new String(response);
					JSONObject obj = new JSONObject(mDateFromServer);
					if (obj.getString("retcode").equals("0000")) {
						DecimalFormat decimalFormat = new DecimalFormat(
								"#,##0.00");
						JSONObject json = obj.getJSONObject("data");

						Config.putLog("===========:"+obj.toString()); 
						// Example: credit_amount "5000" and remain_amount "1200" give 5,000.00 in
						// the main text, 3,800.00 (credit minus remain) in the remain text and
						// 1,200.00 in the can-use text. A non-numeric amount throws, so no message
						// is sent and the texts stay unchanged.
						float main = Float.parseFloat(json.getString("credit_amount"));
						float can = Float.parseFloat(json.getString("remain_amount"));
						mMainCount = decimalFormat.format(main);
						mRemainCount = decimalFormat.format(main- can);
						mCanUseCount = decimalFormat.format(can);
						handler.sendMessage(msg);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			// Failure does nothing here; onFinish still hides the progress dialog.
			public void onFailure(int statusCode, Header[] headers,
                    byte[] arg2, Throwable arg3) {

			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
