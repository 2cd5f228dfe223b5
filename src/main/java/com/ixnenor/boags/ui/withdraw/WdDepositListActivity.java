/*
 * Shows the user's withdrawable balance and, when the withdraw button is tapped, picks the next
 * step from server and local state. onCreate reads the balance string and bound-card count from
 * the launching Intent. onResume asks the server for the card count whenever that count is still
 * zero. A tap runs checkSytem, which goes on only when the service reports every status as "no".
 * It then uses either the locally stored certification or judgeWdCertify to choose among the
 * amount screen, the certification introduction or the waiting screen. gotoGetMoney makes the last
 * choice from mBalanceStr, mBankCount and mGetBankCardErrorFlag, which the HTTP callbacks update.
 */
package com.ixnenor.boags.ui.withdraw;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.ui.AddCardActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WdDepositListActivity extends WdDepositBaseActivity {
	private TextView mBalanceTextId;
	private String mBalanceStr;
	// 从banner传过来的标志
	public static final String EXTRA_FROM_BANNER = "fromBanner";
	public static final String EXTRA_BALANCE = "balance";
	public static final String EXTRA_BANKCOUNT = "bankCount";
	public static final String EXTRA_REFRESH_WALLET_FLAG = "refershWallet";
	// 认证等待处回来的标志
	public static final String CER_WAIT_FROM_VALUE = "fromWdValue";
	/**
	 * Count of bound bank cards. Zero makes onResume fetch the count, and makes gotoGetMoney offer
	 * the add-card dialog instead of the amount screen.
	 */
	int mBankCount = 0;
	/**
	 * Set when the card-list response cannot be parsed. gotoGetMoney then shows a loading-error
	 * toast instead of offering to add a card.
	 */
	boolean mGetBankCardErrorFlag = false;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// onResume also runs right after onCreate, so a launch without the bankCount extra
		// (default 0) fetches the count at once. An account with no cards is re-queried on every
		// resume.
		if (mBankCount == 0) {
			// 获取用户绑定银行卡数列表，
			requestBankCardCount();
			return;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wd_deposit_list);
		setTitle();
		// initView must come before setData, because setData writes into mBalanceTextId, which
		// initView looks up.
		initView();
		setData();

	}

	private void setTitle() {
		TextView mTitleText = (TextView) findViewById(R.id.common_head_titleID);
		mTitleText.setText(getResources().getString(R.string.withdraw_moneyID));
		TextView mRightTextId = (TextView) findViewById(R.id.common_head_rightID);
		mRightTextId.setText(getResources().getString(
				R.string.withdraw_wdto_clist));
	}

	private void setData() {
		// Kept exactly as received, because gotoGetMoney compares it to the literal "0.00" and
		// forwards it unchanged as canUseBalance.
		mBalanceStr = getIntent().getStringExtra(EXTRA_BALANCE);
		mBalanceTextId.setText(getFormatBalanceToString(mBalanceStr));
		// Defaults to 0 when the extra is absent, which sends onResume to the server for the real
		// count.
		mBankCount = getIntent().getIntExtra(EXTRA_BANKCOUNT, 0);
	}

	private void initView() {
		ImageView mCancelWdImg = (ImageView) findViewById(R.id.title_back_img);
		RelativeLayout mGetMoneyForBankBtn = (RelativeLayout) findViewById(R.id.btn_getMoney_activityID);
		mBalanceTextId = (TextView) findViewById(R.id.user_input_rechargeID);
		TextView mRightTxt = (TextView) findViewById(R.id.common_head_rightID);
		
		
		mRightTxt.setVisibility(View.VISIBLE);
		mCancelWdImg.setOnClickListener(listener);
		mGetMoneyForBankBtn.setOnClickListener(listener);
		mBalanceTextId.setOnClickListener(listener);
		mRightTxt.setOnClickListener(listener);
	}

	/**
	 * One listener for all header and body views, dispatched by view id. The progress shown before
	 * checkSytem is hidden by that request's onFinish or failure handlers.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.title_back_img) {
				goBack();
			} else if (v.getId() == R.id.btn_getMoney_activityID) {
				Config.showProgress(WdDepositListActivity.this,
						R.string.checking_message_2);
				// Sends 100 as the busi_type field of the status check.
				checkSytem(100);
			} else if (v.getId() == R.id.common_head_rightID) {
				Intent intent = new Intent(getContext(),
						WithdrawalsDetailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}

		}
	};

	/**
	 * 提现前检查系统状态
	 */
	final void checkSytem(int code) {
		// Posts userid and busi_type with the session cookie to check_service. A retcode of "0000"
		// leads to the status test, "2002" forces a re-login, and any other retcode shows the
		// server's retmsg. A response without retcode does nothing beyond onFinish hiding the
		// progress.
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", getUserId_2());
		params.put("busi_type", code);
		client.addHeader("Cookie", Config.getSessionId(this));
		// 60 * 1000 = 60000 ms, one minute for the request.
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/check_service", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						Config.putLog("--系统状态--获取失败---");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONArray errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONArray---");
						Config.hideProgress();
						// This JSONArray failure path only logs and hides the progress, and shows
						// the user no message, unlike the other two failure handlers.
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONObject---"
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
						// Runs after success or failure, so on failure hideProgress is called
						// twice, which the handlers above already accept.
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						// Any other success status code is ignored. Only onFinish runs for it.
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回："+response.toString());
									if (retcode.equals("0000")) {
										JSONObject state = response
												.getJSONObject("data");
										String system_status = state
												.getString("system_status");
										String busi_status = state
												.getString("busi_status");
										String pay_status = state
												.getString("pay_status");
										// The check ignores case. For example, system_status "NO",
										// busi_status "no" and pay_status "No" pass, while any
										// other value in one field shows the busy toast.
										if (system_status
												.equalsIgnoreCase("no")
												&& busi_status
												.equalsIgnoreCase("no")
												&& pay_status
												.equalsIgnoreCase("no")) {
											// A certification already recorded as successful in
											// the local database skips the network certification
											// query and goes straight to gotoGetMoney.
											if (getDbManager().isSuccessXihaCertify(getUsername())) {
												gotoGetMoney();
											} else {
												judgeWdCertify();
											}
										} else {
											Toast.makeText(
													getApplicationContext(),
													R.string.checking_message_busy,
													Toast.LENGTH_SHORT).show();
										}

									} else if (retcode.equals("2002")) {
										Config.reLogin(WdDepositListActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// Reached when data or one of the three status fields is missing,
								// or another error is thrown. The user sees only the progress
								// disappear, with no toast.
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}
				});
	}


	/**
	 * 判断喜哈是否认证
	 * */
	final void judgeWdCertify() {
		// Queries certification status with empty params. status ATP stores a state row with
		// certify and introduceWd set to "1", then proceeds to withdrawal. NOA goes to the
		// introduction path. AUT opens the waiting screen with "wd_status_wait", and any other
		// status opens it with "wd_status_fail".
		initHttpRequest(Config.BASE_URL_WD + Config.WD_VERTIFY_SEARCH,
				new RequestParams(), true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject response) throws JSONException {
				// data is read before retcode is examined, so a response without data throws
				// JSONException out of this callback to the base class.
				JSONObject dObject = response.getJSONObject("data");
				if (response.has("retcode")) {
					if (response.getString("retcode").equals("0000")) {
						// AUT:认证中 ATP:认证通过 NOA:未认证
						if (dObject.getString("status").equals("ATP")) {
							XihaPayStateEntity statie = new XihaPayStateEntity();
							statie.setUsername(getUsername());
							statie.setCertify("1");
							statie.setIntroduceWd("1");
							// 本地含有西哈状态
							if (getDbManager().hasXihaStatue(statie)) {
								getDbManager().updateXihaState(statie);
							} else {
								getDbManager().addXihaStatue(statie);
							}
							wdPass();
						} else if (dObject.getString("status").equals("NOA")) {
							wdUnIntro();
						} else if (dObject.getString("status").equals("AUT")) {
							wdWaitOrUnpass("wd_status_wait");
						} else {
							wdWaitOrUnpass("wd_status_fail");
						}
					}
				}
			}
		});
	}

	/**
	 * 没有去过提现 1、查看是否去过提现界面，含的话，直接进入，否则，显示对话框
	 * */
	final void wdUnIntro() {
		// The entity marks only the introduction as read, and it is saved only if the user
		// confirms the dialog. A user who has already read the introduction goes straight to the
		// certification screen.
		XihaPayStateEntity statie = new XihaPayStateEntity();
		statie.setUsername(getUsername());
		statie.setIntroduceWd("1");
		// 已读过提现介绍
		if (getDbManager().isXihaReadIntroduceWd(getUsername())) {
			startActivity(new Intent(getContext(), WdDspositCerActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		} else {
			showWdDialog(statie);
		}
	}

	/**
	 * 通过认证:去提现界面
	 * */
	final void wdPass() {
		gotoGetMoney();
	}

	/**认证等待页面
	 * 状态
	 * 失败或等待西哈回调
	 * @param statu_key
	 */
	final void wdWaitOrUnpass(String statu_key) {
		// wd_status_key tells the waiting screen which state to show, and cerIn marks this screen
		// as the origin with CER_WAIT_FROM_VALUE.
		Intent intent = new Intent(getContext(), WdWaitVertifyActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.putExtra("wd_status_key", statu_key);
		intent.putExtra("cerIn", CER_WAIT_FROM_VALUE);
		startActivity(intent);
	}

	/**
	 * Confirming saves the introduction-read flag with the same update-or-insert used for ATP
	 * before opening certification, so the next wdUnIntro call skips this dialog. The callbacks
	 * are set on the activity, so a later dialog setup replaces them.
	 */
	private void showWdDialog(final XihaPayStateEntity statie) {
		final AlertDialog dialog = initAlertDialog(R.string.withdraw_hava_not_open_2,
				R.string.withdraw_open_wd_pay, R.string.withdraw_open_wd_pay_2);
		this.setDialogSuccess(new DialogSuccess() {
			@Override
			public void onDialogSuccess() {
				// 本地含有西哈状态
				if (getDbManager().hasXihaStatue(statie)) {
					getDbManager().updateXihaState(statie);
				} else {
					getDbManager().addXihaStatue(statie);
				}
				startActivity(new Intent(getContext(),
						WdDspositCerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));

			}
		});
		this.setDialogCancel(new DialogCancel() {
			@Override
			public void onDialogCancel() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 跳转到提现界面
	 * */
	final void gotoGetMoney() {
		// Only the exact string "0.00" counts as empty. For example, "0" or "0.0" does not match
		// and continues to the card checks.
		if (mBalanceStr.equals("0.00")) {
			showToast(getContext(),
					getResources().getString(R.string.my_sell_no_money));
		} else {
			// With no cards, a failed card fetch shows the loading-error toast and an otherwise
			// empty list offers the add-card dialog. With one or more cards, the amount screen
			// opens with the balance string.
			if (mBankCount == 0) {
				if (mGetBankCardErrorFlag) {
					showToast(getContext(), getResources().getString(
							R.string.loading_dialog_msg_null));
				} else {
					gotoAddCardActivity();
				}
			} else {
				Intent intent = new Intent(getContext(),
						WdGetMoneyActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra("canUseBalance", mBalanceStr);
				startActivity(intent);
			}
		}
	}

	/**
	 * 获取用户绑定银行卡数量
	 */
	private void requestBankCardCount() {
		// The count is the length of data.binded_cards; for example, two entries give mBankCount
		// 2. Any JSONException, such as a missing data object or array, sets the error flag and
		// shows a toast, leaving the count at 0.
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", getUserId_2());
		initHttpRequest(Config.WD_GETBANK_LIST, params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject response) {
				try {
					JSONObject data = response.getJSONObject("data");
					mBankCount = data.getJSONArray("binded_cards").length();
				} catch (JSONException e) {
					mGetBankCardErrorFlag = true;
					e.printStackTrace();
					showToast(getContext(), getResources().getString(
							R.string.loading_dialog_msg_null));
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack runs first, and the event is still passed to super, so the platform's default
		// back handling also applies.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	final void goBack() {
		// Opened from a banner, this screen simply finishes. Otherwise FiveMainActivity is started
		// with tab_index 3, and this activity is not finished here.
		if (isLegalStr(getIntent().getStringExtra(EXTRA_FROM_BANNER))) {
			finish();
		} else {
			Intent intent = new Intent(getContext(), FiveMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intent.putExtra("tab_index", 3);
			startActivity(intent);
		}
	}

	private void gotoAddCardActivity() {
		// Confirming opens AddCardActivity with the extra "from" set to 19, and cancelling
		// dismisses the dialog.
		final AlertDialog dialog = initAlertDialog(
				R.string.withdrawal_dialog_msg_null, R.string.myset_add_bankcard,
				R.string.agree_contract);
		this.setDialogSuccess(new DialogSuccess() {
			@Override
			public void onDialogSuccess() {
				dialog.show();
				Intent dataIntent = new Intent();
				dataIntent.putExtra("from", 19);
				dataIntent.setClass(getContext(), AddCardActivity.class);
				dataIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(dataIntent);
			}
		});

		this.setDialogCancel(new DialogCancel() {
			@Override
			public void onDialogCancel() {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
