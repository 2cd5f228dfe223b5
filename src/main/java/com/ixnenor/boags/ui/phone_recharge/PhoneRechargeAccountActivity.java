/*
 * Fetches the signed-in user's phone recharge history from the server and shows it as a list, or
 * an empty-state panel when there is none. onCreate reads the user id saved in the "datas"
 * preferences and, if the device is online, calls getPhoneRechargeRecords. A reply with code
 * "0000" flows into parseData, which rebuilds the shared record list and hands it to
 * bindDataToList. Failures reveal the rl_break panel, whose underlined refresh text hides it and
 * repeats the request.
 */
package com.ixnenor.boags.ui.phone_recharge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.PhoneRechargeRecordListAdapter;
import com.ixnenor.boags.bean.PhoneRechargeRecord;
import com.ixnenor.boags.ui.XifuBaseActivity;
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

public class PhoneRechargeAccountActivity extends XifuBaseActivity {
	/**
	 * Backing list for the adapter; parseData clears and refills it on every successful response,
	 * so each reload replaces rows rather than appending them.
	 */
	private List<PhoneRechargeRecord> list = new ArrayList<PhoneRechargeRecord>();
	private TextView tv_refresh;
	private RelativeLayout rl_null; // 没有充值信息
	private ListView list_phone_record; // 充值记录
	private PhoneRechargeRecordListAdapter record_list_adapter;
	private Intent intent;
	private SharedPreferences preferences;
	private String userid;
	RelativeLayout rl_break;

	/**
	 * A new adapter is made on each call, and afterwards exactly one of the empty panel and the
	 * list is visible: zero records shows rl_null, one or more shows the list.
	 */
	private void bindDataToList() {
		record_list_adapter = new PhoneRechargeRecordListAdapter(this, list);
		list_phone_record.setAdapter(record_list_adapter);
		if (list.size() <= 0) {
			rl_null.setVisibility(View.VISIBLE);
			list_phone_record.setVisibility(View.GONE);
		} else {
			rl_null.setVisibility(View.GONE);
			list_phone_record.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获得手机充值记录
	 */
	void getPhoneRechargeRecords() {
		// Each call builds its own client; the session cookie and the user id from preferences
		// identify whose records are returned.
		AsyncHttpClient xiFuHttp = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		xiFuHttp.addHeader("Cookie", Config.getSessionId(this));
		// 60 * 1000 milliseconds gives a 60-second timeout.
		xiFuHttp.setTimeout(60 * 1000);
		// This progress dialog is hidden in onFinish as well as in each failure handler.
		Config.showProgress(this, R.string.loging);
		xiFuHttp.post(Config.BASE_URL + "/app/mobile_recharge/v1/mobile_recharge_list", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("mobile recharge list服务器连接失敗");
						rl_break.setVisibility(View.VISIBLE);
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// Both failure overloads reveal rl_break so the user can retry through
						// tv_refresh.
						rl_break.setVisibility(View.VISIBLE);
						Config.putLog("mobile recharge list服务器连接失敗JSONObject"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable, errorResponse);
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
						// A success callback with any other status still counts as a broken load
						// and shows the retry panel.
						if (statusCode == 200) {
							Config.putLog("mobile recharge list服务器连接成功");
							Config.putLog(response.toString());
							try {
								// A reply without retcode is ignored; the progress still closes in
								// onFinish and the views keep their previous state.
								if (response.has("retcode")) {
									String retcode = response.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									// "0000" carries the records under "data", "2002" sends the
									// user to log in again, and any other code shows the server's
									// retmsg as a short toast.
									if (retcode.equals("0000")) {
										parseData(response.getJSONObject("data"));
									} else if (retcode
											.equals("2002")) {
										Config.reLogin(PhoneRechargeAccountActivity.this);
									} else {
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"), 0)
												.show();
									}
								}
							} catch (Exception e) {
								// A malformed reply, such as one without "data", is only logged,
								// leaving the list as it was.
								e.printStackTrace();
							}
						} else {
							rl_break.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	private void initViews() {
		rl_null = (RelativeLayout) findViewById(R.id.rl_null);
		list_phone_record = (ListView) findViewById(R.id.list_phone_record);
		rl_break = (RelativeLayout) findViewById(R.id.rl_break);
		tv_refresh = (TextView) findViewById(R.id.tv_refresh);
		// The underline marks the refresh text as tappable.
		tv_refresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Config.putLog("重新请求刷新");
				// Retrying shows the progress dialog again and hides rl_break; a failed retry shows
				// it again.
				rl_break.setVisibility(View.GONE);
				getPhoneRechargeRecords();
			}
		});
	}

	/**
	 * 处理数据
	 */
	void parseData(JSONObject object) {
		PhoneRechargeRecord phoneRechargeRecord;
		Config.putLog("******:" + object);
		// The list is cleared before parsing, so if a JSONException stops the loop partway, the
		// records read so far are still bound; a failure on the third entry shows two rows.
		list.clear();
		try {
			JSONArray js = object.getJSONArray("recharges");
			// An empty array leaves the list empty, which bindDataToList turns into the rl_null
			// panel.
			if (js != null && js.length() > 0) {
				for (int i = 0; i < js.length(); i++) {
					JSONObject oj = js.getJSONObject(i);
					phoneRechargeRecord = new PhoneRechargeRecord();
					phoneRechargeRecord.setPayable(oj.getString("amount")); // 应付 面额
					phoneRechargeRecord.setName(oj.getString("recharge_mobile")); // 充值手机号
					phoneRechargeRecord.setActually_paid(oj
							.getString("sale_amount")); // 实付
					phoneRechargeRecord.setTime(oj.getString("create_time")); // 充值日期
					// An entry missing any of these five keys throws and ends the loop at that
					// entry.
					phoneRechargeRecord.setRecharge_status(oj.getInt("status"));
					list.add(phoneRechargeRecord);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even after a parse error, so the views always match the current list.
		bindDataToList();
	}

	/**
	 * 点击事件
	 */
	public void onClickEvent(View v) {
		// Only rl_back is handled; it closes this screen.
		int id = v.getId();
		Intent intent = new Intent();
		switch (id) {
		case R.id.rl_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, because a window feature can't be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_recharge_account);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		userid = preferences.getString("userid", null);
		intent = getIntent();
		initViews();
		// When offline, only a warning is shown and nothing is requested, so the views keep their
		// layout defaults until the user refreshes.
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
		} else {
			getPhoneRechargeRecords();
		}
	}

	public void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics library can time this screen.
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
