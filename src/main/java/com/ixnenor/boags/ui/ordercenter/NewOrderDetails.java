/*
 * An Android screen that shows one order from the order center and lets the user pay for it or
 * cancel it. onCreate inflates the layout and binds the views. onResume reads a serialized
 * NewOrderInfo from the intent, fills in the text, picks an icon by business type, sets the result
 * text and colour, and shows the pay and cancel buttons only for INIT or FAIL status. Paying posts
 * query_order_info and passes the reply to parsePayOrderDatas, which opens PayCenterActivity.
 * Cancelling asks for confirmation, posts close_order and finishes with RESULT_OK.
 */
package com.ixnenor.boags.ui.ordercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NewOrderInfo;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.PayCenterActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 订单详情
 * 
 */
public class NewOrderDetails extends XifuBaseActivity {
	private TextView title_name;
	private ImageButton btn_back;
	private Button btn_go_pay;
	private Button btn_go_cacel;
	private TextView tv_goods_name;
	private TextView tv_pay_amount;
	private TextView tv_pay_type;
	private TextView tv_seller_name;
	private TextView tv_biz_no;
	private TextView tv_order_no;
	private TextView tv_crate_time;
	private TextView tv_complete_time;
	private TextView tv_pay_time;
	private TextView tv_result;
	private TextView tv_coupon;
	private TextView tv_success_tips;
	private ImageView img_biz;

	/**
	 * Intent that onResume reads the order from; onNewIntent replaces it, so a newly delivered
	 * intent is shown on the following resume.
	 */
	private Intent extra_intent;
	private int from;

	private final int TEXTRED = Color.parseColor("#FFFF0000");
	private final int TEXTORANGE = Color.parseColor("#FE9C00");
	private final int TEXTGREEN = Color.parseColor("#01c136");

	/**
	 * Status codes compared case-insensitively against the order's pay_status in onResume, so
	 * "fail" matches FAIL.
	 */
	private final static String INIT = "INIT";
	private final static String SUCCESS = "SUCCESS";
	private final static String FAIL = "FAIL";
	/**
	 * Coupon id and name, filled from the displayed order in onResume and copied into the payment
	 * entity only when non-empty; the initial "" means no coupon.
	 */
	private String coupon_str = "";
	private String coupon_name_str = "";
	/**
	 * Set in onResume only when the intent carries a "NewOrderInfo" extra; supplies the biz_no and
	 * order_no for both the pay query and the cancel request.
	 */
	NewOrderInfo order_datas;

	/* 取消订单 **/
	final void cancelOrder(String biz_no, String order_no) {
		// Posts biz_no and order_no with the OS info from Config; progress is hidden in onFinish
		// and again in each failure path, whichever runs.
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("biz_no", biz_no);
		params.put("order_no", order_no);
		client.post(Config.BASE_URL + "/order_center/external/v1/close_order", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, e, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(e, getApplicationContext());
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// Replies that are not 200 or lack "retcode" are ignored. "000000"
							// means closed, "2002" sends the user to log in again, and any other
							// code shows "retmsg". An exception here, such as a missing "retmsg",
							// is only printed, so the user then sees nothing.
							if (statusCode == 200
									&& response.has("retcode")) {
								String retCode = response.getString("retcode");
								if (retCode.equals("000000")) {
									Config.putLog(response.toString());
//									访问服务器成功
									Toast.makeText(getApplicationContext(), "订单已经成功删除,该订单所使用的优惠券将会返还到您的账户里", Toast.LENGTH_SHORT).show();
									// An empty result intent with RESULT_OK lets a caller that
									// started this screen for a result know the order was closed;
									// finish then leaves the screen.
									Intent i= new Intent();
									setResult(RESULT_OK, i);
									finish();
								}else if (retCode.equals("2002")) {
									Config.reLogin(NewOrderDetails.this);
								}else{
									Toast.makeText(getApplicationContext(), response.getString("retmsg"), Toast.LENGTH_SHORT).show();
								}
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// This overload handles failures whose body was not parsed as JSON, so only
					// the throwable is reported.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}
				});
	}

	/* 从订单中心拉取最新订单信息 **/
	private void getOrderFromOrderCenter(String biz_no, String order_no) {
		// Same request shape as cancelOrder but a different endpoint; a "000000" reply is handed
		// whole to parsePayOrderDatas, which opens the pay screen.
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("biz_no", biz_no);
		params.put("order_no", order_no);
		client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, e, errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(e, getApplicationContext());
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							if (statusCode == 200
									&& response.has("retcode")) {
								String retCode = response
										.getString("retcode");
								if (retCode.equals("000000")) {
									Config.putLog(response.toString());
									// 访问服务器成功
									parsePayOrderDatas(response);
								} else if (retCode.equals("2002")) {
									Config.reLogin(NewOrderDetails.this);
								} else {
									Toast.makeText(getApplicationContext(),
											response.getString("retmsg"),
											Toast.LENGTH_SHORT).show();
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}
				});
	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and would
	 * return null before it.
	 */
	private void initViews() {
		title_name = (TextView) findViewById(R.id.tv_title_name);

		tv_result = (TextView) findViewById(R.id.tv_result);
		tv_success_tips = (TextView) findViewById(R.id.tv_success_tips);
		tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
		tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
		tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
		tv_seller_name = (TextView) findViewById(R.id.tv_seller_name);
		tv_biz_no = (TextView) findViewById(R.id.tv_biz_no);
		tv_order_no = (TextView) findViewById(R.id.tv_order_no);
		tv_crate_time = (TextView) findViewById(R.id.tv_crate_time);
		tv_complete_time = (TextView) findViewById(R.id.tv_complete_time);
		tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
		btn_go_pay = (Button) findViewById(R.id.btn_go_pay);
		img_biz = (ImageView) findViewById(R.id.img_biz);
		tv_coupon = (TextView) findViewById(R.id.tv_coupon);
		btn_go_cacel = (Button) findViewById(R.id.btn_go_cacel);

	}

	// 调用支付
	final void parsePayOrderDatas(JSONObject obj) {
		// Reads the reply's "data" object, and each missing key leaves its field as "". For
		// example, data {"order_no":"A1","pay_amount":"9.90"} gives an entity with order_no A1,
		// pay_amount 9.90 and empty goods, seller and biz_no. pay_type_list must be a JSON object;
		// it is passed on as a string extra. A missing "data", or a non-object list, throws and is
		// caught, so no screen opens.
		Intent intent = new Intent();
		intent.setClass(NewOrderDetails.this, PayCenterActivity.class);
		String order_no = "";
		String biz_no = "";
		String pay_amount = "";
		String goods_name = "";
		String seller_name = "";
		String pay_type_list = "";
		try {
			JSONObject data = obj.getJSONObject("data");
			if (data.has("order_no")) {
				order_no = data.getString("order_no");
			}
			if (data.has("biz_no")) {
				biz_no = data.getString("biz_no");
			}
			if (data.has("pay_amount")) {
				pay_amount = data.getString("pay_amount");
			}
			if (data.has("goods_name")) {
				goods_name = data.getString("goods_name");
			}
			if (data.has("seller_name")) {
				seller_name = data.getString("seller_name");
			}
			if (data.has("pay_type_list")) {
				pay_type_list = data.getJSONObject("pay_type_list")
						.toString();

			}
			PayCenterInfoBaseEntity baseEntity = new PayCenterInfoBaseEntity();
			// The coupon fields come from the order cached in onResume, not from this server
			// reply.
			if (!TextUtils.isEmpty(coupon_name_str) 
					) {
				baseEntity.setCouponName(coupon_name_str);
			}
			if (!TextUtils.isEmpty(coupon_str)) {
				baseEntity.setCoupon(coupon_str);
			}
			baseEntity.setGoods_name(goods_name);
			baseEntity.setBiz_no(biz_no);
			baseEntity.setPay_amount(pay_amount);
			baseEntity.setSeller_name(seller_name);
			baseEntity.setOrder_no(order_no);
			Bundle bundle = new Bundle();
			bundle.putSerializable("baseEntity", baseEntity);
			intent.putExtra("pay_type_list", pay_type_list);
			intent.putExtra("fromActivity", "NewOrderDetails");
			intent.putExtras(bundle);
			// Keeps this activity from receiving onUserLeaveHint when the pay screen is brought to
			// the front.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 提示是否确定取消订单的dialog **/
	private void showCancelOrderDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确定取消订单?"+
				"\n删除后该订单所使用的优惠券将会返还到您的账户里。");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The dialog is dismissed before the request starts. cancelOrder shows no progress
				// itself but still hides one when it finishes.
				cancelOrder(order_datas.getBiz_no(), order_datas.getOrder_no());
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public void onClickEvent(View v) {
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_go_pay:
			// 支付
			if (!Config.hasInternet(NewOrderDetails.this)) {
				Config.showNetWorkWarring(NewOrderDetails.this);
			} else {
				Config.showProgress(NewOrderDetails.this,
						R.string.pay_from_history_waiting);
				getOrderFromOrderCenter(order_datas.getBiz_no(),
						order_datas.getOrder_no());
			}
			break;
		case R.id.btn_go_cacel:
			showCancelOrderDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before any content is set, so it precedes
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		Config.setMIUITitle(NewOrderDetails.this);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.newordercenter_orderdetails);
		extra_intent = getIntent();
		initViews();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		extra_intent = intent;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Drawable drawable_waring = getResources().getDrawable(
				R.drawable.icon_waring);
		// Bounds are set to the drawable's intrinsic minimum size; the pay-success and timeout
		// drawables below take the closed drawable's size, so all three share it.
		drawable_waring.setBounds(0, 0, drawable_waring.getMinimumWidth(),
				drawable_waring.getMinimumHeight());

		Drawable drawable_closed = getResources().getDrawable(
				R.drawable.ordercenter_closed);
		drawable_closed.setBounds(0, 0, drawable_closed.getMinimumWidth(),
				drawable_closed.getMinimumHeight());

		// result_succ
		Drawable drawable_pay_succ = getResources().getDrawable(
				R.drawable.ordercenter_pay_succ);
		drawable_pay_succ.setBounds(0, 0,
				drawable_closed.getMinimumWidth(),
				drawable_closed.getMinimumHeight());

		// timeout
		Drawable drawable_pay_timeout = getResources().getDrawable(
				R.drawable.ordercenter_pay_timeout);
		drawable_pay_timeout.setBounds(0, 0,
				drawable_closed.getMinimumWidth(),
				drawable_closed.getMinimumHeight());
		// Without the extra, any order_datas already held is kept and rendered again.
		if (extra_intent.hasExtra("NewOrderInfo")) {
			order_datas=(NewOrderInfo) extra_intent.getSerializableExtra("NewOrderInfo");
		}
		if (order_datas != null) {
			tv_goods_name.setText(order_datas.getGoods_name());
			// The raw amount string gets the 元 suffix with no formatting, so "9.9" shows as
			// "9.9元".
			tv_pay_amount.setText(order_datas.getPay_amount() + "元");
			tv_pay_type.setText(order_datas.getPay_type_name());
			tv_seller_name.setText(order_datas.getSeller_name());
			tv_biz_no.setText(order_datas.getBiz_no());
			tv_order_no.setText(order_datas.getOrder_no());

			tv_crate_time.setText(order_datas.getCreate_time());
			tv_complete_time.setText(order_datas.getFinish_time());
			tv_pay_time.setText(order_datas.getPay_time());
			// Cached here for parsePayOrderDatas, which sends them to the pay screen.
			coupon_str = order_datas.getCoupon();
			coupon_name_str = order_datas.getCoupon_name();
			tv_coupon.setText(order_datas.getCoupon_name());

			String pay_status = order_datas.getPay_status();
			int biz_finish = order_datas.getBiz_finish();
			String biz_desc = order_datas.getBiz_desc();

			// 按业务类型显示图标
			switch (order_datas.getBiz_type()) {
			case 1:
				img_biz.setImageResource(R.drawable.newordercenter_history_recharge_phone);
				break;
			case 2:
				img_biz.setImageResource(R.drawable.newordercenter_history_gaijia);
				break;
			case 3:
			case 6:
				img_biz.setImageResource(R.drawable.newordercenter_history_coupon);
				break;
			case 5:
				img_biz.setImageResource(R.drawable.newordercenter_history_withdraw);
				break;
			case 7:
				img_biz.setImageResource(R.drawable.newordercenter_history_buy);
				break;
			case 8:
				img_biz.setImageResource(R.drawable.newordercenter_history_coupon_cut_price);
				break;
			case 9:
				img_biz.setImageResource(R.drawable.newordercenter_history_coupon_coupon_withdraw);
				break;
			case 10:
				img_biz.setImageResource(R.drawable.newordercenter_history_recharge_game);
				break;
			case 100:
				img_biz.setImageResource(R.drawable.newordercenter_history_related_to_me_membership);
				break;
			case 101:
				img_biz.setImageResource(R.drawable.newordercenter_history_caifuhao);
				break;
			case 102:
			case 103:
				img_biz.setImageResource(R.drawable.newordercenter_history_settlement);
				break;
			default:
				img_biz.setImageResource(R.drawable.newordercenter_history_caifuhao);
				break;
			}

			// For SUCCESS with no biz_desc, pay_desc is shown and the amount turns green. With a
			// biz_desc, that text is shown and the amount turns green only when biz_finish is 1;
			// for example biz_desc "done" with biz_finish 0 keeps the amount's layout colour.
			if (pay_status.equalsIgnoreCase(SUCCESS)) {
				int result_succ = getResources().getColor(R.color.text_green);
				if (TextUtils.isEmpty(biz_desc)) {
					tv_result.setText(order_datas.getPay_desc());
					tv_pay_amount.setTextColor(result_succ);
				} else {
					tv_result.setText(biz_desc);
					if (biz_finish == 1) {
						tv_pay_amount.setTextColor(result_succ);
					}
				}

			} else {
				// Any status other than SUCCESS shows pay_desc and leaves the amount colour as the
				// layout set it.
				tv_result.setText(order_datas.getPay_desc());

			}

			// Only unpaid (INIT) or failed (FAIL) orders can be paid or cancelled. Every other
			// status hides both buttons and also disables cancel.
			if (order_datas.getPay_status().equalsIgnoreCase(INIT)
					|| (order_datas.getPay_status()
							.equalsIgnoreCase(FAIL))) {
				btn_go_pay.setVisibility(View.VISIBLE);
				btn_go_cacel.setVisibility(View.VISIBLE);
				btn_go_cacel.setEnabled(true);
                // 待支付或者支付失败

			} else {
				btn_go_pay.setVisibility(View.GONE);
				btn_go_cacel.setVisibility(View.GONE);
				btn_go_cacel.setEnabled(false);

			}

		}

	}

}
