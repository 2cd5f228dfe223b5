/*
 * Lists the user's loans on the repay screen. onCreate reads the profile_data and data extras,
 * builds the list and adapter in initViews, then getData posts to the loan query endpoint with the
 * session cookie. On retcode 0000 the loan_infos array is parsed with Gson, only loans whose
 * status is SUCCESS go to the adapter, and rl_over is shown when none remain. Retcode 2002
 * triggers re-login and other codes toast retmsg. Taps lead back, to the repay record screen, or,
 * when Config.XIHA_OPEN is set, to BorrowActivity with the same extras.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.RepayAdapter;
import com.ixnenor.boags.bean.BankCard;
import com.ixnenor.boags.bean.BorrowRecordInfo;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.ui.borrow.BorrowActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RepayActivity extends WBaseActivity {
	private ListView lv_repay;
	private String profile_data;
	private String data;

	private List<BankCard> list = new ArrayList<BankCard>();
	RelativeLayout rl_over;

	RepayAdapter adapter;
	/**
	 * Created once in initViews and shared with the adapter; getData appends the SUCCESS loans
	 * from the response to it.
	 */
	List<BorrowRecordInfo> list_borrow;

	private void getData() {
		Config.showProgress(this, R.string.isloading);
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		client.addHeader("Cookie", Config.getSessionId(this));
		// Timeout is in milliseconds, so 60000 is 60 seconds.
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/loan/app/v3/query", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						// Both failure overloads hide the progress dialog and show the throwable's
						// message; onFinish hides it again either way.
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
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
						// Only a 200 response that contains retcode is handled; anything else
						// leaves the list and rl_over unchanged.
						if (statusCode == 200) {
							Config.putLog("-----服务器连接成功-----YYY");
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										String data = response
												.getString("data");

										// The data field holds a JSON string, so it is parsed
										// again to reach loan_infos, which Gson maps to a list of
										// BorrowRecordInfo.
										JSONObject obj = new JSONObject(data);
										String loan_infos = obj
												.getString("loan_infos");
										Gson gson = new Gson();
										Type type = new TypeToken<List<BorrowRecordInfo>>() {
										}.getType();
										List<BorrowRecordInfo> temp = gson
												.fromJson(loan_infos, type);
										// Example: statuses SUCCESS, FAIL, SUCCESS add two
										// records, so two rows show and rl_over is hidden; an
										// empty array or no SUCCESS entry leaves rl_over visible.
										if (temp.size() == 0) {
											rl_over.setVisibility(View.VISIBLE);
										} else {
											for (int i = 0; i < temp.size(); i++) {
												if (temp.get(i).getStatus().equals("SUCCESS")) {// 已成功
													list_borrow.add(temp.get(i));
												}
											}
										}
										if (list_borrow.size() > 0) {
											adapter.updateListView(list_borrow);
											rl_over.setVisibility(View.GONE);
										} else {
											rl_over.setVisibility(View.VISIBLE);
										}
									} else if (retcode.equals("2002")) {
										Config.reLogin(RepayActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// Parsing errors are only printed; the progress dialog is still
								// hidden by onFinish.
								e.printStackTrace();
							}

						}
					}
				});
	}

	private void initViews() {
		lv_repay = (ListView) findViewById(R.id.lv_repay);
		rl_over = (RelativeLayout) findViewById(R.id.rl_over);

		list_borrow = new ArrayList<BorrowRecordInfo>();
		// profile_data must already be read from the intent, which is why onCreate calls initViews
		// only after reading the extras.
		adapter = new RepayAdapter(this, list_borrow, profile_data);
		lv_repay.setAdapter(adapter);
	}

	public void onClickEvent(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();

			break;
		case R.id.tv_right:
			intent = new Intent(RepayActivity.this, RepayRecord1Activity.class);
			// FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on this
			// activity when the next screen opens.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);

			break;
		case R.id.rl_loan:
			if(Config.XIHA_OPEN){
				intent = new Intent(RepayActivity.this, BorrowActivity.class);
				intent.putExtra("profile_data", profile_data);
				intent.putExtra("data", data);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}else{
				Toast.makeText(RepayActivity.this, getResources().getString(R.string.xiha_notopen), Toast.LENGTH_LONG).show();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is set, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.BP_LIST_ACTIVITY.add(this);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_borrow_check1);
		// Marks the repay flow as current in the shared Config state.
		Config.B_OR_P = Config.BP_REPAY;

		Intent intent = getIntent();
		if (intent.hasExtra("profile_data")) {
			profile_data = intent.getStringExtra("profile_data");
		}
		if (intent.hasExtra("data")) {
			data = intent.getStringExtra("data");
		}
		initViews();
		getData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
