/*
 * Shows the shop details carried in by the intent, takes an amount and creates a payment order on
 * the server. The intent must hold a ShopToPayBusinessMessage under SCAN_Content.
 * AmountTextWatcher keeps mPayAmount and the OK button in step with the amount field. Pressing OK
 * posts create_order. On retcode 000000, parseData reads order_no and biz_no from the reply's data
 * and posts query_order_info, and a 000000 reply there starts the intent from getPayCenterIntent.
 * Each request shows a progress dialog, which is hidden again on failure, on finish and on
 * success.
 */
package com.ixnenor.boags.ui.shop_to_pay.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.ui.shop_to_pay.model.ShopToPayBusinessMessage;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description 校内店付功能界面
 */
public class ShopToPayMainActivity extends YBaseActivity {
	public static String SCAN_Content = "ScanContent";
	private TitleBar mTitleBar;
	private ShopToPayBusinessMessage data;

	private TextView mTradeName;
	private TextView mBossName;
	private TextView mBossNumber;
	private Button mPay;
	private EditText mAmount;
	/**
	 * The watcher writes mPayAmount and calls setOKEnable, which reads mAmount and mPay, so both
	 * must be assigned before the field is edited.
	 */
	TextWatcher watcher1 = new AmountTextWatcher(this);
	/**
	 * Trimmed amount text, set only by the watcher; it is null until the first edit and is sent as
	 * the amount parameter.
	 */
	String mPayAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_to_pay_main);
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(
				getApplicationContext(), R.string.shop_to_pay_main));
	}

	@Override
	protected void initViews() {
		// The extra is required: without it, data is null and data.getShop_name() throws.
		data = (ShopToPayBusinessMessage) getIntent().getSerializableExtra(
				SCAN_Content);
		mPay = (Button) findViewById(R.id.shop_to_pay_main_ok);
		mTradeName = (TextView) findViewById(R.id.shop_to_pay_main_trade_name);
		mTradeName.setText(data.getShop_name());
		mBossName = (TextView) findViewById(R.id.shop_to_pay_main_bossname);
		mBossName.setText(data.getShop_master_name());
		mBossNumber = (TextView) findViewById(R.id.shop_to_pay_main_boss_number);
		mBossNumber.setText(data.getShop_mobile());
		mAmount = (EditText) findViewById(R.id.shop_to_pay_main_pay_amount);
		mAmount.addTextChangedListener(watcher1);
		// This looks up the same view as mPay, so its clicks start the order request.
		Button jump = (Button) findViewById(R.id.shop_to_pay_main_ok);
		jump.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getPayOder();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void getPayOder() {
		Config.showProgress(this, "请稍后！");
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		// Starts from the base parameters from Config.addOSInfo and adds the order fields to them.
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.add("amount", mPayAmount);
		params.add("shop_key", data.getShop_key());
		params.add("cashier_key", data.getCashier_key());
		params.add("qr_code_key", data.getQr_code_key());
		client.addHeader("Cookie", Config.getSessionId(this));
		// The timeout is 60000 ms, which is 60 seconds.
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/external/shop_pay_biz/v1/create_order", params,
				new JsonHttpResponseHandler() {

					// 连接服务器出错时调用，提示用户连接失败
					public void onFailure(int temp, Header[] header,
							String res, Throwable t) {
						t.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(t, getApplicationContext());
					}

					// 失败，调用
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY"
								+ "服务器连接失敗JSONObject" + "YYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					// onFinish runs after either success or failure, so the dialog is hidden even
					// on paths below that do not hide it.
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					// 响应，调用
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only status 200 is handled; a reply without retcode changes nothing
						// except that onFinish hides the dialog.
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY" + "服务器注册连接成功"
									+ "YYYYYYYYYYYY");
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);

									// "000000" means success; any other code shows the server's
									// retmsg in a long toast.
									if (retcode.equals("000000")) {
										Config.hideProgress();
										parseData(response);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg")
														.toString(),
												Toast.LENGTH_LONG).show();
										Config.hideProgress();
									}

								}
							} catch (Exception e) {
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Reads the order identifiers from the create_order reply and queries the full order before
	 * opening the pay screen.
	 */
	final void parseData(JSONObject jb) {
		String order_no = null;
		String biz_no = null;
		try {
			JSONObject jb_data = jb.getJSONObject("data");
			if (jb_data.has("order_no")) {
				order_no = jb_data.getString("order_no");
			}
			if (jb_data.has("biz_no")) {
				biz_no = jb_data.getString("biz_no");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		Config.showProgress(getContext(), getString(R.string.waite));
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		client.setTimeout(30000);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("order_no", order_no);
		params.put("biz_no", biz_no);
		client.addHeader("Cookie", Config.getSessionId(this));
		// This replaces the 30000 set above, so the request waits up to 60 seconds.
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						Config.hideProgress();
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						if (statusCode == 200) {
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									// Only success opens the next screen; other codes end once
									// onFinish hides the dialog.
									if (retcode.equals("000000")) {
										startActivity(getPayCenterIntent(response));
									}
								}

							} catch (Exception e) {

								e.printStackTrace();
							}
						}
					}

				});
	}

	/**
	 * Checks the raw field text rather than mPayAmount, so text that is only spaces still enables
	 * the button.
	 */
	final void setOKEnable() {
		if (!TextUtils.isEmpty(mAmount.getText().toString())) {
			mPay.setEnabled(true);
		} else {
			mPay.setEnabled(false);
		}
	}
}
