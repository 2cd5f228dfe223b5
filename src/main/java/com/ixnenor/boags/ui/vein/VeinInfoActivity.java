/*
 * Shows a user's vein-payment account: available and used credit, name, membership level,
 * student-number binding, the bound bank card, whether vein payment is enabled, and a repay
 * button. onCreate binds the views, reads the user id from the "datas" preferences, then starts
 * the credit query and the repay-eligibility query. onResume re-runs the bank-card and
 * enabled-state queries each time the screen returns to the front. Every request is asynchronous
 * and its callback writes straight into the view fields, so those fields must be looked up before
 * any request starts. All taps go through the single onClick, which starts the enable,
 * card-binding, student-number, help-page or repay flow.
 */
package com.ixnenor.boags.ui.vein;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.BindedCardsEntity;
import com.ixnenor.boags.bean.GoToProjectModle;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.http.PlatformApiController;
import com.ixnenor.boags.invokeitem.EnableVeinPay;
import com.ixnenor.boags.invokeitem.QueryCreditAmount;
import com.ixnenor.boags.invokeitem.VeinPayIsBind;
import com.ixnenor.boags.newxifu.individual.model.BankCardAmountItem;
import com.ixnenor.boags.newxifu.individual.model.GetBankSettingUrlItem;
import com.ixnenor.boags.newxifu.ui.NoTitleWebViewActivity;
import com.ixnenor.boags.ui.PayCenterActivity;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.ui.car.view.StudentCarWebviewActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.AlertDialogView;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 静脉支付信息
 */
public class VeinInfoActivity extends Activity implements OnClickListener {

	private TitleBar mTitleBar;
	TextView activity_vein_can_use_credit_tv; // 可用额度
	TextView activity_vein_used_credit_tv; // 已用额度
	TextView activity_vein_info_active_vein_right_tv; // 开通静脉支付
	TextView activity_vein_info_bind_card_right_tv; // 绑定银行卡
	/**
	 * Starts as "" and is replaced in onCreate by the "userid" preference, which is null when that
	 * key was never saved; it is sent by the credit query and by both repay requests.
	 */
	private String mUserId = "";
	private TextView activity_vein_can_use_credit_tips_tv; // 可用额度提示
	private TextView activity_vein_name_tv; // 姓名
	private TextView activity_vein_info_vip_type_right_tv;// 会员等级
	private TextView activity_vein_info_student_vein_ritght_tv;// 学生静脉支付
	private TextView activity_vein_info_stumpno_right_iv;// 学工号
	/**
	 * initView hides and disables this button; only the response handled in submitIsRepayAble
	 * makes it visible.
	 */
	Button vein_info_credit_pay_btn;
	/**
	 * Stays empty until submitIsRepayAble receives is_repay "1"; submitCreditRepay sends whatever
	 * value it holds when the button is tapped.
	 */
	String repay_amount = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// YKTBindActivity is started with request code 19, but this check compares the result code
		// with 19, so the label changes only when that screen finishes with result 19. The label
		// then shows fixed text, not the number itself.
		if (resultCode == 19) {
			activity_vein_info_stumpno_right_iv.setText("已绑定");

		}

	}

	/**
	 * Dispatches taps from every view registered with this listener. The enable row is registered
	 * only by queryVeinPayIsBind, after the server reports vein payment as not enabled.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_vein_info_active_vein_right_tv:// 开通静脉支付

			// Enabling is not requested directly: the card query runs first, and it calls
			// enableVeinPay only when at least one card is bound.
			getBandCardAmountBeforeOpenVein();// 去查询用户是否绑定了银行卡
			break;

		case R.id.activity_vein_info_bind_card_right_tv: // 绑定银行卡

			getBankSettingUrl();

			break;

		case R.id.activity_vein_info_stumpno_right_iv: // 学号绑定
			// The binding screen opens only while the profile has no student number, so tapping an
			// already bound number does nothing.
			if (TextUtils.isEmpty(ProFileEntity.getInstance(getApplicationContext()).getStuempno())) {
				activity_vein_info_stumpno_right_iv.setOnClickListener(VeinInfoActivity.this);
				GoToProjectModle gotoproject = new GoToProjectModle();
				// The same value 19 is passed as the biz id here and used as the request code
				// below.
				gotoproject.setNeedStuempno("1");
				gotoproject.setBiz_id("19");
				Intent intent = new Intent(VeinInfoActivity.this, YKTBindActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
				intent.putExtra("GoToProjectModle", gotoproject);
				startActivityForResult(intent, 19);
			}
			break;
		case R.id.activity_vein_can_use_credit_tips_tv: // 可用额度提示
			Intent intent = new Intent();
			intent.setClass(this, StudentCarWebviewActivity.class);
			// The help page address is Config.BASE_URL plus a fixed static path, shown in
			// StudentCarWebviewActivity under the given title; an analytics event is logged before
			// the launch.
			intent.putExtra("url", Config.BASE_URL + "/static/web_app/h5/activity/veinPayH5.html");
			intent.putExtra("title", "喜付静脉支付流程介绍");
			intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
			MobclickAgent.onEvent(this, "activity_vein_can_use_credit_tips_tv");
			startActivity(intent);
			break;

		case R.id.vein_info_credit_pay_btn:// 还款按钮
			submitCreditRepay();

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the title feature is
		// removed first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_vein_info);

		Config.setMIUITitle(this, "#ffffffff", true);
		Config.setMIUITitle(this);

		// Both lookups must finish before the queries below, because their callbacks write into
		// the views found here.
		getTitleBar();
		initView();
		SharedPreferences preferences = getSharedPreferences("datas", MODE_PRIVATE);
		mUserId = preferences.getString("userid", null);
		// Placeholders remain if queryCreditAmount fails or returns a code other than "000000".
		activity_vein_can_use_credit_tv.setText("-/-");
		activity_vein_used_credit_tv.setText("-/-");
		queryCreditAmount();// 查询额度
		Intent mIntent = this.getIntent();
		if (null != mIntent) {
			if (mIntent.hasExtra("user_type_name")) {
				activity_vein_info_vip_type_right_tv.setText(mIntent.getStringExtra("user_type_name"));
			}
			// Only user_type "1" or "2" adds the order-list action to the title bar; a missing,
			// empty or other value adds nothing.
			if (mIntent.hasExtra("user_type")) {
				String user_type = mIntent.getStringExtra("user_type");
				if (!TextUtils.isEmpty(user_type) && (user_type.equals("1") || user_type.equals("2"))) {
					mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.titlebar_active_order)) {

						@Override
						public void performAction(View view) {
							Intent intent = new Intent(VeinInfoActivity.this, VeinOrderListActivity.class);
							startActivity(intent);
						}
					});
				}
			}
		}
		// Shows the shared progress indicator; every callback path of this request hides it again.
		submitIsRepayAble();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides any progress indicator still showing when the screen closes, for example one whose
		// request has not answered yet.
		Config.hideProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Running on each resume refreshes the card label after the bank-list web page closes. The
		// card query is sent twice, and each response rewrites the same label.
		getBandCardAmount();// 查询用户银行卡信息
		queryVeinPayIsBind();// 查询是否开通了静脉支付
		getBandCardAmount();// 查询用户银行卡信息
	}

	/**
	 * 查询用户银行卡信息
	 */
	private void getBandCardAmount() {
		// Succeeds only on retcode "0000", four zeros, unlike the "000000" the other requests
		// check. data is parsed, its binded_cards array is read with fastjson, and the first card
		// is shown as bank name plus the last four digits. For example, number "6222000012345678"
		// gives "5678", so the number needs at least four characters. Empty data or an empty list
		// shows the unbound text. Any other retcode, or a failed request, leaves the label
		// unchanged.
		BankCardAmountItem bankCardAmoutItem = new BankCardAmountItem("0");
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(bankCardAmoutItem, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) {
						if (t.getRetcode().equals("0000")) {
							String data = t.getData();
							if (!TextUtils.isEmpty(data)) {

								try {
									JSONObject jsonObject = new JSONObject(data);
									String binded_cardsString = jsonObject.getString("binded_cards");
									List<BindedCardsEntity> listBindCards = new ArrayList<BindedCardsEntity>();
									listBindCards = JSON.parseArray(binded_cardsString,
											BindedCardsEntity.class);
									// 判断用户是否是绑定银行卡
									if (listBindCards.size() > 0) {
										BindedCardsEntity bindCard = listBindCards.get(0);
										String bankCardNo = bindCard.getBankCardNo();
										activity_vein_info_bind_card_right_tv
												.setText(bindCard.getBankName()
														+ "  "
														+ bankCardNo.subSequence(bankCardNo.length() - 4,
																bankCardNo.length()));
									} else {
										activity_vein_info_bind_card_right_tv.setText("未绑定银行卡");

									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								activity_vein_info_bind_card_right_tv.setText("未绑定银行卡");

							}

						}

					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(NormalResultEntity response) {
					}
				}), Config.getSessionId(this));
	}

	/**
	 * 静脉支付前查询用户绑定是否有银行卡
	 */
	private void getBandCardAmountBeforeOpenVein() {
		// Sends the same query as getBandCardAmount but uses the answer to pick the next step: one
		// or more cards lead to enableVeinPay("1"), and none opens the binding dialog. Empty data
		// only relabels the card row and neither enables nor prompts.
		BankCardAmountItem bankCardAmoutItem = new BankCardAmountItem("0");
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(bankCardAmoutItem, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) {
						if (t.getRetcode().equals("0000")) {
							String data = t.getData();
							if (!TextUtils.isEmpty(data)) {

								try {
									JSONObject jsonObject = new JSONObject(data);
									String binded_cardsString = jsonObject.getString("binded_cards");
									List<BindedCardsEntity> listBindCards = new ArrayList<BindedCardsEntity>();
									listBindCards = JSON.parseArray(binded_cardsString,
											BindedCardsEntity.class);
									// 判断用户是否是绑定银行卡
									if (listBindCards.size() > 0) {
										enableVeinPay("1");
									} else {
										initBindYHKalter();
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								activity_vein_info_bind_card_right_tv.setText("未绑定银行卡");
							}

						}

					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(NormalResultEntity response) {
					}
				}), Config.getSessionId(this));
	}

	/**
	 * 触发银行卡列表页
	 */
	final void getBankSettingUrl() {
		// Asks the server for the bank list page and opens it in NoTitleWebViewActivity. It is
		// reached from the card row and from the binding dialog. The progress indicator shown here
		// is hidden in onFinish and onFailure whatever the retcode.
		Config.showProgress(this, getString(R.string.my_info_getdata));
		GetBankSettingUrlItem enableItem = new GetBankSettingUrlItem();
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(enableItem, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) throws JSONException {
						if (t.getRetcode().equals("000000")) {
							Config.hideProgress();
							String data = t.getData();
							if (!TextUtils.isEmpty(data)) {
								JSONObject jsonObject = new JSONObject(data);
								// get throws JSONException when bank_list_url is missing;
								// onSuccess declares that exception, so it is passed on to
								// BaseJsonResponseHandler.
								String url = (String) jsonObject.get("bank_list_url");
								Intent intent = new Intent(VeinInfoActivity.this,
										NoTitleWebViewActivity.class);
								// The intent is built either way but is started only when the
								// address is non-empty.
								if (!TextUtils.isEmpty(url)) {
									intent.putExtra("url", url);
									startActivity(intent);
								}
							}
						}
					}

					@Override
					public void onFinish() {
						Config.hideProgress();
					}

					@Override
					public void onFailure(NormalResultEntity response) {
						Config.hideProgress();
					}
				}), Config.getSessionId(this));
	}

	private void getTitleBar() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		// Every title-bar setting is skipped if the layout has no view with this id.
		if (mTitleBar != null) {
			mTitleBar.setImmersive(false);
			mTitleBar.setBackgroundResource(R.drawable.bg_white);
			mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
			mTitleBar.setLeftImageResource(R.drawable.ic_back);
			mTitleBar.setLeftClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The back arrow simply finishes this screen.
					VeinInfoActivity.this.finish();
				}
			});

			mTitleBar.setDividerVisibility(false); // 隐藏分割线
			mTitleBar.setTitle("静脉信息");
		}
	}

	/**
	 * 初始化绑定银行kang
	 */
	final void initBindYHKalter() {
		// 初始化对话框
		new AlertDialogView(this).builder().setTitle("提示")
				.setMsg("开通静脉支付需要先绑定银行卡，现在就去绑定银行卡么？").setCancelable(false)
				.setNegativeButton("确认", new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button labelled as confirm is registered through setNegativeButton
						// and leads to the bank list page; the cancel-labelled one, set as
						// positive, does nothing.
						getBankSettingUrl();
					}
				}).setPositiveButton("取消", new OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				}).show();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		activity_vein_info_vip_type_right_tv = (TextView) findViewById(R.id.activity_vein_info_vip_type_right_tv);
		activity_vein_can_use_credit_tips_tv = (TextView) findViewById(R.id.activity_vein_can_use_credit_tips_tv);
		activity_vein_can_use_credit_tips_tv.setOnClickListener(this);
		activity_vein_can_use_credit_tv = (TextView) findViewById(R.id.activity_vein_can_use_credit_tv);
		activity_vein_used_credit_tv = (TextView) findViewById(R.id.activity_vein_used_credit_tv);
		activity_vein_name_tv = (TextView) findViewById(R.id.activity_vein_name_tv);
		// The name comes from the ProFileEntity singleton and is set once, not refreshed on
		// resume.
		activity_vein_name_tv.setText(ProFileEntity.getInstance(getApplicationContext()).getReal_name());

		activity_vein_info_student_vein_ritght_tv = (TextView) findViewById(R.id.activity_vein_info_student_vein_ritght_tv);// 学生静脉支付

		activity_vein_info_stumpno_right_iv = (TextView) findViewById(R.id.activity_vein_info_stumpno_right_iv);
		activity_vein_info_bind_card_right_tv = (TextView) findViewById(R.id.activity_vein_info_bind_card_right_tv);
		activity_vein_info_active_vein_right_tv = (TextView) findViewById(R.id.activity_vein_info_active_vein_right_tv);
		// The number is written, then replaced by the unbound text when empty or written again
		// when present. The click listener stays registered either way, and onClick itself checks
		// for emptiness.
		activity_vein_info_stumpno_right_iv.setText(ProFileEntity.getInstance(getApplicationContext())
				.getStuempno());
		activity_vein_info_stumpno_right_iv.setOnClickListener(this);
		if (TextUtils.isEmpty(ProFileEntity.getInstance(getApplicationContext()).getStuempno())) {
			activity_vein_info_stumpno_right_iv.setText("未绑定");
			activity_vein_info_stumpno_right_iv.setOnClickListener(this);
		} else {
			activity_vein_info_stumpno_right_iv.setText(ProFileEntity.getInstance(getApplicationContext())
					.getStuempno());
		}

		activity_vein_info_bind_card_right_tv.setOnClickListener(this);
		vein_info_credit_pay_btn = (Button) findViewById(R.id.vein_info_credit_pay_btn);
		vein_info_credit_pay_btn.setOnClickListener(this);
		// Hidden and disabled until submitIsRepayAble decides what the button should show.
		vein_info_credit_pay_btn.setEnabled(false);
		vein_info_credit_pay_btn.setVisibility(View.GONE);
	}

	/**
	 * 查询额度
	 */
	private void queryCreditAmount() {
		// On retcode "000000" it writes credit_amount_available and credit_amount_used exactly as
		// returned, with no formatting. getString throws when either key is missing. This request
		// shows no indicator of its own, yet onFinish hides the shared one, which can close the
		// indicator submitIsRepayAble showed in the same onCreate.
		QueryCreditAmount queryCreditAmount = new QueryCreditAmount(mUserId);
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(queryCreditAmount, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) throws JSONException {
						if (t.getRetcode().equals("000000")) {

							String data = t.getData();
							if (!TextUtils.isEmpty(data)) {
								JSONObject jsonObject = new JSONObject(data);

								String credit_amount_available = jsonObject
										.getString("credit_amount_available");
								activity_vein_can_use_credit_tv.setText(credit_amount_available);

								String credit_amount_used = jsonObject.getString("credit_amount_used");
								activity_vein_used_credit_tv.setText(credit_amount_used);
							}
						}

					}

					@Override
					public void onFinish() {
						Config.hideProgress();
					}

					@Override
					public void onFailure(NormalResultEntity response) {
					}
				}), Config.getSessionId(this));
	}

	/**
	 * 查询用户是否有绑定静脉支付
	 */
	private void queryVeinPayIsBind() {

		// is_enabled_vein_pay "1" shows enabled. "0" shows not enabled in orange and attaches the
		// click listener, which makes this row the start of the enable flow. Any other value
		// leaves the row unchanged. A retcode other than "000000" shows the server's retmsg in a
		// toast.
		VeinPayIsBind veinPayIsBind = new VeinPayIsBind();
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(veinPayIsBind, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) throws JSONException {
						if (t.getRetcode().equals("000000")) {
							Config.hideProgress();
							String data = t.getData();
							if (!TextUtils.isEmpty(data)) {
								JSONObject jsonObject = new JSONObject(data);
								String is_enabled_vein_pay = jsonObject.getString("is_enabled_vein_pay");
								if (!TextUtils.isEmpty(is_enabled_vein_pay)
										&& is_enabled_vein_pay.equals("1")) {
									activity_vein_info_active_vein_right_tv.setText("已开通");
								} else if (!TextUtils.isEmpty(is_enabled_vein_pay)
										&& is_enabled_vein_pay.equals("0")) {
									activity_vein_info_active_vein_right_tv.setText("未开通");
									activity_vein_info_active_vein_right_tv.setTextColor(Color
											.parseColor("#ff9124"));
									activity_vein_info_active_vein_right_tv.setClickable(true);
									activity_vein_info_active_vein_right_tv
											.setOnClickListener(VeinInfoActivity.this);
								}
							}
						} else {
							Toast.makeText(VeinInfoActivity.this, t.getRetmsg(), Toast.LENGTH_SHORT).show();

						}
					}

					@Override
					public void onFinish() {
						Config.hideProgress();
					}

					@Override
					public void onFailure(NormalResultEntity response) {
					}
				}), Config.getSessionId(this));
	}

	/**
	 * 开通静脉支付
	 */
	final void enableVeinPay(String flag) {
		// The only call shown passes "1", from the card check. On success the row shows enabled
		// and becomes unclickable, so a second tap cannot send another enable request. Otherwise
		// retmsg is shown in a toast.
		EnableVeinPay enable = new EnableVeinPay(flag);
		NormalHttpModel model = new NormalHttpModel();
		model.invoke(enable, new BaseJsonResponseHandler(
				new DisposeDataListener<NormalResultEntity>() {
					@Override
					public void onSuccess(NormalResultEntity t) {
						if (t.getRetcode().equals("000000")) {
							Config.hideProgress();
							activity_vein_info_active_vein_right_tv.setText("已开通");
							activity_vein_info_active_vein_right_tv.setClickable(false);
						} else {
							Toast.makeText(VeinInfoActivity.this, t.getRetmsg(), Toast.LENGTH_SHORT).show();
							Config.hideProgress();
						}
					}

					@Override
					public void onFinish() {
						Config.hideProgress();
					}

					@Override
					public void onFailure(NormalResultEntity response) {
						Config.hideProgress();
					}
				}), Config.getSessionId(this));
	}

	/**
	 * 还款按钮
	 */
	private void submitCreditRepay() {
		// Sends mUserId and the stored repay_amount. The raw response is parsed with fastjson, and
		// both retcode and resultcode must be "000000". biz_no and order_no are then passed to
		// PayCenterActivity; optString yields "" for a missing key. A resultcode failure shows
		// resultmsg, a retcode failure shows retmsg, and both onFailure overloads show the
		// connection error.
		Config.showProgress(this, "加载中...");
		PlatformApiController.submitCreditRepay(VeinInfoActivity.this, mUserId, repay_amount,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						NormalResultEntity normalResultEntity = JSON.parseObject(responseString,
								NormalResultEntity.class);

						if (normalResultEntity.getRetcode().equals("000000")) {

							if (normalResultEntity.getResultcode().equals("000000")) {
								String data = normalResultEntity.getData();
								if (!TextUtils.isEmpty(data)) {
									try {
										JSONObject jsonObject = new JSONObject(data);
										String biz_no = jsonObject.optString("biz_no");
										String order_no = jsonObject.optString("order_no");
										Intent intent = new Intent(VeinInfoActivity.this,
												PayCenterActivity.class);
										intent.putExtra("biz_no", biz_no);
										intent.putExtra("order_no", order_no);
										startActivity(intent);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							} else {
								Toast.makeText(getApplicationContext(), normalResultEntity.getResultmsg(),
										Toast.LENGTH_SHORT).show();
							}

							Config.hideProgress();
						} else {
							Toast.makeText(getApplicationContext(), normalResultEntity.getRetmsg(),
									Toast.LENGTH_SHORT).show();
						}

						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {

						Toast.makeText(getApplicationContext(),
								getApplicationContext().getString(R.string.exception_connection_server),
								Toast.LENGTH_SHORT).show();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable error) {
						Toast.makeText(getApplicationContext(),
								getApplicationContext().getString(R.string.exception_connection_server),
								Toast.LENGTH_SHORT).show();
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

				});
	}

	/**
	 * 查询是否可以还款，据此决定还款按钮是否显示及是否可点击
	 */
	private void submitIsRepayAble() {
		// Decides the repay button's state. A missing is_repay leaves it hidden. is_repay "1" with
		// an amount equal to 0, such as "0.00" parsing to 0.0f, shows it disabled with the
		// no-repay text. "1" with a non-zero amount such as "12.50", or an empty one, shows it
		// enabled. Any other is_repay shows it disabled with the auto-repay text.
		Config.showProgress(this, "加载中...");
		PlatformApiController.submitIsRepayAble(VeinInfoActivity.this, mUserId,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						NormalResultEntity normalResultEntity = JSON.parseObject(responseString,
								NormalResultEntity.class);
						if (normalResultEntity.getRetcode().equals("000000")) {
							if (normalResultEntity.getResultcode().equals("000000")) {
								String data = normalResultEntity.getData();
								if (!TextUtils.isEmpty(data)) {
									try {
										JSONObject jsonObject = new JSONObject(data);
										if (jsonObject.has("is_repay")) {
											String is_repay = jsonObject.optString("is_repay");
											if (!TextUtils.isEmpty(is_repay)
													&& is_repay.equals("1")) {
												repay_amount = jsonObject.optString("repay_amount");// 还款金额
												// When repay_amount is non-empty it must be numeric
												// text, since Float.valueOf parses it and only
												// JSONException is caught around this block.
												if (!TextUtils.isEmpty(repay_amount)
														&& Float.valueOf(repay_amount) == 0) {
													vein_info_credit_pay_btn.setVisibility(View.VISIBLE);
													vein_info_credit_pay_btn.setEnabled(false);
													vein_info_credit_pay_btn.setText("无需还款");
												} else {
													vein_info_credit_pay_btn.setVisibility(View.VISIBLE);
													vein_info_credit_pay_btn.setEnabled(true);// 主动还款按钮可点击
												}
											} else {
												vein_info_credit_pay_btn.setVisibility(View.VISIBLE);
												vein_info_credit_pay_btn.setEnabled(false);
												vein_info_credit_pay_btn.setText("自动还款中...");// 不可点击
											}
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}

								}
							} else {
								Toast.makeText(getApplicationContext(), normalResultEntity.getResultmsg(),
										Toast.LENGTH_SHORT).show();
							}

							// The indicator is hidden on every success path; onFinish hides it
							// again after the request ends.
							Config.hideProgress();
						} else {
							Toast.makeText(getApplicationContext(), normalResultEntity.getRetmsg(),
									Toast.LENGTH_SHORT).show();
						}

						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {

						Toast.makeText(getApplicationContext(),
								getApplicationContext().getString(R.string.exception_connection_server),
								Toast.LENGTH_SHORT).show();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable error) {
						Toast.makeText(getApplicationContext(),
								getApplicationContext().getString(R.string.exception_connection_server),
								Toast.LENGTH_SHORT).show();
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

				});
	}

}
