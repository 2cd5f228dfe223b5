/*
 * Runs the checkout screen for one order: it loads the order from the server, lets the user pick a
 * pay way and a coupon, then starts payment and reports the outcome. onCreate builds the views,
 * starts loading the pay-way list and then loads the order, either from a serialized entity or
 * from biz_no/order_no extras. The order details decide whether available coupons are fetched, and
 * the coupon dialog or the first available coupon fills coupon_no. Pressing OK posts order_no, the
 * chosen pay way id and coupon_no to start_pay_terrace, and the reply opens a web page and/or the
 * payment plugin. The plugin's result comes back in onActivityResult, which uploads it and routes
 * to the result screen.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.PayCenterListAdapter;
import com.ixnenor.boags.bean.CouponInfoEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.bean.PayCenterPayTypeEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.AmendUpload;
import com.ixnenor.boags.invokeitem.PayWayListItem;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.ExtraParam;
import com.dorrafen.superpayment.model.ExtraParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the order, pay-way and coupon state in fields that the asynchronous HTTP callbacks and
 * onActivityResult read and overwrite, so later steps depend on which replies have already
 * arrived.
 */
public class PayCenterActivity extends WBaseActivity {

	/**
	 * Intent extra key for a serialized PayCenterInfoBaseEntity, which loadViewData checks before
	 * the plain biz_no/order_no extras.
	 */
	public static final String EXTRA_ITEM_VALUE = "baseEntity";
	/**
	 * Request codes that onActivityResult matches to tell the trade, coupon-picker and
	 * payment-plugin results apart.
	 */
	private static final int REQ_CREATE_TRADE = 12;
	private static final int REQ_COUPON = 13;

	private Intent extra_intent = null;

	private PayCenterInfoBaseEntity mBaseEntity = null;

	private ImageView iv_card_logo;

	private TextView tv_name;

	private TextView tv_small_dense_free_tips;

	private String card_no;

	private String bindid;

	private int selected_bank_position = -1;

	private boolean isShowPass = true;

	private String order_no;

	String goodsNameStr;

	String sellerStr;

	String payAmountStr;

	private String trade_no;

	private String biz_no;

	private Button btn_ok;

	private ListView mPay_way;

	TextView tv_goods;

	TextView tv_seller;

	TextView tv_money;

	TextView tv_coupon;

	Context mContext;

	String biz_type;

	/**
	 * Coupon number sent with start_pay_terrace. It is set from the incoming entity, from the
	 * first available coupon, or from the picker result, and reset to "" when the picker returns
	 * no usable coupon.
	 */
	String coupon_no = "";

	PayCenterListAdapter mPayCenterListAdapter;

	/**
	 * Id of the chosen pay way, sent as pay_type to start_pay_terrace and reported in
	 * invokeAmendUpload; startPayTerrace refuses to run while it is empty.
	 */
	String now_pay_type;

	private static final int REQ_PAY = 11;

	private String fromActivity = "";

	/**
	 * Replaced by a new list in parserPayWay. gotoPay indexes it with the adapter's selected
	 * position, so the list and the adapter must hold the same entries.
	 */
	private List<PayCenterPayTypeEntity> payTypeList = new ArrayList<PayCenterPayTypeEntity>();

	/**
	 * Built only by addExtra, when the profile has a real name, and passed to the plugin only on
	 * that same branch of startYjfPay.
	 */
	private ExtraParams mExtraParams;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout must be set before initViews looks up views, and initViews must run before
		// loadViewData, which writes to those views.
		setContentView(R.layout.activity_paycenter);
		mContext = this;
		MobclickAgent.onEvent(PayCenterActivity.this, "PayCenterActivity");
		extra_intent = getIntent();
		//状态栏颜色处理
		Config.setMIUITitle(this,"#8a000000");
		initViews();
		loadViewData();
	}

	private void initViews() {
		ImageButton back_btn = (ImageButton) findViewById(R.id.button_back);
		btn_ok = (Button) findViewById(R.id.btn_ok_setting);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_goods = (TextView) findViewById(R.id.tv_goods);
		tv_seller = (TextView) findViewById(R.id.tv_seller);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_small_dense_free_tips = (TextView) findViewById(R.id.tv_small_dense_free_tips);
		iv_card_logo = (ImageView) findViewById(R.id.iv_card_logo);
		mPay_way = (ListView) findViewById(R.id.pay_way);
		mPayCenterListAdapter = new PayCenterListAdapter(PayCenterActivity.this);
		mPay_way.setAdapter(mPayCenterListAdapter);
		mPay_way.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only entries whose status is exactly "1" can be chosen. Tapping any other entry
				// shows its memo and keeps the previous selection and paymentType.
				PayCenterPayTypeEntity item = (PayCenterPayTypeEntity) parent
						.getAdapter().getItem(position);
				if (item != null) {
					String status = item.getStatus();
					if (!TextUtils.isEmpty(status) && status.equals("1")) {
						mPayCenterListAdapter.setSelectedPosition(position);
						String sdk_start_id = item.getSdk_start_id();
						if (!TextUtils.isEmpty(sdk_start_id)) {
							// An entry with an empty sdk_start_id still changes now_pay_type but
							// leaves paymentType as it was; gotoPay later re-reads the selected
							// entry anyway.
							paymentType = Integer.valueOf(sdk_start_id);
						}
						now_pay_type = item.getId();
					} else {
						Toast.makeText(PayCenterActivity.this.getApplicationContext(),
								item.getMemo(), Toast.LENGTH_LONG).show();
					}
				}

			}

		});
		tv_coupon = (TextView) findViewById(R.id.tv_coupon);

		btn_ok.setOnClickListener(click_listener);
		back_btn.setOnClickListener(click_listener);

		btn_ok.setEnabled(true);
		tv_coupon.setOnClickListener(click_listener);
		// The coupon label stays disabled until parseAvailableCouponsDatas finds at least one
		// coupon, so the picker cannot open before the server has offered coupons.
		tv_coupon.setEnabled(false);
		// Runs in parallel with the order-details request started by loadViewData; the two replies
		// write to separate fields and may arrive in either order.
		getPayWayList();
	}

	private void addExtra() {
		// Wraps the profile's real name in an ExtraParam for the payment plugin; parsePayDatas
		// calls this only when that name is non-empty.
		mExtraParams = new ExtraParams();
		mExtraParams.setRealName(new ExtraParam(ProFileEntity.getInstance(
				getApplicationContext()).getReal_name(), false));
	}

	/**
	 * Accepts two intent forms: a full entity under EXTRA_ITEM_VALUE, or plain biz_no and order_no
	 * strings. Both end in getOrderDetailsInfo, whose reply overwrites the amount, goods and
	 * seller shown here with server values.
	 */
	private void loadViewData() {
		if (extra_intent != null && extra_intent.hasExtra(EXTRA_ITEM_VALUE)) {
			mBaseEntity = (PayCenterInfoBaseEntity) extra_intent
					.getSerializableExtra(EXTRA_ITEM_VALUE);
			if (mBaseEntity != null) {
				goodsNameStr = mBaseEntity.getGoods_name();
				sellerStr = mBaseEntity.getSeller_name();
				payAmountStr = mBaseEntity.getPay_amount();
				tv_goods.setText(goodsNameStr);
				tv_seller.setText(sellerStr);
				tv_money.setText("￥" + payAmountStr);
				order_no = mBaseEntity.getOrder_no();
				biz_no = mBaseEntity.getBiz_no();
				coupon_str = mBaseEntity.getCouponName();
				coupon_no = mBaseEntity.getCoupon();
				// A coupon already attached to the incoming order locks the label to the
				// used-coupon text, and getOrderDetailsInfo keeps it disabled because coupon_no or
				// coupon_str is non-empty.
				if (!TextUtils.isEmpty(coupon_no)
						|| !TextUtils.isEmpty(coupon_str)) {
					tv_coupon.setEnabled(false);
					tv_coupon.setText("已使用1张" + mBaseEntity.getCouponName());
				}

				if (extra_intent.hasExtra("fromActivity")) {
					fromActivity = extra_intent.getStringExtra("fromActivity");
				}

				getOrderDetailsInfo(biz_no, order_no);

			}
		} else if (extra_intent != null && extra_intent.hasExtra("biz_no")
				&& extra_intent.hasExtra("order_no")) {
			biz_no = extra_intent.getStringExtra("biz_no");
			order_no = extra_intent.getStringExtra("order_no");
			getOrderDetailsInfo(biz_no, order_no);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a progress dialog that a request still in flight may have left open; onStop
		// does the same when the screen leaves view.
		Config.hideProgress();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The activity can be reused with a new intent, so the stored intent is replaced before
		// the order is reloaded from it.
		extra_intent = intent;
		loadViewData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Config.hideProgress();
	}

	View.OnClickListener click_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_back:
				finish();
				break;
			case R.id.btn_ok_setting:
				MobclickAgent.onEvent(PayCenterActivity.this, "start_pay");
				gotoPay();

				break;
			case R.id.tv_coupon:
				Intent mIntent = new Intent(PayCenterActivity.this,
						WebCouponActivity.class);
				// biz_type is null until the order details arrive, and org.json's put with a null
				// value stores no key, so an early tap sends only pay_amount.
				JSONObject mObj = new JSONObject();
				try {
					mObj.put("biz_type", biz_type);
					mObj.put("pay_amount", payAmountStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mIntent.putExtra("params", mObj.toString());
				// The picker's choice returns under REQ_COUPON as a JSON string extra and is
				// parsed in onActivityResult.
				startActivityForResult(mIntent, REQ_COUPON);

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Filled from the order details. A value that is non-empty and not the text "null" means the
	 * order already carries a pay type, and then no coupons are fetched.
	 */
	String pay_type = ""; // 支付提道

	String disAmountStr;

	String coupon_str = "";

	private void getOrderDetailsInfo(final String biz_no, final String order_no) {
		// The parameter shadows the field, so the field is assigned explicitly here;
		// startPayTerrace and onActivityResult later read it.
		this.order_no = order_no;
		Config.showProgress(getContext(), "获取订单详情");

		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("biz_no", biz_no);
		params.put("order_no", order_no);
		client.addHeader("Cookie", Config.getSessionId(this));
		// Both onFailure overloads are overridden, one for a non-JSON body and one for a JSON
		// body, so that either kind of error hides the progress dialog and shows the throwable's
		// message.
		client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject timeline) {
						super.onFailure(statusCode, headers, throwable,
								timeline);
						throwable.printStackTrace();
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
						try {
							// Only a 200 reply that carries retcode is handled; anything else is
							// dropped silently. "000000" is treated as success, "2002" triggers
							// re-login, and any other code shows retmsg.
							if (statusCode == 200 && response.has("retcode")) {
								String retcode = response.getString("retcode");
								if (retcode.equals("000000")) {
									Config.putLog(response.toString());
									JSONObject data = response
											.getJSONObject("data");
									// optString gives "" for a missing key and the text "null" for
									// a JSON null, which is why pay_type is checked against both
									// below.
									biz_type = data.optString("biz_type"); // 业务类型
									payAmountStr = data.optString("pay_amount"); // 真正支付的金额
									pay_type = data.optString("pay_type"); // 支付方式
									disAmountStr = data.optString("discount_amount"); // 优惠券的金额

									if (data.has("goods_name")) {
										goodsNameStr = data
												.getString("goods_name");
										tv_goods.setText(goodsNameStr);
									}
									if (data.has("seller_name")) {
										sellerStr = data
												.getString("seller_name");
										tv_seller.setText(sellerStr);
									}
									tv_money.setText("￥" + payAmountStr);
									if (!TextUtils.isEmpty(disAmountStr)
											&& !disAmountStr.equals("0.00")) {
										tv_money.setText("￥" + payAmountStr);

									}
									// If the order already has a pay type, the coupon label only
									// reports what is fixed: the discount when a coupon is known,
									// or the gray no-coupon text. Otherwise the available coupons
									// are fetched with this order's business type and amount.
									if (!TextUtils.isEmpty(pay_type)
											&& !pay_type.equals("null")) {
										if (!TextUtils.isEmpty(coupon_no)
												|| !TextUtils
														.isEmpty(coupon_str)) {
											tv_coupon.setText("已减免￥"
													+ disAmountStr);
											tv_coupon.setEnabled(false);
										} else {
											tv_coupon
													.setTextColor(getResources()
															.getColor(
																	R.color.gray));
											tv_coupon.setText("未选用优惠券");
											tv_coupon.setEnabled(false);
										}
									} else {
										getAvailableCoupons(biz_type,
												payAmountStr);
									}

								} else if (retcode.equals("2002")) {
									Config.reLogin(PayCenterActivity.this);
								} else {
									Toast.makeText(
											getApplicationContext(),
											response.getString("retmsg"),
											Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

	private void getPayWayList() {
		// Asks for the pay ways of the profile's school id; a failed reply is ignored, which
		// leaves payTypeList empty so gotoPay shows its list error.
		PayWayListItem item = new PayWayListItem(
				getApplicationContext(),
				ProFileEntity.getInstance(PayCenterActivity.this).getSchool_id());
		NormalHttpModel<NormalResultEntity> mNormalHttpModel = new NormalHttpModel<NormalResultEntity>();
		mNormalHttpModel.invoke(item,
				new BaseJsonResponseHandler(
						new DisposeDataListener<NormalResultEntity>() {

							@Override
							public void onSuccess(NormalResultEntity responseObj) {
								if (responseObj.getRetcode().equals("000000")) {
									try {
										// The success body's data is a JSON string whose pay_way
										// field holds the array of pay-way entries.
										JSONObject obj = new JSONObject(
												responseObj.getData());
										if (obj.has("pay_way")) {
											parserPayWay(obj
													.optString("pay_way"));
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							public void onFailure(NormalResultEntity responseObj) {

							}

							@Override
							public void onFinish() {
								Config.hideProgress();
							}
						}), Config.getSessionId(PayCenterActivity.this));
	}

	/**
	 * Parses the pay_way JSON array with fastjson, hands it to the adapter, and takes paymentType
	 * and now_pay_type from the entry at the adapter's selected position. Both are set only when
	 * that entry has a non-empty sdk_start_id.
	 */
	final void parserPayWay(String goodsStr) {
		if (!TextUtils.isEmpty(goodsStr)) {
			payTypeList.clear();
			payTypeList = JSON.parseArray(goodsStr,
					PayCenterPayTypeEntity.class);
			mPayCenterListAdapter.setDatas(payTypeList);
			String sdk_start_id = payTypeList.get(
					mPayCenterListAdapter.getSelectedPosition())
					.getSdk_start_id();
			if (!TextUtils.isEmpty(sdk_start_id)) {
				paymentType = Integer.valueOf(sdk_start_id);
				now_pay_type = payTypeList.get(
						mPayCenterListAdapter.getSelectedPosition()).getId();
			}
		} else {
			Toast.makeText(mContext, "解析支付方式错误.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Requires network access and a loaded pay-way list, and re-reads the selected entry, so a
	 * preselected entry and one picked by a tap both reach this point the same way. Payment starts
	 * only when that entry has an sdk_start_id.
	 */
	final void gotoPay() {
		Activity activity = (Activity) getContext();
		if (!Config.hasInternet(activity)) {
			Config.showNetWorkWarring(getContext());
		} else {
			if (payTypeList.size() > 0) {
				String sdk_start_id = payTypeList.get(
						mPayCenterListAdapter.getSelectedPosition())
						.getSdk_start_id();
				now_pay_type = payTypeList.get(
						mPayCenterListAdapter.getSelectedPosition()).getId();

				if (!TextUtils.isEmpty(sdk_start_id)) {
					paymentType = Integer.valueOf(sdk_start_id);
					startPayTerrace();
				}
			} else {
				Toast.makeText(getApplicationContext(), "获取支付列表错误",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Asks the server to open the pay terrace for order_no with the chosen pay way and coupon_no;
	 * coupon_no is "" when no coupon applies. A 000000 reply goes to parsePayDatas.
	 */
	private void startPayTerrace() {
		if (!TextUtils.isEmpty(now_pay_type)) {
			Config.showProgress(getContext(), R.string.generate_order);
			AsyncHttpClient client = Config.getHttpClientWithParams(
					PayCenterActivity.this, true);
			RequestParams params = Config
					.addOSInfo(getApplicationContext());
			params.put("order_no", order_no);
			params.put("pay_type", now_pay_type + "");
			params.put("coupon_no", coupon_no);
			client.post(Config.BASE_URL + "/order_center/external/v1/start_pay_terrace", params,
					new JsonHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							try {
								if (statusCode == 200
										&& response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									if (retcode.equals("000000")) {
										Config.putLog(response.toString());
										parsePayDatas(response);
									} else if (retcode.equals("2002")) {
										Config.reLogin(PayCenterActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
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

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject timeline) {
							super.onFailure(statusCode, headers, throwable,
									timeline);
							throwable.printStackTrace();
							Config.hideProgress();
							Config.showThrowableMsg(throwable,
									getApplicationContext());
						}

						@Override
						public void onFinish() {
							super.onFinish();
							Config.hideProgress();
						}
					});
		} else {
			Toast.makeText(getApplicationContext(), "获取支付方式列表错误，请返回重新进入",
					Toast.LENGTH_LONG).show();
			Config.hideProgress();
		}
	}

	/**
	 * Takes the first coupon in coupon_info and applies it. Only the shown amount changes, and
	 * payAmountStr keeps the original, so a later picker result subtracts from the full amount
	 * again.
	 */
	final void parseAvailableCouponsDatas(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");

			int total_count = data.getInt("total_count");
			if (total_count == 0) {
				tv_coupon.setTextColor(getResources().getColor(R.color.gray));
				tv_coupon.setText("暂无优惠券");
				tv_coupon.setEnabled(false);
			} else {
				String couponJson = data.getString("coupon_info");
				tv_coupon.setEnabled(true);
				// 使用列表中的第一张优惠券
				CouponInfoEntity mEntity = JSON.parseArray(couponJson,
						CouponInfoEntity.class).get(0);
				coupon_no = mEntity.getCoupon_no();
				float disCountMoney = Float.valueOf(mEntity
						.getDiscount_amount());
				tv_coupon.setText("已减免￥" + disCountMoney);
				// Example: payAmountStr "20.00" and a discount "5" give 15.0, which "##0.00"
				// formats as "15.00". The label shows the float as "5.0", and 0.5 would show as
				// "0.50".
				float newMoney = Float.valueOf(payAmountStr) - disCountMoney;
				String format = new DecimalFormat("##0.00").format(newMoney);
				tv_money.setText("￥" + format);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same reply handling as getOrderDetailsInfo, with a 000000 reply passed to
	 * parseAvailableCouponsDatas.
	 */
	final void getAvailableCoupons(final String biz_type, final String pay_amount) {
		Config.showProgress(getContext(), "获取可用优惠券...");
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("count_only", 0); // 可用优惠券个数
		params.put("biz_type", biz_type);
		params.put("pay_amount", pay_amount);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.post(Config.BASE_URL + "/coupon_server/external/v1/available_coupons", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject timeline) {
						super.onFailure(statusCode, headers, throwable,
								timeline);
						throwable.printStackTrace();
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
						try {
							if (statusCode == 200 && response.has("retcode")) {
								String retcode = response.getString("retcode");
								if (retcode.equals("000000")) {
									Config.putLog(response.toString());
									parseAvailableCouponsDatas(response);
								} else if (retcode.equals("2002")) {
									Config.reLogin(PayCenterActivity.this);
								} else {
									Toast.makeText(
											getApplicationContext(),
											response.getString("retmsg"),
											Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Prepares the plugin extras first, because startYjfPay reads mExtraParams on its real-name
	 * branch. A full_get_url opens a web page and a trade_no starts the plugin, and a reply
	 * carrying both does both.
	 */
	final void parsePayDatas(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");
			if (data.has("pay_no")) {
				data.getString("pay_no");
			}
			if (data.has("pay_amount")) {
				data.getString("pay_amount");
			}
			if (!TextUtils
					.isEmpty(ProFileEntity.getInstance(getApplicationContext())
							.getReal_name())) {
				addExtra();
			}
			String full_get_url = "";
			if (data.has("full_get_url")) {
				full_get_url = data.getString("full_get_url");
				startLongPay(full_get_url);
			}
			if(data.has("trade_no")){
				trade_no = data.getString("trade_no");
				startYjfPay(trade_no,paymentType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startLongPay(String full_get_url) {
		// An empty URL opens nothing. FLAG_ACTIVITY_NO_USER_ACTION starts the web view without the
		// caller getting the user-leaving callback.
		if (!TextUtils.isEmpty(full_get_url)) {
			Intent mIntent = new Intent(this, WebViewActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			mIntent.putExtra("url", full_get_url);
			startActivity(mIntent);
		}
	}



	/**
	 * Starts at -1 and is set from the sdk_start_id of the chosen pay way; startYjfPay switches on
	 * it to pick the plugin call.
	 */
	int paymentType = -1;


	private void startYjfPay(String tradNo,int mPayType) {

        // Type 15 goes through startWXpay with its own fixed arguments. Every other type is passed
        // straight to the plugin with the profile's bind id, and the call carries mExtraParams
        // only when a real name exists.
        switch (mPayType) {
               case 15:
                    startWXpay(tradNo);
                    break;

               default:
                    if (!TextUtils
                              .isEmpty(ProFileEntity.getInstance(getApplicationContext())
                                        .getReal_name())) {
                         SuperPaymentPlugin.startPayment(this, mPayType,
                                   tradNo , 0, ProFileEntity.getInstance(getApplicationContext()).getYjf_bind_id(),
                                   false, null, mExtraParams, REQ_PAY);

                    } else {
                         SuperPaymentPlugin.startPayment(this, mPayType,
                                   tradNo, 0, ProFileEntity.getInstance(getApplicationContext()).getYjf_bind_id(), null,
                                   REQ_PAY);
                    }
                    break;
               }
	}

    public void startWXpay(String tradNo) {
        // Uses fixed arguments instead of paymentType; the result comes back under REQ_PAY like
        // every other plugin call.
        SuperPaymentPlugin.startPayment(this, 2,
                tradNo , 2, null, "YOUR_WECHAT_APP_ID",
                REQ_PAY);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data is ignored for every request code, including a payment result.
		if (data != null) {
			if (requestCode == REQ_PAY && resultCode == Activity.RESULT_OK) {
				int result=data.getIntExtra("resultCode", -1);
				// Each plugin result is uploaded before it is shown. A missing resultCode extra
				// reads as -1 and is uploaded and toasted as that code.
				invokeAmendUpload(result+"", order_no, now_pay_type+"", Build.MODEL, Config.getVerName(mContext.getApplicationContext()), Build.VERSION.RELEASE);
				
				if (result == 10) {
					Toast.makeText(getContext(),"交易成功", Toast.LENGTH_SHORT).show();
					Intent intent=new Intent();
					intent.setAction("com.ixnenor.wallet.PAYSUCCESS");
					intent.putExtra("order_no", order_no);
					// Only result 10 sends this broadcast, carrying order_no so that listeners can
					// tell which order it was for.
					sendBroadcast(intent);
					
				} else if (result == 11) {
					Toast.makeText(getContext(),"交易处理中", Toast.LENGTH_SHORT).show();
				} else if (result == 0) {
					// user cancel
					Toast.makeText(getContext(),"交易取消", Toast.LENGTH_SHORT).show();
					// Result 0 closes the screen without opening the result page, which is why it
					// returns early.
					finish();
					return;
				} else if (result == 12) {
					Toast.makeText(getContext(),"交易失败", Toast.LENGTH_SHORT).show();

				}  else if (result == -100) {
					Toast.makeText(getContext(),"订单状态异常", Toast.LENGTH_SHORT).show();

					
				} else if (result == -1) {
					Toast.makeText(getContext(),"查询商户配置失败", Toast.LENGTH_SHORT).show();

					
				} else if (result == -2) {
					Toast.makeText(getContext(),"查询交易信息失败", Toast.LENGTH_SHORT).show();

				} else if (result == -3) {
					Toast.makeText(getContext(),"查询用户信息失败", Toast.LENGTH_SHORT).show();

				} else if (result == -4) {
					Toast.makeText(getContext(),"查询用户绑卡信息失败", Toast.LENGTH_SHORT).show();

				} else if (result == -5) {
					Toast.makeText(getContext(),"商户不支持该支付渠道/模式", Toast.LENGTH_SHORT).show();
					
				} else if (result == -10) {
					Toast.makeText(getContext(),"银联请求参数错误", Toast.LENGTH_SHORT).show();

				} else if (result == -20) {
					Toast.makeText(getContext(),"微信请求参数错误", Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(getContext(),"交易失败", Toast.LENGTH_SHORT).show();

				}
				
				// Every result except 0 opens the result page with the order number under the key
				// "oder_no", so the receiving screen must read that key exactly as written.
				Intent intent =new Intent(this, PayNewResultActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra("oder_no", order_no);
				startActivity(intent);
				finish();

			} else if (REQ_CREATE_TRADE == requestCode) {

				if (RESULT_OK == resultCode) {
					data.getStringExtra("tradeNo");
				}

			} else if (REQ_COUPON == requestCode) {
				CouponInfoEntity mEntity = JSON.parseObject(data
						.getStringExtra("couponResultRsonStr"),
						CouponInfoEntity.class);
				// A picked coupon counts only with a non-empty number and a positive discount.
				// Anything else, including no choice, restores the full amount and clears
				// coupon_no so that no coupon is sent with the payment.
				if (mEntity != null && !TextUtils.isEmpty(mEntity.getCoupon_no())
						&& Float.valueOf(mEntity.getDiscount_amount()) > 0) {
					tv_coupon.setTextColor(getResources().getColor(
							R.color.money_color));
					tv_coupon.setText("已减免￥" + mEntity.getDiscount_amount());
					coupon_no = mEntity.getCoupon_no();
					float disCountMoney = Float.valueOf(mEntity
							.getDiscount_amount());
					// Same calculation as parseAvailableCouponsDatas: for example 30.00 with a 2.5
					// discount shows "27.50", while payAmountStr stays unchanged.
					float newMoney = Float.valueOf(payAmountStr)
							- disCountMoney;
					String format = new DecimalFormat("##0.00")
							.format(newMoney);
					tv_money.setText("￥" + format);

				} else {
					tv_coupon.setTextColor(getResources()
							.getColor(R.color.gray));
					tv_coupon.setText("未选用优惠券");
					tv_money.setText("￥" + payAmountStr);
					coupon_no = "";
				}
			}
		}
	}

	
	
	/**
	 * Reports the payment result with the order number, pay way, device model, app version and OS
	 * release. Each callback hides the progress dialog, and only a failure also shows a toast.
	 */
	private void invokeAmendUpload(final String pay_success,final String thirdorder,final String paysource,final String phone_type,final String version,final String phone_version){
		Config.showProgress(this, "正在更新订单状态...");
		AmendUpload item= new AmendUpload(pay_success, thirdorder, paysource, phone_type, version, phone_version);
		NormalHttpModel<NormalResultEntity> mNormalHttpModel = new NormalHttpModel<NormalResultEntity>();
		mNormalHttpModel.invoke(item,
				new BaseJsonResponseHandler(
						new DisposeDataListener<NormalResultEntity>() {

							@Override
							public void onSuccess(NormalResultEntity responseObj) {
								Config.hideProgress();
							}

							@Override
							public void onFailure(NormalResultEntity responseObj) {
								Toast.makeText(mContext, mContext.getString(R.string.get_wrong_status), Toast.LENGTH_SHORT).show();
								Config.hideProgress();
							}

							@Override
							public void onFinish() {
								Config.hideProgress();
							}
						}), Config.getSessionId(mContext));
	}
}
