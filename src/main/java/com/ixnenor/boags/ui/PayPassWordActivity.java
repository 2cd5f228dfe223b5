/*
 * Collects a payment password on an in-app keypad and submits the payment. onResume fills the
 * order fields from the "paydatas" JSON extra, plus the card number, bind id and pay type extras.
 * When the keypad reports a complete password, the activity checks for a connection and posts
 * those fields with the password to the pay_trade endpoint. A "000000" reply broadcasts the paid
 * order number and opens the result screen, and "2002" sends the user to log in again. Any other
 * code shows the server's message.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.KeyboardUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class PayPassWordActivity extends WBaseActivity {

	KeyboardUtil keyBoard;
	LinearLayout layout_input;
	private RelativeLayout rl_main;
	private Intent extra_intent;

	String order_no = "";
	private String pay_no = ""; // 支付页面传递过来的订单号
	private String paydatas = ""; // 支付所需参数
	private String pay_amount = ""; // 支付金额
	private String goods_name = ""; // 商品名
	private String seller_name = ""; // 卖家
	private String card_no = "";
	private String bindid = "";
	private String pay_type = "";

	/**
	 * Copies only the keys present in the JSON, so absent ones keep their earlier values.
	 * Unparseable JSON is logged, and every field that was not yet read keeps its value.
	 */
	private void parsePayDatas() {
		try {
			JSONObject obj = new JSONObject(paydatas);
			if (obj.has("goods_name"))
				goods_name = obj.getString("goods_name");
			if (obj.has("seller_name"))
				seller_name = obj.getString("seller_name");
			if (obj.has("pay_amount"))
				pay_amount = obj.getString("pay_amount");
			if (obj.has("order_no"))
				order_no = obj.getString("order_no");
			if (obj.has("pay_no"))
				pay_no = obj.getString("pay_no");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the reply's "data" object as text to the result screen and closes this one. A reply
	 * without "data" is only logged, and the screen stays open.
	 */
	final void parsePayResult(JSONObject json) {

		try {
			JSONObject data = json.getJSONObject("data");
			Intent intent = new Intent(PayPassWordActivity.this,
					PayResultActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.putExtra("result", data.toString());
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The progress dialog shown before this call is hidden by onFinish and by both failure
	 * handlers.
	 */
	final void startPayTerrace(String _payPasswrod) {
		AsyncHttpClient _AsyncHttpClient = Config.getHttpClientWithParams(this,
				true);
		String url = Config.BASE_URL + "/yjf_pay/external/v1/pay_trade";
		RequestParams params = Config.addOSInfo(getApplicationContext());

		// Uses the password path. The fields come from onResume and must be filled before the
		// keypad finishes.
		params.put("is_no_password", "no");
		params.put("pay_amount", pay_amount);
		params.put("pay_no", pay_no);
		params.put("order_no", order_no);
		params.put("pay_password", _payPasswrod);
		params.put("pay_type", pay_type);
		params.put("buyer_card_no", card_no);
		params.put("buyer_card_bindid", bindid);
		params.put("goods_name", goods_name);
		params.put("seller_name", seller_name);

		_AsyncHttpClient.post(url, params, new JsonHttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失败YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"+statusCode);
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
					JSONObject json) {
				// Only HTTP 200 is examined; any other status, or a reply with no "retcode", leads
				// to no further action here.
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YY一卡通充值YYYYYYYYYY");//不论成功与否
					try {
						if (json.has("retcode")) {
							String retcode = json.getString("retcode");
							Config.putLog("返回码：" + retcode);
							if (retcode.equals("000000")) {
								Config.putLog(json.toString());
								// 广播支付成功，再跳转到支付结果界面
								Intent intent = new Intent();
								intent.setAction("com.ixnenor.wallet.PAYSUCCESS");
								intent.setPackage(getPackageName());
								intent.putExtra("order_no", order_no);
								sendBroadcast(intent);
								parsePayResult(json);
							} else if (retcode.equals("2002")) {
								Config.reLogin(PayPassWordActivity.this);
							} else {
								Toast.makeText(getApplicationContext(),
										json.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passwordinput);
		Config.setMIUITitle(this, "#8a000000");
		extra_intent = getIntent();
		layout_input = (LinearLayout) findViewById(R.id.layout_input);
		rl_main =  ((RelativeLayout) findViewById(R.id.rl_main));
		// Panel height comes from the "height" extra and falls back to the layout's own height;
		// the panel is pinned to the bottom.
		int height = extra_intent.getIntExtra("height",
				rl_main.getLayoutParams().height);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl_main.setLayoutParams(params);
		keyBoard = new KeyboardUtil(PayPassWordActivity.this,
				PayPassWordActivity.this, layout_input,
				new KeyboardUtil.InputFinishListener() {
					@Override
					public void inputHasOver(String _payPasswrod) {
						if (!Config.hasInternet(PayPassWordActivity.this)) {
							Config.showNetWorkWarring(PayPassWordActivity.this);
						} else {
							Config.showProgress(PayPassWordActivity.this,
									R.string.string_callingback);
							startPayTerrace(_payPasswrod);
						}
						// The keypad is hidden in both cases; touching the input area shows it
						// again.
						keyBoard.hideKeyboard();
					}
				});

		layout_input.setOnTouchListener(new View.OnTouchListener() {
			// 捕获该键盘上的所有触摸事件
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				keyBoard.showKeyboard();
				// Returning false lets the touch continue to the view's normal handling.
				return false;
			}
		});
		keyBoard.showKeyboard();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the stored intent changes; onResume then reads the extras again from it.
		this.extra_intent = intent;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (extra_intent.hasExtra("paydatas")) {
			paydatas = extra_intent.getStringExtra("paydatas");
			parsePayDatas();
		}
		// Card number, bind id and pay type are sent unchanged as buyer_card_no, buyer_card_bindid
		// and pay_type; each stays empty when its extra is missing.
		if (extra_intent.hasExtra("card_no")) {
			card_no = extra_intent.getStringExtra("card_no");
		}
		if (extra_intent.hasExtra("bindid")) {
			bindid = extra_intent.getStringExtra("bindid");
		}
		if (extra_intent.hasExtra("pay_type")) {
			pay_type = extra_intent.getStringExtra("pay_type");
		}
	}
}
