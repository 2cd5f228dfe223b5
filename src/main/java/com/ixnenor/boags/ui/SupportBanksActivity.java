/*
 * Shows the banks that support agreement payment. On creation it reads the stored user id from the
 * "datas" preferences. If the device is online, it posts that id to the agreement_bank_list
 * endpoint; otherwise it only shows a network warning. A successful reply's "banks" array is
 * turned into BankCard objects and bound to the ListView, and an optional "support_msg" fills the
 * text view. A progress indicator is shown before the request and hidden in onFinish and in both
 * failure callbacks.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.SupportBankCardListAdapter;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportBanksActivity extends XifuBaseActivity {

	/**
	 * Reused across responses; parseData clears it before refilling, so a second reply replaces
	 * rather than appends.
	 */
	private List<BankCard> list_banks = new ArrayList<>();
	private ListView lv_banks;
	private SharedPreferences preferences;
	private String userid;
	TextView tv_support_msg;

	/**
	 * 初始化数据到列表
	 */
	private void bindDataToList() {
		// A fresh adapter is built on each call, so the list shows whatever list_banks holds at
		// that moment, including an empty or unchanged list.
		SupportBankCardListAdapter adapter = new SupportBankCardListAdapter(this, list_banks);
		lv_banks.setAdapter(adapter);
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		lv_banks = (ListView) findViewById(R.id.lv_ba_xf_banks);
		tv_support_msg = (TextView) findViewById(R.id.tv_ba_xf_support_info);
	}

	/**
	 * 解析银行卡列表并赋值给集合
	 */
	final void parseData(JSONArray array) {
		// A null or empty array leaves the previous entries in place, but the list is still
		// rebound below.
		if (array != null && array.length() > 0) {
			list_banks.clear();
			for (int i = 0; i < array.length(); i++) {
				// The try is per item, so an entry missing "bank_name" or "bank_code" is logged
				// and skipped while the rest are still added; "bank_logo" is optional.
				try {
					JSONObject object = array.getJSONObject(i);
					BankCard bankCard = new BankCard();
					bankCard.setBankName(object.getString("bank_name"));
					bankCard.setBankType(object.getString("bank_code"));
					if (object.has("bank_logo")) {
						bankCard.setLogo_url(object.getString("bank_logo"));
					}

					list_banks.add(bankCard);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		bindDataToList();
	}

	public void agreementBankListByAsyncHttpClientPost(String userid) {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		Config.showProgress(SupportBanksActivity.this, R.string.loading);
		client.post(Config.BASE_URL + "/app/v4/agreement_bank_list", params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Only status 200 is processed; any other success status leaves the screen
				// unchanged.
				if (statusCode == 200) {
					Config.putLog("XXXXXXXXXXXY服务器连接成功YYYYYYYYYYYY");
					Config.putLog(response.toString());
					try {
						// Retcode "0000" is success, "2002" hands over to Config.reLogin, and any
						// other code shows the server's "retmsg" as a toast; a reply without
						// "retcode" does nothing.
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							Config.putLog("返回碼：" + retcode);
							if (retcode.equals("0000")) {
								JSONObject data = response.getJSONObject("data");
								// If "data" or "banks" is missing, the exception lands in the
								// catch below before support_msg or the list is touched.
								JSONArray array = data.getJSONArray("banks");
								if (data.has("support_msg")) {
									String support_msg = data.getString("support_msg");
									tv_support_msg.setText(support_msg);
								}
								parseData(array);
							} else if (retcode.equals("2002")) {
								Config.reLogin(SupportBanksActivity.this);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗YYYYYYYYYYYY");
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY" + statusCode);
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	public void onClickEvent(View view) {
		int id = view.getId();
		Intent intent = new Intent();
		switch (id) {
		case R.id.ibtn_ba_xf_bank_list_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ba_xf_support_bank);
		Config.setMIUITitle(SupportBanksActivity.this);
		ExitApplication.getInstance().addActivity(this);
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		userid = preferences.getString("userid", null);
		initViews();
		// Offline, no request is made and the list stays empty.
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
		} else {
			agreementBankListByAsyncHttpClientPost(userid);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause so the analytics library can track time spent on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
