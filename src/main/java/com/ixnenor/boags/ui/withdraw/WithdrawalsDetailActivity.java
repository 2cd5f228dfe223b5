/*
 * Lists a user's withdrawal records grouped under time headings and opens a detail screen for a
 * tapped row. onCreate reads userid from the "datas" preferences and binds the views. loadData
 * then either shows an offline retry panel or starts getData. getData posts to the wallet balance
 * query endpoint, and parseOrderList turns the response into WithdrawalsInfo groups that the
 * adapter displays. ll_loading, pb_load, tv_empty_cards, img_noLine and tv_reload together form
 * one panel that each callback switches between loading, empty and retry states. The reload link
 * goes through handler_reload to call getData again.
 */
package com.ixnenor.boags.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.WithdrawalsAdapter;
import com.ixnenor.boags.bean.WithdrawalsInfo;
import com.ixnenor.boags.bean.WithdrawalsItemInfo;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类描述：提现明细
 * 
 */

public class WithdrawalsDetailActivity extends XifuBaseActivity {

	private ListView lv_withdrawals_detail;
	// 进度条
	LinearLayout ll_loading;
	TextView tv_empty_cards;
	ProgressBar pb_load;
	ImageView img_noLine;
	TextView tv_reload;
	private SharedPreferences preferences;
	/**
	 * Falls back to an empty string when no userid is stored, and that value is still sent with
	 * the request.
	 */
	private String userid = "";

	// 提现数据集合
	ArrayList<WithdrawalsInfo> list_content = new ArrayList<WithdrawalsInfo>();
	// 提现列表适配器
	WithdrawalsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		setContentView(R.layout.activity_runningwaters_detail);
		preferences = getSharedPreferences("datas", Context.MODE_PRIVATE);
		userid = preferences.getString("userid", "");
		// initViews must run before loadData, because loadData and getData use the views it binds.
		initViews();
		// 首次进来，加载网络数据
		loadData();

	}

	/**
	 * 
	 * @Title: onClickEvent @Description: 处理返回和重新加载的点击 @param view
	 */
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.five_back:
			this.finish();
			break;
		case R.id.tv_reload:// 重新加载
			// 断网
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				// 通知去获取数据
				handler_reload.sendEmptyMessage(17);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 重新加载数据
	 */
	Handler handler_reload = new Handler() {
		// Code 17 is the only message this handler acts on.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 17) {
				getData();
			}
		};
	};

	/**
	 * 
	 * @Title: loadData @Description: 加载网络数据
	 */
	private void loadData() {
		// When offline, no request is made: the progress bar is hidden, the failure text is
		// formatted into the tip string, and the panel is made clickable with the divider and
		// reload link shown.
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
			ll_loading.setVisibility(View.VISIBLE);
			pb_load.setVisibility(View.GONE);
			String tip = getResources().getString(
					R.string.tv_empty_ke_loading_content);
			tv_empty_cards.setText(String.format(tip, "网络连接失败"));
			tv_empty_cards.setClickable(true);
			// 显示分割线
			img_noLine.setVisibility(View.VISIBLE);
			// 显示重新加载按钮
			tv_reload.setVisibility(View.VISIBLE);
		} else {
			// When online, the spinner and loading text are shown and the retry controls hidden
			// before the request starts.
			ll_loading.setVisibility(View.VISIBLE);
			pb_load.setVisibility(View.VISIBLE);
			tv_empty_cards.setText(R.string.tv_empty_ke_loading);
			img_noLine.setVisibility(View.GONE);
			tv_reload.setVisibility(View.GONE);
			getData();
		}

	}

	/**
	 * 
	 * @Title: initViews @Description: 初始化UI
	 */
	private void initViews() {
		// 查询的数据

		lv_withdrawals_detail = (ListView) findViewById(R.id.list_withdrawalsdetail);
		// 进度条
		ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
		tv_empty_cards = (TextView) findViewById(R.id.tv_empty_cards);
		pb_load = (ProgressBar) findViewById(R.id.pb_load);
		img_noLine = (ImageView) findViewById(R.id.img_noLine);
		tv_reload = (TextView) findViewById(R.id.tv_reload);
		// 初始化加载适配器
		adapter = new WithdrawalsAdapter(this, list_content);
		// The adapter keeps the list it was built with; later data reaches it through
		// updateListView.
		lv_withdrawals_detail.setAdapter(adapter);

		lv_withdrawals_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row values are read back from the row's TextViews rather than from list_content,
				// so each extra carries whatever text the adapter displayed.
				TextView tv_rtime = (TextView) view.findViewById(R.id.top_time);
				TextView tv_rpaymoney = (TextView) view
						.findViewById(R.id.tv_pay_money);
				TextView tv_status = (TextView) view
						.findViewById(R.id.tv_status);
				TextView tv_channelname = (TextView) view
						.findViewById(R.id.channel_name);
				TextView tv_walletamount = (TextView) view
						.findViewById(R.id.bndk_amount);
				TextView tv_resmsg = (TextView) view
						.findViewById(R.id.tv_res_msg);
				TextView tv_busitype = (TextView) view
						.findViewById(R.id.busi_type);
				Intent intent = new Intent(WithdrawalsDetailActivity.this,
						WithdrawalsDetailInfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra("time", "" + tv_rtime.getText().toString());
				intent.putExtra("pay_money",
						"" + tv_rpaymoney.getText().toString().substring(1));
				// The detail screen parses status and busitype with Integer.parseInt, so those
				// views must hold plain integer text such as "10". These keys, including
				// "walltamount", must match the ones it reads.
				intent.putExtra("status", "" + tv_status.getText().toString());
				intent.putExtra("channelname",
						"" + tv_channelname.getText().toString());
				intent.putExtra("walltamount",
						"" + tv_walletamount.getText().toString());
				intent.putExtra("res_msg", "" + tv_resmsg.getText().toString());
				intent.putExtra("busitype", "" + tv_busitype.getText()
						.toString());
				startActivity(intent);
			}
		});

	}

	/**
	 * 
	 * 方法描述：获取数据
	 */
	final void getData() {
		// Each call builds a new client with the configured scheme registry, sends the session
		// cookie and waits up to 60 seconds.
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/withdraw/app/v3/wallet_balance/query", params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject notice) {
				// Only status 200 updates the list. Any other code that reaches onSuccess leaves
				// the panel to onFinish.
				if (statusCode == 200) {
					Config.putLog(notice.toString());
					// parseOrderList keeps the entries parsed before a JSON error.
					list_content = parseOrderList(notice);
					// With rows, the adapter gets the list and the panel is hidden. With none, a
					// fixed empty message is shown, made non-clickable, on the default_page
					// background.
					if (list_content.size() > 0) {
						adapter.updateListView(list_content);
						ll_loading.setVisibility(View.GONE);
					} else {
						ll_loading.setVisibility(View.VISIBLE);
						pb_load.setVisibility(View.GONE);
						tv_empty_cards
								.setText(R.string.tv_empty_withdrawalsdetail);
						tv_empty_cards.setClickable(false);
						tv_empty_cards.setBackgroundResource(R.drawable.default_page);
					}
				}
			};
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				ll_loading.setVisibility(View.VISIBLE);
				pb_load.setVisibility(View.GONE);
				String tip = getResources().getString(
						R.string.tv_empty_ke_loading_content);
				tv_empty_cards.setText(String.format(tip, "网络连接失败"));
				tv_empty_cards.setClickable(true);
				// 显示分割线
				img_noLine.setVisibility(View.VISIBLE);
				// 显示重新加载按钮
				tv_reload.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				ll_loading.setVisibility(View.VISIBLE);
				pb_load.setVisibility(View.GONE);
				String tip = getResources().getString(
						R.string.tv_empty_ke_loading_content);
				tv_empty_cards.setText(String.format(tip, "网络连接失败"));
				tv_empty_cards.setClickable(true);
				// 显示分割线
				img_noLine.setVisibility(View.VISIBLE);
				// 显示重新加载按钮
				tv_reload.setVisibility(View.VISIBLE);
			}

			// onFinish runs after success or failure and hides the loading panel only when there
			// are rows to show, so an error or empty-state message stays visible.
			@Override
			public void onFinish() {
				super.onFinish();
				if (list_content.size() > 0) {
					ll_loading.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * 
	 * 方法描述：解析服务器返回的提现明细数据，每项以时间为键
	 * 
	 * @param notice
	 * @return 提现数据集合，解析出错时为出错前已解析的数据
	 */
	final ArrayList<WithdrawalsInfo> parseOrderList(JSONObject notice) {
		// Expects data.balance_infos to be an array of objects, each keyed by a time string that
		// maps to an array of items. Example: {"data":{"balance_infos":[{"T":[{…},{…}]}]}} yields
		// one WithdrawalsInfo titled T holding two WithdrawalsItemInfo.
		Gson gson = new Gson();
		WithdrawalsInfo withdrawals;
		ArrayList<WithdrawalsItemInfo> list = null;
		try {
			// A null notice, or one missing data or balance_infos, returns list_content unchanged.
			if (notice != null) {
				if (notice.has("data")) {
					JSONObject jsonObject = notice.getJSONObject("data");
					if (jsonObject.has("balance_infos")) {
						JSONArray jsonArray = jsonObject
								.getJSONArray("balance_infos");
						for (int i = 0; i < jsonArray.length(); i++) {
							// Only the first key of each element is used; any further keys in the
							// same object are ignored.
							String time = jsonArray.getJSONObject(i).keys()
									.next().toString();
							// The TypeToken keeps the ArrayList element type at runtime so Gson
							// builds WithdrawalsItemInfo objects.
							list = gson.fromJson(jsonArray.getJSONObject(i)
									.getJSONArray(time).toString(),
									new TypeToken<ArrayList<WithdrawalsItemInfo>>() {
									}.getType());
							withdrawals = new WithdrawalsInfo(time);
							withdrawals.setmCategoryItem(list);
							// Rows are appended to the field rather than to a local list, so the
							// returned list is the same object as list_content.
							list_content.add(withdrawals);
							
						}
						
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning the list keeps the entries parsed before the error.
			return list_content;
		}
		return list_content;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics pause and resume calls are paired with this activity's own lifecycle
		// callbacks.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
