/*
 * Lists borrow records as repayment rows and runs the repayment flow that starts from each row's
 * repay button. getView binds a BorrowRecordInfo to a cached ViewHolder and sets a click handler.
 * For SCHEDULED loans it opens RepayNumActivity; for other loans it shows a choice dialog whose
 * first item calls createOrder. createOrder posts the repayment order, and on retcode 000000
 * parseOrderDatas takes order_no and biz_no from data and calls getOrderFromOrderCenter, whose
 * success starts the payment intent built by the hosting WBaseActivity. The progress indicator is
 * raised before createOrder, and the callbacks of both requests hide it.
 */
package com.ixnenor.boags.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BorrowRecordInfo;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.ui.loan.RepayNumActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RepayAdapter extends BaseAdapter {

	/**
	 * The Activity used for dialogs, toasts and starting screens; it must also be a WBaseActivity,
	 * because the order-center success handler casts it to get the payment intent.
	 */
	Activity context;
	private LayoutInflater inflater;
	private List<BorrowRecordInfo> list_borrow;

	/**
	 * The adapter never reads this value; it only passes it on unchanged to RepayNumActivity as
	 * the profile_data extra.
	 */
	String profile_data;

	public RepayAdapter(Activity context, List<BorrowRecordInfo> list_borrow,
			String profile_data) {
		super();
		this.context = context;
		this.profile_data = profile_data;
		this.inflater = LayoutInflater.from(context);
		this.list_borrow = list_borrow;

	}

	// ----下单>>还款接口
	final void createOrder(String repay_order_no, String repay_amount) {
		// Posts the repayment order for one loan; the order number and amount arrive as strings
		// because getView builds them by concatenating with an empty string.
		AsyncHttpClient client = Config.getHttpClientWithParams(context, true);

		RequestParams rp = Config.addOSInfo(context);
		rp.put("order_no", repay_order_no);
		rp.put("repay_amount", repay_amount);
		// The flag is always sent as the string "false", whatever the user picks in the dialog.
		rp.put("repay_rest_installments", false + "");

		client.post(Config.BASE_URL + "/loan/app/v5/repay", rp,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY" + "服务器连接失敗"
								+ "YYYYYYYYYYYY");
						throwable.printStackTrace();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject response) {
						Config.putLog("XXXXXXXXXXXY" + "服务器连接失敗"
								+ "JSONObjectYYYYYYYYYYYY" + statusCode);
						super.onFailure(statusCode, headers, throwable,
								response);
						Config.hideProgress();

					}

					// The library calls onFinish after success or failure, so the indicator is
					// hidden on both paths.
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Config.hideProgress();
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY" + "服务器连接成功"
									+ "YYYYYYYYYYYY");
							Config.putLog(response.toString());
							try {
								// A 200 response without retcode does nothing, and JSON errors
								// inside are printed and swallowed, so in both cases the user sees
								// no message.
								if (response.has("retcode")) {
									String status_code = response.getString("retcode");
									Config.putLog("返回碼：" + status_code);

									// On retcode "000000" the flow goes on to the order-center
									// query; on "2002" it hands off to Config.reLogin; any other
									// code shows the server's retmsg as a toast.
									if (status_code.equals("000000")) {
										Config.putLog(response.toString());
										parseOrderDatas(response);
									} else if (status_code.equals("2002")) {
										Config.hideProgress();
										Config.reLogin(context);
									} else {
										Config.hideProgress();
										Toast.makeText(context,
												response.getString("retmsg"),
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

	// ---get支付接口
	private void getOrderFromOrderCenter(String biz_no, String icbc_order_no) {
		// This is the second step of the repayment: it queries the order center with the biz_no
		// and order_no that parseOrderDatas took from the createOrder response.
		AsyncHttpClient client = Config.getHttpClientWithParams(context, true);

		RequestParams rp = Config.addOSInfo(context);
		rp.put("biz_no", biz_no);
		rp.put("order_no", icbc_order_no);

		client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", rp,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("XXXXXXXXXXXY" + "服务器连接失敗"
								+ "YYYYYYYYYYYY");
						throwable.printStackTrace();
						Config.hideProgress();
						// Unlike createOrder, failures here also show the throwable to the user
						// through Config.showThrowableMsg.
						Config.showThrowableMsg(throwable, context);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject response) {
						Config.putLog("XXXXXXXXXXXY" + "服务器连接失敗"
								+ "JSONObjectYYYYYYYYYYYY" + statusCode);
						super.onFailure(statusCode, headers, throwable,
								response);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, context);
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
							Config.putLog("XXXXXXXXXXXY" + "服务器连接成功YY一卡通"
									+ "充值YYYYYYYYYY");

							try {
								if (response.has("retcode")) {
									String status_code = response
											.getString("retcode");
									Config.putLog("返回碼：" + status_code);

									if (status_code.equals("000000")) {
										Config.putLog(response.toString());

										// If the Activity is not a WBaseActivity, the cast throws
										// a ClassCastException; it is caught below and only
										// printed, and no payment screen opens.
										Intent intent = ((WBaseActivity) context)
												.getPayCenterIntent(response);

										context.startActivity(intent);
									} else if (status_code.equals("2002")) {
										Config.reLogin(context);
									} else {

										Toast.makeText(context,
												response.getString("retmsg"),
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
	// --解析还款下单接口
	final void parseOrderDatas(JSONObject response) {
		// If order_no or biz_no is missing, the empty string is still sent to the order center; if
		// the data object is missing, getJSONObject throws, the error is printed, and no query is
		// made.
		String order_no = "";
		String biz_no = "";
		try {
			JSONObject object = response.getJSONObject("data");
			if (object.has("order_no"))
				order_no = object.getString("order_no");
			if (object.has("biz_no")) {
				biz_no = object.getString("biz_no");
			}
			getOrderFromOrderCenter(biz_no, order_no);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps in the caller's list reference without copying it, then makes the ListView rebind
	 * every visible row.
	 */
	public void updateListView(List<BorrowRecordInfo> list) {
		this.list_borrow = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list_borrow.size();
	}

	@Override
	public Object getItem(int position) {
		return list_borrow.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever updateListView supplies a different
		// list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each row is inflated and its views looked up once; the ViewHolder stored as the tag lets
		// recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_repay, null);
			holder.tv_repay = (TextView) convertView.findViewById(R.id.tv_repay);
			holder.tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
			holder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.tv_remain_amount = (TextView) convertView.findViewById(R.id.tv_remain_amount);
			holder.tv_repayment_type = (TextView) convertView.findViewById(R.id.tv_repayment_type);
			holder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
			holder.tv_next_time = (TextView) convertView.findViewById(R.id.tv_next_time);
			holder.tv_current_installments = (TextView) convertView
					.findViewById(R.id.tv_currennt_installments);
			holder.tv_current_installment_amount = (TextView) convertView
					.findViewById(R.id.tv_current_installment_amount);
			holder.ll_fenqi = (LinearLayout) convertView.findViewById(R.id.ll_fenqi);
			holder.tv_notice = (TextView)convertView.findViewById(R.id.tv_notice);
			holder.tv_fx = (TextView) convertView.findViewById(R.id.tv_fx);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		final BorrowRecordInfo info = list_borrow.get(position);

		holder.tv_order_no.setText(info.getOrder_no() + "");
		holder.tv_amount.setText(info.getAmount() + "");
		// SCHEDULED rows hide the installment block and show the current installment amount as the
		// remaining amount, the same value RepayNumActivity later receives as remain_amount.
		if (info.getRepayment_type().equals("SCHEDULED")) { // 随时
			holder.tv_remain_amount.setText(info.getCurrent_installment_amount() + "");
			holder.tv_repayment_type.setText("随时还");
			holder.ll_fenqi.setVisibility(View.GONE);
			holder.tv_next_time.setText("还款时间:" + info.getRepay_date());
		} else if (info.getRepayment_type().equals("INSTALLMENT")) { // 分期
			holder.ll_fenqi.setVisibility(View.VISIBLE);
			holder.tv_remain_amount.setText(info.getRemain_amount() + "");
			String percent = info.getInstallments() + "";
			String to = info.getInstallment_amount() + "";
			// For example, 12 installments of 500 give 分期还(12期-500元/期), and a repay day of 15
			// gives the next-time line 还款时间:每月15号还款.
			holder.tv_repayment_type.setText("分期还(" + percent + "期-" + to + "元/期)");
			holder.tv_next_time
					.setText("还款时间:每月" + info.getCurrent_installment_repay_date() + "号还款");

			holder.tv_current_installment_amount.setText((info
					.getCurrent_installment_amount()) + "");

			holder.tv_current_installments.setText("第"
					+ info.getCurrent_installment() + "期");
			holder.tv_fx.setText("");
		}
		holder.tv_create_time.setText(info.getCreate_time() + "");
		// A new listener is set on every bind, so a recycled row acts on the record now at its
		// position, captured through the final info.
		holder.tv_repay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (info.getRepayment_type().equals("SCHEDULED")) {

						// Scheduled repayments skip the dialog and pass the row's fields as string
						// extras; through the concatenation, a null field becomes the text "null".
						Intent i = new Intent(context, RepayNumActivity.class);
						i.putExtra("order_no", info.getOrder_no() + "");

						i.putExtra("amount", info.getAmount() + "");

						i.putExtra("profile_data",profile_data);
						i.putExtra("create_time", info.getCreate_time() + "");
						i.putExtra("repay_type", info.getRepayment_type() + "");
						i.putExtra("repay_date", info.getRepay_date() + "");
						i.putExtra("remain_amount", info.getCurrent_installment_amount() + "");
						context.startActivity(i);

				} else {
					// Option 0 label shows getCurrent_installment_amount, the same figure
					// createOrder is sent, so the user pays the amount displayed.
					String xiaoqi =  "只还本期"
							+ "(金额:"
							+ info.getCurrent_installment_amount() + "元)";
					String remain_amount = info.getRemain_amount() + "";
						final String amount = info.getCurrent_installment_amount()
								+ "";

						final String order_no = info.getOrder_no();
						// The switch has a case only for the first item; the second item's label
						// says it is unsupported, so picking it just closes the dialog.
						new AlertDialog.Builder(context)
								.setTitle("还款选择")
								.setItems(
										new String[]{xiaoqi, "一次还清(本期暂不支持)"},
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													final DialogInterface dialog,
													int which) {
												switch (which) {
												case 0:
													// With no connection, only a warning is shown;
													// otherwise the indicator is raised before the
													// request, because createOrder's callbacks are what
													// hide it.
													if (!Config
															.hasInternet(context)) {
														Config.showNetWorkWarring(context);
													} else {
														Config.showProgress(
																context,
																R.string.loading);
														createOrder(
																order_no,
																amount); // 分期本期要还的金额

													}

													break;
												}
											}


										}).show();

				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the looked-up views of one inflated item_repay row, so getView can rebind it without
	 * searching the layout again.
	 */
	class ViewHolder {
		TextView tv_repay;
		TextView tv_order_no; // 订单号
		TextView tv_notice;
		TextView tv_amount; // 借款总金额
		TextView tv_remain_amount; // 剩余偿还总金额
		TextView tv_repayment_type; // 还款方式
		TextView tv_create_time; // 借款时间
		TextView tv_fx;
		TextView tv_next_time; // 下次还款时间

		TextView tv_current_installments; // 当期期数
		TextView tv_current_installment_amount; // 当期应还款金额
		LinearLayout ll_fenqi;// 分期才显示
	}
}
