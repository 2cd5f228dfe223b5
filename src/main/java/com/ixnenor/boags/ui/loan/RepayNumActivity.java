/*
 * Shows one loan order's amounts and repayment date from the launch extras, lets the user type a
 * repayment amount, and starts the payment flow for it. RepayNumTextWatcher keeps str_num and
 * btn_ok's enabled state in step with the typed text. Tapping btn_ok checks that amount against
 * the remaining amount and calls createOrder. createOrder posts the repayment, parseOrderDatas
 * pulls biz_no and order_no from its reply, and getOrderFromOrderCenter queries that order and
 * opens the pay-center activity. The progress dialog shown on the tap is hidden by the first
 * request's callbacks.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.PayDialogActivity;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepayNumActivity extends WBaseActivity {

	private TextView tv_amount, tv_remain_amount, tv_time, tv_over_time,
			tv_repay_type;
	/**
	 * Normalised amount written by RepayNumTextWatcher and sent as repay_amount or as the amount
	 * extra; it is package-private so the watcher can set it. Example: typing 12 stores 12.0.
	 */
	String str_num = "";
	SharedPreferences preferences;
	private String userid,profile_data,str_order_no,str_amount,str_remain_amount,create_time,repay_date,repay_type;
	/**
	 * et_num and btn_ok are package-private because RepayNumTextWatcher rewrites the field's text
	 * and toggles the button.
	 */
	EditText et_num;
	Button btn_ok;
	/**
	 * Built during field initialisation with only the activity reference; it touches et_num and
	 * btn_ok only once it is attached in initViews, after both views are found.
	 */
	TextWatcher textWatcher = new RepayNumTextWatcher(RepayNumActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		Config.BP_LIST_ACTIVITY.add(this);
		setContentView(R.layout.activity_repay_number);

		Intent intent = getIntent();
		// userid is read from the datas preferences; preferences is reassigned to borrow_sp at the
		// end of onCreate, so any later use of the field reads that file.
		preferences = getSharedPreferences("datas", 0);
		userid = preferences.getString("userid", null);
		// Each extra is copied only if present; an absent one leaves its field null.
		if (intent.hasExtra("profile_data")) {
			profile_data = intent.getStringExtra("profile_data");
		}
		if (intent.hasExtra("order_no")) {
			str_order_no = intent.getStringExtra("order_no");
		}
		if (intent.hasExtra("amount")) {
			str_amount = intent.getStringExtra("amount");
		}
		if (intent.hasExtra("remain_amount")) {
			str_remain_amount = intent.getStringExtra("remain_amount");
		}
		if (intent.hasExtra("create_time")) {
			create_time = intent.getStringExtra("create_time");
		}
		if (intent.hasExtra("repay_date")) {
			repay_date = intent.getStringExtra("repay_date");
		}
		if (intent.hasExtra("repay_type")) {
			repay_type = intent.getStringExtra("repay_type");
		}
		// initViews writes the copied extras into the text views, so it must run after they are
		// read.
		initViews();
		preferences = getSharedPreferences("borrow_sp", 0);
		
	}
	private void initViews() {
		et_num = (EditText) findViewById(R.id.et_num);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		tv_over_time = (TextView) findViewById(R.id.tv_over_time);
		tv_repay_type = (TextView) findViewById(R.id.tv_repay_type);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_amount = (TextView) findViewById(R.id.tv_amount);
		tv_remain_amount = (TextView) findViewById(R.id.tv_remain_amount);
		// Attached only after et_num and btn_ok are assigned, because the watcher dereferences
		// both.
		et_num.addTextChangedListener(textWatcher);
		tv_amount.setText(str_amount);
		tv_remain_amount.setText(str_remain_amount);
		tv_time.setText("还款时间：" + repay_date);
		tv_over_time.setText(create_time);
		// Constant-first equals returns false for a null repay_type instead of throwing; any value
		// other than SCHEDULED keeps the label from the layout.
		if ("SCHEDULED".equals(repay_type)) {
			tv_repay_type.setText("随时还");
		}

	}

	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.btn_cancle:
			finish();
			break;
		case R.id.btn_ok:
			if (!TextUtils.isEmpty(et_num.getText())
					&& !TextUtils.isEmpty(et_num.getText())) {
				// Both values are parsed as floats: an extra-less launch leaves str_remain_amount
				// null, and a lone "." or other unparseable text in the field cannot be parsed;
				// either way the tap is ignored.
				if (str_remain_amount == null) {
					break;
				}
				float num, remain;
				try {
					num = Float.parseFloat(et_num.getText().toString());
					remain = Float.parseFloat(str_remain_amount);
				} catch (NumberFormatException e) {
					break;
				}
				// Equality is allowed. With a remaining amount of 100.00, typing 100 gives 100.0
				// <= 100.0 and the order is created, while 100.01 shows the too-large toast.
				if(num<=remain){
					// Without a network connection the method returns before any progress dialog
					// is shown, so there is nothing to hide.
					if (!Config.hasInternet(this)) {
						Config.showNetWorkWarring(this);
						return;
					}
					Config.showProgress(this, R.string.typing);
					// createOrder sends str_num, the watcher's normalised value, not the raw text
					// in the field.
					createOrder();

				}else{
					Toast.makeText(getApplicationContext(), "还款金额不能大于应还金额！",Toast.LENGTH_SHORT).show();
				}

			}
			break;
		case R.id.btn_repay_record:
			// Opens the repayment history list; this screen is not finished, so back returns here.
			startActivity(new Intent(RepayNumActivity.this,
					RepayRecord1Activity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			break;
		}
	}

	private void createOrder() {
		// Posts to the v5 repay endpoint, whose success code is six zeros; the v3 endpoints below
		// use four.
		AsyncHttpClient cop = Config.getHttpClientWithParams(this, true);
		RequestParams param = Config.addOSInfo(getApplicationContext());
		param.put("order_no", str_order_no);
		param.put("repay_amount", str_num);
		// This screen always sends an empty installment count.
		param.put("repay_rest_installments", "");
		cop.post(Config.BASE_URL + "/loan/app/v5/repay", param, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				// 連接失敗
				throwable.printStackTrace();
				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
						+ statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
			}

			@Override
			public void onFinish() {
				// In this library onFinish follows both the success and the failure callbacks, so
				// progress is hidden and btn_ok re-enabled whatever the outcome.
				super.onFinish();
				Config.hideProgress();
				btn_ok.setEnabled(true);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// Progress is hidden here, before the order-center query starts; that query shows
				// none of its own.
				Config.hideProgress();
				// Any other status, or a reply without retcode, ends with no message to the user.
				if (statusCode == 200) {
					// 連接成功
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							final String retcode = response
									.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							if (retcode.equals("000000")) {
								Config.putLog(response.toString());
								// On success the flow continues with the order-center query built
								// from the reply's data object.
								parseOrderDatas(response);
							} else if (retcode.equals("2002")) {
								Config.hideProgress();
								// Code 2002 is answered with Config.reLogin; any other code shows
								// the server's retmsg.
								Config.reLogin(RepayNumActivity.this);
							} else {
								Config.hideProgress();
								Toast.makeText(getApplicationContext(),
										response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// JSON解析失敗
						e.printStackTrace();
					}
				}
			}

		});
	}

	/**
	 * A missing order_no or biz_no becomes an empty string and is still sent. A reply with no data
	 * object throws, is caught here, and the flow stops with no message.
	 */
	final void parseOrderDatas(JSONObject object) {
		try {
			JSONObject jdata = object.getJSONObject("data");
			final String order_no = jdata.has("order_no") ? jdata
					.getString("order_no") : "";
			final String biz_no = jdata.has("biz_no") ? jdata
					.getString("biz_no") : "";
			getOrderFromOrderCenter(biz_no, order_no);
		} catch (Exception e) {
			e.printStackTrace();
			// JSON解析失敗
		}
	}

	/** 
	 * 从订单中心查询订单信息
	 * 
	 * @param order_no 订单号
	 */
	private void getOrderFromOrderCenter(String biz_no, String order_no) {
		// Unlike createOrder, both failure paths here also show the throwable's message through
		// Config.showThrowableMsg.
		AsyncHttpClient cop = Config.getHttpClientWithParams(this, true);
		RequestParams param = Config.addOSInfo(getApplicationContext());
		param.put("biz_no", biz_no);
		param.put("order_no", order_no);
		cop.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", param, new JsonHttpResponseHandler() {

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
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YY一卡通充值YYYYYYYYYY");
					try {
						if (response.has("retcode")) {
							final String retcode = response
									.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							if (retcode.equals("000000")) {
								Config.putLog(response.toString());
								// getPayCenterIntent builds the intent from the whole query reply;
								// this activity is not finished, so back returns here.
								startActivity(getPayCenterIntent(response)
										.addFlags(
												Intent.FLAG_ACTIVITY_NO_USER_ACTION));

							} else if (retcode.equals("2002")) {
								Config.reLogin(RepayNumActivity.this);
							} else {
								Toast.makeText(getApplicationContext(),
										response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// JSON解析失敗
						e.printStackTrace();
					}
				}
			}

		});
	}

	/**
	 * Posts to the v3 repay endpoint with a client built here. The session cookie is added by hand
	 * and the timeout is set to 60000 ms.
	 */
	private void repayMoney(String order_no, String repay_ment, String rest) {
		AsyncHttpClient cop = new AsyncHttpClient(Config.getSchemeRegistry());
		// 設置參數
		RequestParams param = Config.addOSInfo(getApplicationContext());
		param.put("order_no", order_no);
		param.put("repay_ment", repay_ment);
		param.put("rest", rest);
		cop.addHeader("Cookie", Config.getSessionId(this));
		cop.setTimeout(60000);
		cop.post(Config.BASE_URL + "/loan/app/v3/repay", param,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("-----服务器连接失敗-----YYY");
						// 連接失敗
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("-----服务器连接失敗JSONObject-----YYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							// 連接成功
							Config.putLog("-----服务器连接成功-----YYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									final String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									// This endpoint's success code is 0000.
									if (retcode.equals("0000")) {
										Intent intent = new Intent(
												RepayNumActivity.this,
												XiaoEDStatusActivity.class);
										// data is read as text and parsed again into an object.
										// This works whether the server sends a nested object or a
										// quoted JSON string; its status goes to
										// XiaoEDStatusActivity.
										String s = response.getString("data");
										JSONObject jo = new JSONObject(s);
										intent.putExtra("status",
												jo.getString("status"));
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										startActivity(intent);
									} else if (retcode.equals("2002")) {
										Config.reLogin(RepayNumActivity.this);
									} else {
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// JSON解析失敗
								e.printStackTrace();
							}
						}
					}

				});
	}

	/**
	 * Fetches the bound bank cards for userid, which is null when the datas preferences lack it; a
	 * 0000 reply hands its data object to parseData.
	 */
	private void getBankcards() {
		AsyncHttpClient cop = new AsyncHttpClient(Config.getSchemeRegistry());
		// 傳輸的參數
		RequestParams param = Config.addOSInfo(getApplicationContext());
		param.put("userid", userid);
		cop.addHeader("Cookie", Config.getSessionId(this));
		cop.setTimeout(60000);
		cop.post(Config.BASE_URL + "/app/v4/binded_cards_list", param,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
						// 連接失敗
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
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
								getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							// 連接成功
							Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									final String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										parseData(response.getJSONObject("data"));
									} else if (retcode.equals("2002")) {
										Config.reLogin(RepayNumActivity.this);
									} else {
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// JSON解析失敗
								e.printStackTrace();
								Config.hideProgress();
							}
						}
					}

				});
	}

	/**
	 * Passes the card list as JSON text, plus this order's number and str_num, to
	 * PayDialogActivity. It then finishes, so back does not return here; a missing binded_cards
	 * array throws, is caught, and nothing is launched.
	 */
	final void parseData(JSONObject jo) {
		Config.putLog("******:" + jo);
		try {
			JSONArray bankcards = jo.getJSONArray("binded_cards");

			Intent intent = new Intent(this, PayDialogActivity.class);
			intent.putExtra("bankcards", bankcards.toString());
			intent.putExtra("profile_data", profile_data);
			intent.putExtra("order_no", str_order_no);
			intent.putExtra("amount", str_num);
			intent.putExtra("repay_rest_installments", "");
			intent.putExtra("pay_item", 2131558865);
			intent.putExtra("pay_type", "xiha");
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			finish();
		} catch (JSONException e) {
				e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面资源分析
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// 页面资源分析
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
