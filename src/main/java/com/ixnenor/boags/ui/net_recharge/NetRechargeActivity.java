/*
 * Loads the campus list on create into campuses and passes that list to the campus picker, keeping
 * the id and name it returns. Balance lookup and order creation both build their parameters
 * through accountParams, which stops them when no campus is chosen. Every request goes through
 * post: a progress dialog, retcode "0000" or "000000" hands the data object to an Answer, "2002"
 * sends the user to log in again, and any other code shows retmsg. Creating an order chains two
 * requests: create_order returns the order and business numbers, and query_order_info returns the
 * details that open the pay centre.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadband recharge: choose the campus (NetChoiseCampusActivity), enter the account, look up its
 * balance (NetBalanceActivity) or enter an amount and pay the order in the pay centre.
 */
public class NetRechargeActivity extends XifuBaseActivity {

	/**
	 * Request code for the campus picker; its answer is used only with result code 1000.
	 */
	static final int REQ_CAMPUS = 1;

	/**
	 * Filled by loadCampuses; if the picker opens before the list arrives, it gets whatever the
	 * list holds then, which is empty at first.
	 */
	private final ArrayList<Map<String, String>> campuses = new ArrayList<Map<String, String>>();
	private TextView tvCampus;
	private EditText etAccount;
	private EditText etAmount;
	private String campusId;
	private String campusName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_recharge);
		tvCampus = (TextView) findViewById(R.id.tv_net_campus);
		etAccount = (EditText) findViewById(R.id.et_net_account);
		etAmount = (EditText) findViewById(R.id.et_net_amount);
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.ib_back) finish();
				else if (id == R.id.tv_net_campus) chooseCampus();
				else if (id == R.id.btn_net_balance) queryBalance();
				else if (id == R.id.btn_net_pay) createOrder();
			}
		};
		// One listener serves all four views and dispatches on the view id.
		for (int id : new int[] { R.id.ib_back, R.id.tv_net_campus, R.id.btn_net_balance, R.id.btn_net_pay })
			findViewById(id).setOnClickListener(click);
		loadCampuses();
	}

	final void loadCampuses() {
		post("/app/net_recharge/v1/campus_list", Config.addOSInfo(getApplicationContext()), new Answer() {
			@Override
			void data(JSONObject data) throws Exception {
				JSONArray list = data.getJSONArray("campus");
				// Cleared before refilling, so a repeated load replaces entries instead of
				// appending them.
				campuses.clear();
				for (int i = 0; i < list.length(); i++) {
					JSONObject c = list.getJSONObject(i);
					Map<String, String> m = new HashMap<String, String>();
					m.put("campus_name", c.getString("campus_name"));
					m.put("campus_id", c.getString("campus_id"));
					// remark may be absent. A missing campus_name or campus_id throws instead, and
					// post catches and logs it, leaving only the campuses added before that entry.
					m.put("remark", c.optString("remark"));
					campuses.add(m);
				}
			}
		});
	}

	final void chooseCampus() {
		Intent intent = new Intent(this, NetChoiseCampusActivity.class);
		Bundle bundle = new Bundle();
		// The cast lets the ArrayList go in as a Serializable under "list" inside a bundle, which
		// is itself put under the "list" extra.
		bundle.putSerializable("list", (Serializable) (List<Map<String, String>>) campuses);
		intent.putExtra("list", bundle);
		startActivityForResult(intent, REQ_CAMPUS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other outcome, such as leaving the picker without result 1000, keeps the earlier
		// campus.
		if (requestCode == REQ_CAMPUS && resultCode == 1000 && data != null) {
			campusId = data.getStringExtra("campus_id");
			campusName = data.getStringExtra("campus_name");
			tvCampus.setText(campusName);
		}
	}

	private RequestParams accountParams() {
		// Returns null after a toast when no campus is picked, and both callers stop on null; the
		// account is only trimmed, not checked, so it may be empty.
		if (TextUtils.isEmpty(campusId)) {
			Toast.makeText(this, R.string.net_choose_campus, Toast.LENGTH_SHORT).show();
			return null;
		}
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("campus_id", campusId);
		params.put("account", etAccount.getText().toString().trim());
		return params;
	}

	final void queryBalance() {
		RequestParams params = accountParams();
		if (params == null) return;
		post("/app/net_recharge/v1/query_balance", params, new Answer() {
			@Override
			void data(JSONObject data) throws Exception {
				Intent intent = new Intent(NetRechargeActivity.this, NetBalanceActivity.class);
				intent.putExtra("account_info", data.getString("account"));
				intent.putExtra("school_info", data.getString("campus_name"));
				intent.putExtra("net_info", data.getString("balance"));
				startActivity(intent);
			}
		});
	}

	final void createOrder() {
		RequestParams params = accountParams();
		if (params == null) return;
		// The amount is sent trimmed as typed, with no local checks.
		params.put("amount", etAmount.getText().toString().trim());
		post("/app/net_recharge/v1/create_order", params, new Answer() {
			@Override
			void data(JSONObject data) throws Exception {
				RequestParams query = Config.addOSInfo(getApplicationContext());
				query.put("order_no", data.getString("order_no"));
				query.put("biz_no", data.getString("biz_no"));
				post("/order_center/external/v1/query_order_info", query, new Answer() {
					@Override
					void data(JSONObject order) throws Exception {
						// Wraps the details as {"data": order}, the shape of a full server answer,
						// before handing them to getPayCenterIntent.
						startActivity(getPayCenterIntent(new JSONObject().put("data", order)));
					}
				});
			}
		});
	}

	/** What a successful answer's data is used for. */
	abstract static class Answer {
		/**
		 * Called only for a success retcode, with the answer's data object, which is null when
		 * that field is missing or is not an object; exceptions thrown here are caught and logged
		 * in post.
		 */
		abstract void data(JSONObject data) throws Exception;
	}

	final void post(String path, RequestParams params, final Answer answer) {
		// Hidden again in onFinish, whether the request succeeds or fails.
		Config.showProgress(this, R.string.loading_note);
		Config.getHttpClientWithParams(this, true).post(Config.BASE_URL + path, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				String retcode = json.optString("retcode");
				try {
					if ("0000".equals(retcode) || "000000".equals(retcode)) {
						answer.data(json.optJSONObject("data"));
					} else if ("2002".equals(retcode)) {
						Config.reLogin(NetRechargeActivity.this);
					} else {
						Toast.makeText(getApplicationContext(), json.optString("retmsg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Transport and HTTP failures end here, and nothing is passed to the Answer.
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}
		});
	}
}
