/*
 * Loads the current session's repayment records from the server once, on creation, and lists them.
 * onCreate builds an empty list and adapter before the request, so the callbacks always have an
 * adapter to update. A 0000 reply is mapped with Gson into RepayRecordInfo objects. A non-empty
 * list goes to the adapter, and an empty one shows tv_notice instead.
 */
package com.ixnenor.boags.ui.loan;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.RepayRecord1Adapter;
import com.ixnenor.boags.bean.RepayRecordInfo;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RepayRecord1Activity extends XifuBaseActivity{

	private ListView lv_record;
	List<RepayRecordInfo> list_repay;
	RepayRecord1Adapter adapter;
	TextView tv_notice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_repay_record);
		Config.BP_LIST_ACTIVITY.add(this);
		initViews();
		// The adapter starts with this empty list; the response later replaces list_repay with a
		// new list passed through updateListView.
		list_repay = new ArrayList<RepayRecordInfo>();
		adapter = new RepayRecord1Adapter(this, list_repay);
		lv_record.setAdapter(adapter);
		loadDataRepayRecord1();

	}

	private void initViews() {
		lv_record = (ListView) findViewById(R.id.lv_record);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		
	}

	private void loadDataRepayRecord1(){
		// The progress shown here is hidden by onFinish, which this library calls after either
		// success or failure.
		Config.showProgress(this, R.string.typing);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		// 傳輸的參數
		RequestParams param = Config.addOSInfo(getApplicationContext());
		// Only the OS-info parameters are posted; the request is tied to the user only through the
		// session cookie.
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/loan/app/v3/repay/query", param,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("-----服务器连接失敗-----YYY");
						// 連接失敗
						throwable.printStackTrace();
						Config.hideProgress();
						// Only this failure path hides tv_notice; the JSON failure path leaves it
						// as it is.
						tv_notice.setVisibility(View.GONE);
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
									if (retcode.equals("0000")) {
										// getString returns the text of data even when it is a
										// JSON array, and Gson maps that text into a list of
										// RepayRecordInfo.
										String data = response.getString("data");
										Gson gson = new Gson();
										Type type = new TypeToken<List<RepayRecordInfo>>(){}.getType();
										list_repay= gson.fromJson(data, type);
										// An empty array leaves the adapter unchanged and shows
										// tv_notice instead.
										if(list_repay.size()>0){
											adapter.updateListView(list_repay);
										}else{
											tv_notice.setVisibility(View.VISIBLE);
										}
									} else if (retcode.equals("2002")) {
										// Code 2002 goes to Config.reLogin; any other code shows
										// the server's retmsg.
										Config.reLogin(RepayRecord1Activity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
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

	public void onClickEvent(View view) {
		switch (view.getId()) {
		// The cancel button only finishes this screen.
		case R.id.btn_cancle:
			finish();
			break;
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
