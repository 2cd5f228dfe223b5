/*
 * Drives a mobile top-up screen: the user types a phone number or picks one from the contacts,
 * chooses an amount, and the activity asks the server for the amount list, the sale price and the
 * carrier before a final service check. onCreate reads the stored user data, fills the number
 * field in initViews, then calls getPhonePayableList, whose success calls getSalePrice and
 * getMServiceProvider. The text watcher and the picker results call those same two queries again.
 * The fields sale_amount, bndk_amount, sp_amount and pid are written by the sale-price response
 * and read later by checkSytem. checkSytem forwards them to MainActivity only when every status it
 * receives is "no".
 */
package com.ixnenor.boags.ui.phone_recharge;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.MainActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class PhonePayActivity extends XifuBaseActivity {
	String phone_name;
	EditText et_mobile;
	TextView tv_ISP, tv_error, tv_p_recharge, et_p_recharge_preferential;
	TextView tv_phone_name;
	Button btn_recharge_ok;

	/**
	 * Set from the sale_price response and forwarded by checkSytem; it stays 0 until one price
	 * query has succeeded.
	 */
	int pid;
	/**
	 * Starts as the launch intent and is replaced in onNewIntent; checkSytem reuses this same
	 * object, changing its target class and adding extras before starting MainActivity.
	 */
	Intent intent;
	/**
	 * Copied from the intent extra in onResume and passed on unchanged to MainActivity.
	 */
	String profile_data;
	/**
	 * Null until amount_list returns retcode 0000; while it is null or empty the amount selector
	 * click does nothing.
	 */
	JSONArray amountlist_ja = null;

	/**
	 * Allocated only when the picked contact has more than one number; the single-number path uses
	 * phone_number instead.
	 */
	String[] phone_numbers;
	/**
	 * Holds the number last typed, read from a contact row or chosen in the dialog, so whichever
	 * event ran last wins.
	 */
	String phone_number;
	/**
	 * This and the next two amounts come from the last successful sale_price response; a later
	 * failed query leaves the old values in place.
	 */
	String sale_amount;
	String bndk_amount;
	String sp_amount;

	private SharedPreferences preferences;
	private String username;
	/**
	 * The empty default is overwritten in onCreate and becomes null if "userid" is not stored.
	 */
	private String userid = "";

	/**
	 * 根据电话号码获取联系人姓名
	 */
	public static String getContactNameByPhoneNumber(Context context,
			String phoneNumber) {
		Config.putLog("电话薄。。。。。。");
		String contactName = null;
		ContentResolver cr = context.getContentResolver();
		String[] projection = { Phone.DISPLAY_NAME, Phone.NUMBER };

		// Looks for an exact match on the stored number, so the contact is not found when it was
		// saved in another format, for example with spaces or a country prefix; the method then
		// returns null.
		Cursor pCur = cr.query(Phone.CONTENT_URI, projection, Phone.NUMBER
				+ " = ?", new String[] { phoneNumber }, null);
		if (null == pCur) {
			return contactName;
		}
		// Only the first matching row is used when several contacts share the number.
		if (pCur.getCount() > 0) {
			pCur.moveToPosition(0);
			contactName = pCur.getString(pCur
					.getColumnIndex(Phone.DISPLAY_NAME));
		}
		return contactName;
	}

	private void initViews() {
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		// The saved username is shown as the default number; the watcher is attached below, so
		// this prefill does not trigger the queries.
		et_mobile.setText(username);
		tv_phone_name = (TextView) findViewById(R.id.tv_phone_name);

		tv_ISP = (TextView) findViewById(R.id.tv_ISP);
		tv_error = (TextView) findViewById(R.id.tv_error);

		btn_recharge_ok = (Button) findViewById(R.id.btn_recharge_ok);

		tv_p_recharge = (TextView) findViewById(R.id.tv_p_recharge);
		et_p_recharge_preferential = (TextView) findViewById(R.id.et_p_recharge_preferential);

		// Captures the prefilled text because the watcher has not run for it.
		phone_number = et_mobile.getText().toString();
		et_mobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				phone_number = et_mobile.getText().toString();
				// A valid mobile number hides the keyboard, shows the contact name, and asks for
				// the price (using the current amount label) and for the carrier.
				if (Config.isMobileNO(phone_number)) {
					Config.hideSoftInput(et_mobile);
					tv_phone_name
							.setText(PhonePayActivity.getContactNameByPhoneNumber(
									PhonePayActivity.this, phone_number));
					Config.putLog("正在进行号码相关查询");
					getSalePrice(phone_number, tv_p_recharge.getText()
							.toString());
					getMServiceProvider(phone_number);
				} else {
					// An 11-character but invalid entry shows a red format error; a shorter one
					// resets the labels; a longer one only disables the button.
					if (phone_number.length() == 11) {
						tv_ISP.setTextColor(Color.RED);
						tv_ISP.setText("号码格式错误");
					} else if (phone_number.length() < 11) {
						tv_error.setVisibility(View.INVISIBLE);
						tv_ISP.setVisibility(View.VISIBLE);
						tv_ISP.setTextColor(Color.parseColor("#FFE3E3E7"));
						tv_ISP.setText("");
						tv_phone_name.setText("");
					}
					// Any invalid number disables confirmation, and only a successful sale_price
					// response enables it again.
					btn_recharge_ok.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	// 电话返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Config.putLog("requestCode:" + requestCode + "resultCode:" + resultCode);
		if (resultCode == RESULT_OK) {
			ContentResolver reContentResolverol = getContentResolver();
			Uri contactData = data.getData();
			Cursor cursor = this.managedQuery(contactData, null, null, null,
					null);
			// The cursor is moved before the count is checked; on an empty result the toast is
			// shown and nothing else changes.
			cursor.moveToFirst();
			if (cursor.getCount() <= 0) {
				Toast.makeText(this, "获取联系人数据失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			phone_name = cursor.getString(cursor
					.getColumnIndex(Contacts.DISPLAY_NAME));
			String contactId = cursor.getString(cursor
					.getColumnIndex(Contacts._ID));
			// Loads every phone row of the picked contact by its id.
			Cursor phones = reContentResolverol.query(Phone.CONTENT_URI, null,
					Phone.CONTACT_ID + " = " + contactId, null, null);
			if (phones.getCount() > 1) {
				phone_numbers = new String[phones.getCount()];
			}
			int i = 0;
			while (phones.moveToNext()) {
				// Strips the "+86" prefix and all spaces, so "+86 138 1234 5678" becomes
				// "13812345678" before the format check.
				phone_number = phones.getString(phones
						.getColumnIndex(Phone.NUMBER)).replace("+86", "")
						.replace(" ", "");
				Config.putLog("电话号码---" + phone_number);
				if (phones.getCount() > 1) {
					phone_numbers[i] = phone_number;
					i++;
				}
			}
			// With several numbers the user chooses one; an invalid choice clears the field and
			// shows the error in tv_error instead of tv_ISP.
			if (phones.getCount() > 1) {
				new AlertDialog.Builder(this).setTitle("请选择电话号码")
						.setItems(phone_numbers, new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								phone_number = phone_numbers[which];
								if (Config.isMobileNO(phone_number)) {
									// Setting the field fires the text watcher, which runs the
									// price and carrier queries and overwrites the name label from
									// the phone book.
									et_mobile.setText(phone_number);
									tv_phone_name.setText(phone_name);
								} else {
									et_mobile.setText("");
									tv_phone_name.setText("");
									tv_error.setVisibility(View.VISIBLE);
									tv_ISP.setVisibility(View.INVISIBLE);
									tv_error.setText("号码格式错误");
								}
							}
						}).setNegativeButton("取消", new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create().show();
			} else if (phones.getCount() > 0) {
				// With exactly one row, phone_number holds that row's cleaned number from the
				// loop.
				if (!Config.isMobileNO(phone_number)) {
					et_mobile.setText("");
					tv_phone_name.setText("");
					tv_error.setVisibility(View.VISIBLE);
					tv_ISP.setVisibility(View.INVISIBLE);
					tv_error.setText("号码格式错误");
				} else {
					et_mobile.setText(phone_number);
					tv_phone_name.setText(phone_name);
				}
			} else {
				// Reached when the contact has no phone rows at all.
				Toast.makeText(this, "此联系人无手机号", Toast.LENGTH_SHORT).show();
			}
		} else if (20 == resultCode) {
			// The chosen amount arrives in the "tv_p_recharge" extra and becomes the label text
			// that getSalePrice sends.
			String amount = data.getStringExtra("tv_p_recharge");
			Config.putLog("充值金额为" + amount);
			tv_p_recharge.setText(amount);
			// Puts back the placeholder until the new price response fills in sale_amount.
			et_p_recharge_preferential.setText("_ _元");
			phone_number = et_mobile.getText().toString();
			// The price is asked for again only when the current number is valid.
			if (Config.isMobileNO(phone_number)) {
				getSalePrice(et_mobile.getText().toString(), tv_p_recharge
						.getText().toString());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 点击事件
	public void onClickEvent(View v) {
		int vid = v.getId();
		// This Intent is used only by the recharge-record branch; the other branches build their
		// own.
		Intent intent = new Intent();
		switch (vid) {
		case R.id.img_header_back:
			finish();
			break;
		case R.id.iv_selection:
			Intent intentSelectAmountActivity;
			// The selector opens only after the amount list has loaded, and it receives the list
			// as a JSON string.
			if (null != amountlist_ja && amountlist_ja.length() > 0) {
				intentSelectAmountActivity = new Intent(PhonePayActivity.this,
						PhoneRechargeSelectionDialog.class);
				intentSelectAmountActivity.putExtra("amountlist",
						amountlist_ja.toString());
				intentSelectAmountActivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				// Request 100; the selected amount returns through onActivityResult with
				// resultCode 20.
				startActivityForResult(intentSelectAmountActivity, 100);
			}
			break;
		case R.id.phone_record_title_add:
			Config.putLog("充值记录");

			intent.setClass(this, PhoneRechargeAccountActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);

			break;
		// 从通信录选取
		case R.id.imgbtn_recharge_taocan:
			// Request 0; the picked contact URI is handled by the RESULT_OK branch of
			// onActivityResult.
			startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI)
					.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 0);
			break;
		case R.id.btn_recharge_ok:
			// The progress shown here is hidden by checkSytem's onFinish or its failure handlers.
			Config.showProgress(this, R.string.common_waiting);
			// Business type 3 is sent as busi_type in the service check.
			checkSytem(3);// 系统检测
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_recharge);
		Config.setMIUITitle(this);
		// 添加Activity到堆栈
		ExitApplication.getInstance().addActivity(this);
		// "username" fills the number field and "userid" is sent with the service check.
		preferences = getSharedPreferences("datas", Context.MODE_PRIVATE);
		username = preferences.getString("username", null);
		userid = preferences.getString("userid", null);
		intent = getIntent();
		initViews();
		// 请求接口,获得支持的充值面值信息
		if (!Config.hasInternet(this)) {
			Config.showNetWorkWarring(this);
		} else {
			getPhonePayableList();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that onResume reads profile_data from it.
		this.intent = intent;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// onResume runs after onNewIntent, so profile_data follows the latest intent that carried
		// it.
		if (intent.hasExtra("profile_data")) {
			profile_data = intent.getStringExtra("profile_data");
		}
	}

	/**
	 * 系统检测
	 */
	private void checkSytem(final int busi_type) {
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("userid", userid);
		params.put("busi_type", busi_type);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(Config.BASE_URL + "/app/v4/check_service", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								// A response without retcode does nothing here, and the progress
								// is then hidden only by onFinish.
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回：" + response.toString());
									if (retcode.equals("0000")) {
										JSONObject data = response
												.getJSONObject("data");
										String system_status = data
												.getString("system_status");
										String busi_status = data
												.getString("busi_status");
										String pay_status = data
												.getString("pay_status");
										if (system_status.equalsIgnoreCase("no")
												&& busi_status
														.equalsIgnoreCase("no")
												&& pay_status
														.equalsIgnoreCase("no")) {
											// If no price query has succeeded yet, the amount
											// extras are null and pid is 0.
											intent.setClass(
													PhonePayActivity.this,
													MainActivity.class);
											intent.putExtra("phone_number", et_mobile.getText().toString());
											intent.putExtra("sale_amount", sale_amount);
											intent.putExtra("bndk_amount", bndk_amount);
											intent.putExtra("sp_amount", sp_amount);
											intent.putExtra("amount",
													tv_p_recharge.getText()
															.toString());
											intent.putExtra("pid", pid);
											intent.putExtra("profile_data", profile_data);
											intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
											startActivity(intent);
										}else{
											Toast.makeText(getApplicationContext(), R.string.system_maintenance, Toast.LENGTH_SHORT).show();
										}
									} else if (retcode.equals("2002")) {
										// Retcode 2002 sends the user to log in again; other codes
										// show the server's retmsg.
										Config.reLogin(PhonePayActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								// A JSON field that is missing or has the wrong type ends up here,
								// and the check stops without moving on.
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("--系统状态--获取失败---");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONArray---");
						Config.hideProgress();
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONObject---"+statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});
	}
	
	/**
	 * 查询支持的面值
	 */
	private void getPhonePayableList() {
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		Config.showProgress(this, R.string.common_loading);
		client.post(Config.BASE_URL + "/app/mobile_recharge/v1/amount_list",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("---服务器连接成功---getPhonePayableList");
							Config.putLog("KEY_AMOUNT_LIST"
									+ response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										JSONObject data = response
												.getJSONObject("data");
										amountlist_ja = data
												.getJSONArray("amountlist");
										// The number is not checked first, so an invalid or empty
										// prefill gets the server's retmsg in the error labels.
										getSalePrice(et_mobile.getText()
												.toString(), tv_p_recharge
												.getText().toString());
										getMServiceProvider(et_mobile.getText()
												.toString());
									} else if (retcode.equals("2002")) {
										Config.reLogin(PhonePayActivity.this);
									} else {
										Toast.makeText(getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Config.hideProgress();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("--服务器连接失敗---");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}

					// A JSON error body shows a timeout dialog whose button closes the activity,
					// because the screen cannot work without the list.
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("---服务器连接失敗JSONObject----"+statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						AlertDialog.Builder builder = new AlertDialog.Builder(
								PhonePayActivity.this)
								.setTitle(R.string.common_prompt)
								.setMessage("请求超时")
								.setNegativeButton(R.string.common_ok,
										new OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												finish();
											}
										});

						AlertDialog ad = builder.create();
						ad.show();
					};

					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});
	}
	
	/**
	 * 查询最低售价
	 */
	final void getSalePrice(String mobile, String amount) {
		final AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		params.put("amount", amount);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		// A progress dialog is shown here while getMServiceProvider, often started right after,
		// shows none.
		Config.showProgress(this, R.string.common_loading);
		client.post(
				Config.BASE_URL + "/app/mobile_recharge/v1/sale_price",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("---服务器连接成功---getSalePrice");
							Config.putLog("KEY_SALE_PRICE" + response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										JSONObject data = response.getJSONObject("data");
										sale_amount = data.getString("sale_amount");
										bndk_amount = data.getString("bndk_amount");
										// 优惠
										et_p_recharge_preferential.setText(sale_amount + "元");
										sp_amount = data.getString("sp_amount");
										// If pid is not numeric, getInt throws after the earlier
										// fields are already set, and the button keeps its
										// previous state.
										pid = data.getInt("pid");
										btn_recharge_ok.setEnabled(true);
										// A good price swaps tv_error back to tv_ISP so that the
										// carrier label is visible.
										tv_error.setVisibility(View.INVISIBLE);
										tv_ISP.setVisibility(View.VISIBLE);
									} else if (retcode.equals("2002")) {
										Config.reLogin(PhonePayActivity.this);
									} else {
										btn_recharge_ok.setEnabled(false);
										tv_error.setVisibility(View.VISIBLE);
										tv_ISP.setVisibility(View.INVISIBLE);
										tv_error.setText(response.getString("retmsg"));
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Config.hideProgress();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("--服务器连接失敗---");
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("---服务器连接失敗JSONObject----"+statusCode);
						super.onFailure(statusCode, headers, throwable,errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getApplicationContext());
					};

					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}
				});
	}
	
	/**
	 * 查询运营商
	 */
	final void getMServiceProvider(String mobile) {
		final AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("mobile", mobile);
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(60 * 1000);
		client.post(
				Config.BASE_URL + "/app/mobile_recharge/v1/query_service_provider",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (statusCode == 200) {
							Config.putLog("---服务器连接成功---getMServiceProvider");
							Config.putLog("KEY_QUERY_SERVICE_PROVIDER"
									+ response.toString());
							try {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									if (retcode.equals("0000")) {
										// Resets the colour, which an earlier error may have left
										// red.
										tv_ISP.setTextColor(Color.parseColor("#838B83"));
										JSONObject data = response.getJSONObject("data");
										tv_ISP.setText(data.getString("name"));
									} else if (retcode.equals("2002")) {
										Config.reLogin(PhonePayActivity.this);
									} else {
										tv_ISP.setTextColor(Color.RED);
										tv_ISP.setText(response.getString("retmsg"));
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Config.putLog("--服务器连接失敗---");
						throwable.printStackTrace();
						Config.showThrowableMsg(throwable, getApplicationContext());
					}

					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("---服务器连接失敗JSONObject----"+statusCode);
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Config.showThrowableMsg(throwable, getApplicationContext());
					};

					// Nothing is hidden here because this query never shows progress.
					public void onFinish() {
						super.onFinish();
					}
				});
	}

}
