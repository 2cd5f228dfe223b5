/*
 * Shows one loan's repayment detail. onCreate copies the order fields passed as intent extras,
 * binds views in initViews, then fills the header: repayment_type SCHEDULED shows the
 * anytime-repay label and hides the repay time row, while any other value shows the repay date and
 * an installment label. status selects a text and icon, and unrecognised values are shown as a
 * failed repayment. Each onResume with an order_no reloads the repayment records from the repay
 * query endpoint into the list adapter.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.RepayRecordAdapter;
import com.ixnenor.boags.bean.RepayRecordInfo;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepayDetailActivity extends WBaseActivity {

	private ListView listView;
	/**
	 * Replaced by each successful load and handed to the adapter as the new list.
	 */
	List<RepayRecordInfo> list_repay;
	RepayRecordAdapter adapter;
	private TextView tv_remain_amount, tv_loan_amount;
	private String loan_amount, remain_amount;
	/**
	 * Server status values compared with the status extra in onCreate to pick the header text and
	 * icon.
	 */
	private String UN_REPAYMENT = "UN_REPAYMENT";
	private String OVERDUE = "OVERDUE";
	private String PAYING = "PAYING";
	private String REPAYENTED = "REPAYENTED";
	private TextView tv_status, tv_time, tv_repay_time, tv_repayment_type;
	private String create_time, status;
	private ImageView img_status;
	private String repay_date;
	private String current_installment_repay_date;
	private String installments;
	private String installment_amount;
	private RelativeLayout rl_time;
	private String order_no;

	private String repayment_type;

	private void initViews() {
		tv_loan_amount = (TextView) findViewById(R.id.tv_loan_amount);
		tv_remain_amount = (TextView) findViewById(R.id.tv_remain_amount);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_repay_time = (TextView) findViewById(R.id.tv_repay_time);
		tv_repayment_type = (TextView) findViewById(R.id.tv_repayment_type);
		tv_status = (TextView) findViewById(R.id.tv_status);
		img_status = (ImageView) findViewById(R.id.img_status);
		listView = (ListView) findViewById(R.id.lv_repay_record);
		list_repay = new ArrayList<RepayRecordInfo>();
		rl_time = (RelativeLayout) findViewById(R.id.rl_time);
		adapter = new RepayRecordAdapter(this, list_repay);
		listView.setAdapter(adapter);
	}

	private void loadDataRepayRecord1(String order_no) {
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("order_no", order_no);
		// Sends order_no with the OS info parameters to the repayment query endpoint; the
		// HttpSuccess set next reads the JSON reply.
		initHttpRequest(Config.BASE_URL + "/loan/app/v3/repay/query", params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject errorResponse) throws JSONException {
				// retcode defaults to an empty string so the 2002 comparison does not throw when
				// the field is absent.
				String retcode = "";
				if (errorResponse.has("retcode")) {
					retcode = errorResponse.getString("retcode");
				}
				if (isSuccessFromServer(errorResponse)) {
					String data = errorResponse.getString("data");
					Gson gson = new Gson();
					Type type = new TypeToken<List<RepayRecordInfo>>() {
					}.getType();
					// The whole data array replaces list_repay, so records do not pile up when the
					// screen reloads on resume.
					list_repay = gson.fromJson(data, type);
					adapter.updateListView(list_repay);

				} else if (retcode.equals("2002")) {
					Config.reLogin(RepayDetailActivity.this);
				} else if (isLegalDateFromJson(errorResponse, "retmsg")) {
					showToast(getContext(), errorResponse.getString("retmsg"));
				} else {
					showToast(getContext(), getString(R.string.alert_pdata_error));
				}
			}

		});
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.BP_LIST_ACTIVITY.add(this);
		setContentView(R.layout.activity_repay_detail);
		Intent intent = getIntent();
		if (intent.hasExtra("status")) {
			status = intent.getStringExtra("status");
		}

		if (intent.hasExtra("repayment_type")) {
			repayment_type = intent.getStringExtra("repayment_type");
		}

		if (intent.hasExtra("create_time")) {
			create_time = intent.getStringExtra("create_time");
		}
		if (intent.hasExtra("loan_amount")) {
			loan_amount = intent.getStringExtra("loan_amount");
		}
		if (intent.hasExtra("order_no")) {
			order_no = intent.getStringExtra("order_no");
		}
		if (intent.hasExtra("remain_amount")) {
			remain_amount = intent.getStringExtra("remain_amount");
		}
		if (intent.hasExtra("current_installment_repay_date")) {
			current_installment_repay_date = intent.getStringExtra("current_installment_repay_date");
		}

		if (intent.hasExtra("installments")) {
			installments = intent.getStringExtra("installments");
		}

		if (intent.hasExtra("installment_amount")) {
			installment_amount = intent.getStringExtra("installment_amount");
		}

		if (intent.hasExtra("repay_date")) {
			repay_date = intent.getStringExtra("repay_date");
		}

		// The header TextViews are null until bound here, so this must run before any setText
		// below.
		initViews();

		// Example: any value other than SCHEDULED with installments 3 and installment_amount 100
		// shows "分期还 (3期-100元/期)" and makes the repay time row visible.
		if ("SCHEDULED".equals(repayment_type)) {
			tv_repayment_type.setText("随时还");
			rl_time.setVisibility(View.GONE);
		} else {
			tv_repay_time.setText("还款时间：" + repay_date);
			rl_time.setVisibility(View.VISIBLE);
			tv_repayment_type.setText("分期还 (" + installments + "期-" + installment_amount + "元/期)");
		}

		// UN_REPAYMENT and PAYING share the same text but use different icons; OVERDUE uses the
		// same icon as the fallback branch.
		if (status.equals(REPAYENTED)) {
			tv_status.setText("已还完");
			img_status.setImageResource(R.drawable.status_repay_success4);
		} else if (status.equals(UN_REPAYMENT)) {
			tv_status.setText("未还完");
			img_status.setImageResource(R.drawable.status_repay_success);
		} else if (status.equals(OVERDUE)) {
			tv_status.setText("已逾期");
			img_status.setImageResource(R.drawable.icon_payback_fail);
		} else if (status.equals(PAYING)) {
			tv_status.setText("未还完");
			img_status.setImageResource(R.drawable.status_repay_success3);
		}else{
			tv_status.setText("还款失败");
			img_status.setImageResource(R.drawable.icon_payback_fail);
		}
		

		// Amounts and creation time are shown as the raw strings from the intent, with no
		// formatting.
		tv_remain_amount.setText(remain_amount);
		tv_loan_amount.setText(loan_amount);
		tv_time.setText(create_time);
		tv_loan_amount.setText(loan_amount);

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
		// Records load on every resume rather than once in onCreate, so returning to this screen
		// refreshes them; without an order_no extra no request is sent.
		if (order_no != null) {
			loadDataRepayRecord1(order_no);
		}
	}
}
