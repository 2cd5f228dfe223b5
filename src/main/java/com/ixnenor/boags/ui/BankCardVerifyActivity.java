/*
 * Collects and checks the cardholder details needed to pre-bind a bank card, posts them to the
 * server's pre_bind_card endpoint, and on success forwards everything to RegistPhoneVerify.
 * onCreate reads the card data and caller code from the launching intent and derives is_cert and
 * is_credit before initViews runs, because initViews shows or hides rows and builds the card label
 * from those fields. A shared TextWatcher and the agreement checkbox listener both re-evaluate
 * which fields are required and toggle the Next button. Pressing Next copies the field values into
 * instance fields, validates the phone and ID, then calls PreBindCardByAsyncHttpClientPost, which
 * reuses the launching intent as the forward intent.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.regist.RegistPhoneVerify;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.EditTextWithDel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.Calendar;

public class BankCardVerifyActivity extends XifuBaseActivity {

	TextView tv_time;
	EditTextWithDel et_id;
	EditTextWithDel tv_name;
	EditTextWithDel et_phone;
	EditTextWithDel et_safe_code;
	Button btn_next;
	/**
	 * The intent that started this activity; after a successful pre-bind it is filled with more
	 * extras and retargeted to RegistPhoneVerify, so the extras it arrived with travel on to the
	 * next screen as well.
	 */
	Intent intent;
	private TextView tv_protocol;
	CheckBox cb_agreed;
	private TextView tv_bank_info;
	private TextView tv_bank_type;
	private TextView tv_step;
	private TextView tv_head;

	/**
	 * Passed through unchanged from the launching intent to the next screen; stays empty when the
	 * intent lacks it.
	 */
	String ykt_recharge_valuse = "";
	private String bank_card_no = "";
	private String bank_card_type = "";
	String bank_name = "";
	private String bankCardTypeName = "";
	String bankCardTypeCode = "";

	/**
	 * Card security code, copied from et_safe_code with spaces removed when Next is pressed, and
	 * sent to the server only for credit cards.
	 */
	String ccv2 = "";

	/**
	 * Starts as the profile name and is overwritten from the name field when Next is pressed.
	 */
	private String real_name = "";
	private String cert_no = "";
	/**
	 * Expiry text as shown in tv_time, written by the month picker in MM/yyyy form.
	 */
	String cert_valid_date = "";
	private SharedPreferences preferences;
	private String userid = "";
	private String bank_mobile = "";

	/**
	 * Each holds "yes" or "no" once onCreate sets it; is_credit stays empty if the intent has no
	 * bankCardTypeCode, and every check here then treats the card like a debit card.
	 */
	String is_credit = "";
	String is_cert = "";

	private LinearLayout ll_card_xy;

	private LinearLayout ll2;

	private LinearLayout ll3;

	private View view1;

	private View view2;

	/**
	 * Caller code from the intent; -1 when absent, which is forwarded as 5 after a successful
	 * pre-bind.
	 */
	int from = -1;

	/**
	 * Runs after every edit in any of the five input fields and decides whether Next is enabled.
	 */
	TextWatcher inputWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Strips spaces typed into the edited field; clear and append each fire this watcher
			// again, and the nested pass finds no space, so the recursion stops there.
			String str = s.toString();
			if (str.contains(" ")) {
				s.clear();
				s.append(str.replaceAll(" ", ""));
			}
			String id = et_id.getText().toString().replace(" ", "");
			String name = tv_name.getText().toString().replace(" ", "");
			String phone = et_phone.getText().toString();
			String date = tv_time.getText().toString().replace(" ", "");
			String safe_code = et_safe_code.getText().toString().replace(" ", "");
			// With is_cert "yes" the ID and name are required too, and a credit card also needs
			// the security code and expiry; in every enabled case the phone must be exactly 11
			// characters. Example: a debit card with is_cert "no" enables Next as soon as the box
			// is checked and the phone holds 11 characters.
			if (cb_agreed.isChecked() && is_cert.equals("yes")) {
				if (is_credit.equals("yes")) {
					if (id.length() > 0 && name.length() > 0
							&& phone.length() == 11 && safe_code.length() > 0
							&& date.length() > 0) {
						btn_next.setEnabled(true);
					} else {
						btn_next.setEnabled(false);
					}
				} else {
					if (id.length() > 0 && name.length() > 0
							&& phone.length() == 11) {
						btn_next.setEnabled(true);
					} else {
						btn_next.setEnabled(false);
					}
				}

			} else if (cb_agreed.isChecked()) {
				if (is_credit.equals("yes")) {
					if (phone.length() == 11
							&& safe_code.length() > 0 && date.length() > 0) {
						btn_next.setEnabled(true);
					} else {
						btn_next.setEnabled(false);
					}
				} else {
					if (et_phone.getText().toString().length() == 11
							) {
						btn_next.setEnabled(true);
					} else {
						btn_next.setEnabled(false);
					}
				}

			} else {
				btn_next.setEnabled(false);
			}

		}
	};

	/**
	 * Binds the views and configures them from is_cert, is_credit, bank_name, bank_card_no and
	 * from, so onCreate must set those fields before calling it.
	 */
	private void initViews() {
		tv_head = (TextView) findViewById(R.id.tv_main_head);
		// Caller code 25 swaps the header text.
		if (25 == from)
			tv_head.setText(R.string.set_new_ic);
		et_id = (EditTextWithDel) findViewById(R.id.et_verify_id_card);
		tv_name = (EditTextWithDel) findViewById(R.id.tv_card_verify_name);
		et_phone = (EditTextWithDel) findViewById(R.id.tv_card_verify_phone);
		tv_protocol = (TextView) findViewById(R.id.tv_card_protocol);
		cb_agreed = (CheckBox) findViewById(R.id.cb_card_protocol);
		tv_bank_info = (TextView) findViewById(R.id.tv_card_info);
		tv_time = (TextView) findViewById(R.id.tv_card_verify_time);
		et_safe_code = (EditTextWithDel) findViewById(R.id.tv_card_verify_ccv2);
		btn_next = (Button) findViewById(R.id.btn_verify_card_next);
		tv_bank_type = (TextView) findViewById(R.id.tv_card_info_type);
		tv_step = (TextView) findViewById(R.id.tv_card_verify_step);

		ll_card_xy = (LinearLayout) findViewById(R.id.ll_card_xy);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);

		// The row with expiry and security code is made visible only when the card counts as
		// credit; otherwise it keeps the visibility set in the layout.
		if (is_credit.equalsIgnoreCase("yes")) {
			ll_card_xy.setVisibility(View.VISIBLE);
		}
		// When identity details are not needed, the ID and name rows and their dividers are
		// removed and the step label changes.
		if (!is_cert.equalsIgnoreCase("yes")) {
			ll2.setVisibility(View.GONE);
			ll3.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			tv_step.setText(R.string.bank_card_verify_step2);
		}

		et_id.addTextChangedListener(inputWatcher);
		tv_name.addTextChangedListener(inputWatcher);
		et_phone.addTextChangedListener(inputWatcher);
		// tv_time is filled only by the month picker, and setting its text fires this same
		// watcher.
		tv_time.addTextChangedListener(inputWatcher);
		et_safe_code.addTextChangedListener(inputWatcher);
		// bank_card_no must hold at least four characters or substring throws. Example: a number
		// ending in 7890 is shown as the bank name followed by (尾号:7890).
		tv_bank_info.setText(bank_name + "(尾号:"
				+ bank_card_no.substring(bank_card_no.length() - 4) + ")");

		tv_bank_type.setText(bankCardTypeName);
		// Applies the same required-field rules as the watcher when the agreement box changes,
		// except that here the phone only has to be non-empty rather than 11 characters long.
		cb_agreed
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						String id = et_id.getText().toString().replace(" ", "");
						String name = tv_name.getText().toString()
								.replace(" ", "");
						String phone = et_phone.getText().toString();
						String date = tv_time.getText().toString()
								.replace(" ", "");
						String safe_code = et_safe_code.getText().toString()
								.replace(" ", "");
						if (isChecked && is_cert.equals("yes")) {
							if (is_credit.equals("yes")) {
								if (id.length() > 0 && name.length() > 0
										&& phone.length() > 0
										&& safe_code.length() > 0
										&& date.length() > 0) {
									btn_next.setEnabled(true);
								} else {
									btn_next.setEnabled(false);
								}
							} else {
								if (id.length() > 0 && name.length() > 0
										&& phone.length() > 0) {
									btn_next.setEnabled(true);
								} else {
									btn_next.setEnabled(false);
								}
							}

						} else if (isChecked) {
							if (is_credit.equals("yes")) {
								if (phone.length() > 0
										&& safe_code.length() > 0
										&& date.length() > 0) {
									btn_next.setEnabled(true);
								} else {
									btn_next.setEnabled(false);
								}
							} else {
								if (et_phone.getText().toString().length() > 0
										) {
									btn_next.setEnabled(true);
								} else {
									btn_next.setEnabled(false);
								}
							}

						} else {
							btn_next.setEnabled(false);
						}
					}
				});
		// Opens the agreement text, passing type 1 to ProtocolActivity.
		tv_protocol.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BankCardVerifyActivity.this,
						ProtocolActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				i.putExtra("type", 1);
				startActivity(i);
			}
		});
	}

	// 以异步POST方式提交参数
	public void PreBindCardByAsyncHttpClientPost(String userid,
			final String bank_type, final String bank_card_no, final String is_cert,
			final String is_credit, final String bank_mobile) {
		// userid, bank_type and the flags come in as arguments, but name, cert_no, ccv2 and
		// cert_valid_date are read from the instance fields that onClickEvent filled just before
		// the call.
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		// Starts from the device info parameters supplied by Config, then adds the card fields.
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("bank_type", bank_type);
		params.put("bank_card_no", bank_card_no);
		params.put("is_cert", is_cert);
		Config.putLog("首次绑卡" + is_cert);
		// Name and ID number are added only when is_cert is yes; security code and expiry only for
		// credit cards.
		if (is_cert.equalsIgnoreCase("yes")) { // 如果有信任支付，必带
			params.put("name", real_name);
			params.put("cert_no", cert_no);
		}
		params.put("is_credit", is_credit);
		Config.putLog("信用卡" + is_credit);
		if (is_credit.equalsIgnoreCase("yes")) {
			params.put("ccv2", ccv2);
			params.put("cert_valid_date", cert_valid_date);
			Config.putLog("信用卡" + is_cert);
		}
		params.put("bank_mobile", bank_mobile);
		// The session cookie ties the request to the logged-in user; the timeout is 60 000 ms.
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(
				Config.BASE_URL + "/app/v4/pre_bind_card",
				params,
				new JsonHttpResponseHandler() {
					// Each failure path hides the progress dialog that onClickEvent opened and
					// shows the error; onFinish hides it once more, which also covers success.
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
							JSONObject timeline) {

						// Only a 200 reply carrying retcode acts: 0000 forwards to phone
						// verification, 2002 sends the user to log in again, and any other code
						// shows retmsg. A reply without retcode does nothing beyond hiding
						// progress.
						try {
							if (statusCode == 200) {
								if (timeline.has("retcode")) {
									String retcode = timeline
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										// Name and cert_no are read from the views at response
										// time rather than from the fields captured on Next.
										intent.putExtra("real_name", tv_name.getText().toString().replaceAll(" ", ""));
										intent.putExtra("bank_mobile", bank_mobile);
										intent.putExtra("school_id", ProFileEntity.getInstance(BankCardVerifyActivity.this).getSchool_id());
										intent.putExtra("stuempno", ProFileEntity.getInstance(BankCardVerifyActivity.this).getStuempno());
										intent.putExtra(
												"ykt_recharge_valuse",
												ykt_recharge_valuse);
										intent.putExtra("bank_card_no",
												bank_card_no);
										intent.putExtra("bank_card_type",
												bank_type);
										intent.putExtra("bank_name", bank_name);
										intent.putExtra("cert_no", et_id.getText().toString());
										// Caller codes 17, 19, 20 and any other set value pass
										// through unchanged; only the -1 default becomes 5.
										if (17 == from)
											intent.putExtra("from", 17);
										else if (from == 19) {
											intent.putExtra("from", 19);
										} else if (from == 20) {
											intent.putExtra("from", 20);
										} else if (from == -1) {

											intent.putExtra("from", 5);
										} else {
											intent.putExtra("from", from);
										}
										intent.putExtra("bankCardTypeCode",
												bankCardTypeCode);
										intent.putExtra("cert_valid_date",
												cert_valid_date);
										intent.putExtra("is_cert", is_cert);
										intent.putExtra("is_credit", is_credit);
										intent.putExtra("ccv2", ccv2);
										intent.setClass(
												BankCardVerifyActivity.this,
												RegistPhoneVerify.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
										startActivity(intent);
									} else if (retcode.equals("2002")) {
										Config.reLogin(BankCardVerifyActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												timeline.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						} catch (Exception e) {

							// A missing retmsg or any other JSON error ends up here and is only
							// logged.
							e.printStackTrace();
						}

					}
				});

	}

	/**
	 * Single click handler for this screen's buttons, dispatched by view id.
	 */
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.ib_back:
			this.finish();
			break;
		case R.id.btn_verify_card_next:
			// Copies the form into the fields that PreBindCardByAsyncHttpClientPost reads, so
			// these assignments must come before the call.
			real_name = tv_name.getText().toString().replaceAll(" ", "");
			cert_no = et_id.getText().toString().replaceAll(" ", "");
			bank_mobile = et_phone.getText().toString();
			cert_valid_date = tv_time.getText().toString();
			ccv2 = et_safe_code.getText().toString().replaceAll(" ", "");
			// The phone is checked first; with is_cert yes, an ID shorter than 18 characters stops
			// here with a toast and no request.
			if (Config.isMobileNO(bank_mobile)) {
				if (is_cert.equalsIgnoreCase("yes")) {
					if (et_id.getText().toString().length() < 18) {
						Toast.makeText(this, R.string.error_id, Toast.LENGTH_SHORT)
								.show();
						return;
					}
				}
				// The progress shown here is hidden by the response handler.
				Config.showProgress(this, R.string.wait);
				PreBindCardByAsyncHttpClientPost(userid, bank_card_type,
						bank_card_no, is_cert, is_credit, bank_mobile);
			} else {
				Toast.makeText(this, R.string.error_mobile, Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.tv_card_verify_time:
			showMonPicker();
			break;
		case R.id.iv_card_verify_ccv2:
			startActivity(new Intent(this, SafeCodeDailog.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The title feature must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_card);
		// userid comes from the "datas" preferences and is empty when nothing stored it.
		preferences = getSharedPreferences("datas", 0);
		userid = preferences.getString("userid", "");
		ExitApplication.getInstance().addActivity(this);
		intent = getIntent();
		real_name = ProFileEntity.getInstance(getApplicationContext())
				.getReal_name();

		// is_cert 与资料中的认证状态取反
		is_cert = (ProFileEntity.getInstance(getApplicationContext())
				.getIs_cert().equals("yes")) ? "no" : "yes";

		if (intent.hasExtra("ykt_recharge_valuse"))
			ykt_recharge_valuse = intent.getStringExtra("ykt_recharge_valuse");
		if (intent.hasExtra("bank_card_no"))
			bank_card_no = intent.getStringExtra("bank_card_no");
		if (intent.hasExtra("bank_card_type"))
			bank_card_type = intent.getStringExtra("bank_card_type");
		if (intent.hasExtra("bank_name"))
			bank_name = intent.getStringExtra("bank_name");
		// Any type code other than DEBIT, compared ignoring case, counts as credit. Example:
		// "CREDIT" gives is_credit yes, "debit" gives no.
		if (intent.hasExtra("bankCardTypeCode")) {
			bankCardTypeCode = intent.getStringExtra("bankCardTypeCode");
			if (!bankCardTypeCode.equalsIgnoreCase("DEBIT")) {
				is_credit = "yes";
			} else {
				is_credit = "no";
			}
		}
		if (intent.hasExtra("bankCardTypeName"))
			bankCardTypeName = intent.getStringExtra("bankCardTypeName");
		if (intent.hasExtra("from"))
			from = intent.getIntExtra("from", -1);
		// Runs last because it depends on every field set above.
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports the page pause to Umeng analytics, paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	// 全局屏幕触摸监听
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by a child view reach here; a press hides the soft keyboard of
		// whichever view holds focus, then normal handling continues.
		InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null) {
				if (this.getCurrentFocus().getWindowToken() != null) {
					manager.hideSoftInputFromWindow(
							this.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Date dialog reduced by hiding the third child of the picker's inner row, which relies on the
	 * platform picker's view layout; it titles itself with year and month.
	 */
	@SuppressLint("NewApi")
	public class MonPickerDialog extends DatePickerDialog {
		public MonPickerDialog(Context context, OnDateSetListener callBack,
				int year, int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
			// The title shows the 1-based month, so monthOfYear 0 appears as 1月.
			setTitle(year + "年" + (monthOfYear + 1) + "月");

			DatePicker dp = getDatePicker();
			ViewGroup vp1 = (ViewGroup) dp.getChildAt(0);
			ViewGroup vp2 = (ViewGroup) vp1.getChildAt(0);
			vp2.getChildAt(2).setVisibility(View.GONE);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			super.onDateChanged(view, year, monthOfYear, dayOfMonth);
			// Keeps the picked value from going before Config's current year and month by
			// re-initialising the picker to day 1 when it does.
			if (year < Config.getYear()) { // 如果小于现在的年份，则年份和月份变成现在的
				view.init(Config.getYear(), Config.getMonth(), 1, this);
			} else if (year == Config.getYear()) {
				if (monthOfYear < Config.getMonth()) { // 如果小于现在的月份，则变为现在的月份
					view.init(Config.getYear(), monthOfYear + 1, 1, this);
				}
			}
			setTitle(year + "年" + (monthOfYear + 1) + "月");
		}
	}

	/** 月份选择 */
	public void showMonPicker() {
		// Opens at today's date; the chosen year and month, with the day fixed at 1, are written
		// to tv_time as MM/yyyy, which fires inputWatcher. Example: month index 2 appears as 03 in
		// the text.
		final Calendar c = Calendar.getInstance();
		MonPickerDialog dpd = new MonPickerDialog(BankCardVerifyActivity.this,
				new OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						c.set(year, monthOfYear, 1);

						tv_time.setText(Config.dateToStr("MM/yyyy", c.getTime()));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dpd.show();
	}

}
