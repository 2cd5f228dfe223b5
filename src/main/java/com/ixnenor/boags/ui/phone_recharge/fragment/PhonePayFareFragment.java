/*
 * Runs the phone-credit top-up screen: the user types a number or picks one from contacts, and a
 * valid mobile number triggers a carrier lookup that re-enables the amount tiles. On start, the
 * amount list is loaded into up to nine tiles. mPriceList holds the face price and the sale price
 * for each tile, and setPrice copies it into the tiles and their tags. A tile tap chains three
 * requests: sale price, create order, then order info, which starts the pay activity. A broadcast
 * receiver keeps the last two paid numbers via getSPPhone1/2. The popup adapter lists those
 * numbers under the login username.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhonePayFareFragment extends PhonePayBaseFragment {

	// 点击联系人返回消息
	private static final int PICK_CONTACT_RESULTCODE = 1;

	private ImageView mDelImg;

	private ImageButton mPhonrBookTxt;

	/**
	 * Login username read from the "datas" preferences in onCreateView; it pre-fills the number
	 * field and is always the first, undeletable row of the popup list.
	 */
	private String username;
	EditText et_mobile;
	TextView tv_phone_name;
	/**
	 * Number currently being handled. The TextWatcher, the contact picker and the multi-number
	 * dialog each overwrite it, and the carrier lookup uses it to find a contact name.
	 */
	String phone_number;
	String phone_name;
	/**
	 * Allocated only when a picked contact has more than one number; the choice dialog reads it by
	 * the tapped index.
	 */
	String[] phone_numbers; // 联系人多个电话号码
	private String userid = "";
	private String bndk_amount;
	private String sale_amount;
	private String sp_amount;
	/**
	 * Filled from the default display in onCreateView before initPopupWindow, which sizes the
	 * popup from it; also used for the 10dp drop-down offset.
	 */
	DisplayMetrics metrics;

	PopupWindow mPopup;
	PopupAdapter mPopAdapter;
	ListView mPoplistView;
	private View mMainView;
	/**
	 * Gate for tile clicks. It is cleared whenever the input is not a mobile number and set again
	 * only after a successful carrier lookup, so the greyed tiles cannot start a purchase.
	 */
	boolean mPriceCanClick = true;
	/**
	 * Flat list holding two entries per tile: index 2i is the face price and 2i+1 the sale price,
	 * the same layout as mPriceTxtArr.
	 */
	ArrayList<String> mPriceList;

	private Intent intent;
	private int pid;
	private SharedPreferences preferences;
	private String profile_data;

	/**
	 * Keeps at most two recently paid numbers. With slot 1 empty the number goes into slot 1. With
	 * slot 1 set and slot 2 empty it goes into slot 2 and slot 1 is kept. With both set, slot 1
	 * moves to slot 2 and the new number takes slot 1. Example: slots ("A","") then paying B gives
	 * ("A","B"); paying C next gives ("C","A").
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.ixnenor.wallet.PAYSUCCESS")) {
				// 缓存最近充值号码 ：最多记录两个，只用存储充值号码
				if (isLegalStr(getSPPhone1())) {
					if (!isLegalStr(getSPPhone2())) {
						// 第一个有值，第二个为空，将本次充值存到第二个
						setSPPhone2(et_mobile.getText().toString().trim());
						return;
					} else {
						// 第一个和第二个都有值，将第一个存到第二个
						setSPPhone2(getSPPhone1());
					}
				}
				// 本次充值存到第一个
				setSPPhone1(et_mobile.getText().toString().trim());
			}
		}
	};

	/**
	 * Shows the clear icon only while the field is focused and its text passes isLegalStr; in
	 * every other case the contact-book button is shown instead.
	 */
	View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(hasFocus){
				if(isLegalStr(et_mobile.getText().toString())){
					showDelIcon();
				}else{
					// 显示电话薄图标
					showTellPhoneBookIcon();
				}
			}else{
				showTellPhoneBookIcon();
			}
			
		}
	};

	/**
	 * Shared click handler for the contact button, the clear icon and every price tile, told apart
	 * by view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.phone_contact_btn) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI).addFlags(
						Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				// The picked contact is handled in onActivityResult; the flag keeps the picker
				// launch from counting as user action.
				startActivityForResult(intent, PICK_CONTACT_RESULTCODE);
			} else if (containsId(mPriceReIdArr, id)) {
				// 点击金额
				if (mPriceCanClick) {
					// The tile's tag_first is its face price, set in setPrice from mPriceList, and
					// it becomes the requested amount.
					getSalePrice(et_mobile.getText().toString(), v.getTag(
							R.id.tag_first).toString());
				}
			} else if (id == R.id.del_phone_number_icon) {
				// Clearing the text fires the TextWatcher, which greys the tiles and opens the
				// recent-number popup because the text is empty.
				et_mobile.setText("");
			} else if (id == R.id.mobile_input) {
				et_mobile.setText("");
			} else {
				Toast.makeText(getActivity(), "no listner", Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Copies the tapped row's number into the field. The TextWatcher then validates it and, for a
	 * mobile number, starts the carrier lookup.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2,
				long arg3) {
			TextView textView = (TextView) view
					.findViewById(R.id.phone_number);
			String tv = textView.getText().toString();
			et_mobile.setText(tv);
			mPopup.dismiss();
		}
	};

	/**
	 * 获取联系人的姓名
	 * 
	 * @param context
	 * @param phoneNum
	 *            查询条件
	 * @return 存在返回联系人姓名，不存在返回空 ""
	 */
	public static String getContactNameByPhoneNumber(Context context,
			String phoneNum) {
		String contactName = "";
		// 主要要查询的两个字段
		String[] projection = { ContactsContract.PhoneLookup.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER };

		ContentResolver contentResolver = context.getContentResolver();
		// Exact equality on the stored number column, so a number saved with spaces or a country
		// prefix will not match the stripped form used elsewhere.
		Cursor cursor = contentResolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				projection,
				ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
				new String[] { String.valueOf(phoneNum) }, null);

		// A null cursor or zero rows leaves the result as ""; when there are several matches only
		// the first row's name is used.
		if (cursor == null) {
		} else if (cursor.getCount() > 0) {
			cursor.moveToPosition(0);
			int nameFieldColumnIndex = cursor
					.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
			contactName = cursor.getString(nameFieldColumnIndex);
		}
		return contactName;
	}

	/**
	 * 查询手机号的服务商，显示在号码下方
	 * @param phoneNum
	 */
	final void getMServiceProvider(String phoneNum) {
		// Session cookie plus a 60-second timeout. No progress dialog is shown here, and every
		// outcome only calls hideProgress.
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getActivity());
		params.put("mobile", phoneNum);

		client.addHeader("Cookie", Config.getSessionId(getActivity()));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/mobile_recharge/v1/query_service_provider", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable e) {
						e.printStackTrace();
						Config.showThrowableMsg(e, getActivity());
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.showThrowableMsg(throwable, getActivity());
						Config.hideProgress();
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
							if (statusCode == 200
									&& response.has("retcode")) {
								String retcode = response
										.getString("retcode");
								// "0000" shows the carrier name followed by any matching contact
								// name and re-enables the tiles. "2002" sends the user to log in
								// again. Any other code puts retmsg into the name label and leaves
								// the tiles disabled.
								if (retcode.equals("0000")) {
									String name = response
											.getJSONObject("data").getString(
													"name");
									tv_phone_name.setText(name
											+ " "
											+ getContactNameByPhoneNumber(
													getActivity(), phone_number));
									setDefaultPress();
									mPriceCanClick = true;
								} else if (retcode
										.equals("2002")) {
									Config.reLogin(getActivity());
								} else {
									String retmsg = response
											.getString("retmsg");
									tv_phone_name.setText(retmsg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * Restores the last handled number into the field and marks it as not a mobile number. Used
	 * when a picked contact's number fails Config.isMobileNO or the contact has no number.
	 */
	final void getNumFromPhoneError() {
		et_mobile.setText(phone_number);
		tv_phone_name.setText(getString(R.string.not_mobile_num));
	}

	/**
	 * Second step of the purchase chain, called from getSalePrice with the server's product id and
	 * amounts; the request goes through the base class's initHttpRequest with the handler set
	 * right after.
	 */
	final void getPayOrder(String pid, final String amount,
			String sale_amount, String sp_amount, String bndk_amount) {
		RequestParams params = Config.addOSInfo(getActivity());
		params.put("product_id", pid);
		params.put("recharge_mobile", et_mobile.getText().toString());
		params.put("pay_amount", amount);
		params.put("sale_amount", sale_amount);
		params.put("sp_amount", sp_amount);
		params.put("bndk_amount", bndk_amount);
		
		// The analytics event name carries sp_amount, so each amount gets its own event.
		MobclickAgent.onEvent(getActivity(), "phone_recharge_price_" + sp_amount);
		
		initHttpRequest(Config.BASE_URL + "/external/mobile_biz/v1/create_mobile_order",
				params, true);

		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject response)
					throws JSONException {
				// Both order_no and biz_no come from the response's data object and are passed to
				// the order-info query.
				if (isSuccessFromServer(response)) {
					getPayOrderDetail(
							getValueFromJson(response.getJSONObject("data"),
									"order_no"),
							getValueFromJson(response.getJSONObject("data"),
									"biz_no"));
				} else {
					showValueFromJson(response, "retmsg");
				}
			}
		});
	}

	/**
	 * Last step of the chain. Shows a progress dialog, hidden in onFinish, with a 30-second
	 * timeout, and starts the activity built by getPayCenterIntent when the server reports
	 * success. A non-200 status does nothing.
	 */
	final void getPayOrderDetail(String order_no, String biz_no) {
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		client.setTimeout(30000);
		client.addHeader("Cookie", Config.getSessionId(getActivity()));
		Config.showProgress(getActivity(), R.string.loading);
		RequestParams params = Config.addOSInfo(getActivity());
		params.put("order_no", order_no);
		params.put("biz_no", biz_no);
		client.post(Config.BASE_URL + "/order_center/external/v1/query_order_info", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject json) {
						if (statusCode == 200) {
							try {
								if (isSuccessFromServer(json)) {
									startActivity(getPayCenterIntent(json));
								} else {
									showValueFromJson(json, "retmsg");
								}
							} catch (JSONException e) {
								showToast(getActivity(),
										getString(R.string.json_error));
								e.printStackTrace();
							} catch (Exception e) {
								showToast(getActivity(),
										getString(R.string.post_error));
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Loads the top-up amounts once from onCreateView and fills mPriceList before setPrice shows
	 * the tiles.
	 */
	private void getPhonePayableList(final View view) {
		initHttpRequest(Config.BASE_URL + "/app/mobile_recharge/v2/amount_list",
				Config.addOSInfo(getActivity()), true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject json) throws JSONException {
				// 更新界面数据显示
				if (isSuccessFromServer(json)) {
					JSONArray jsonArray = json.getJSONObject("data")
							.getJSONArray(
									"mobile_recharge_amount_list");
					mPriceList = new ArrayList<String>();
					for (int i = 0; i < jsonArray.length(); i++) {
						// parprice keeps only the part before the first dot, so "100.00" becomes
						// "100"; sale_price is kept as sent.
						PhonePayBaseFragment$PhoneFareEntity amountEntity = new PhonePayBaseFragment$PhoneFareEntity(PhonePayFareFragment.this,
								jsonArray.getJSONObject(i)
										.getString(
												"parprice")
										.split("\\.")[0],
								jsonArray
										.getJSONObject(i)
										.getString(
												"sale_price"));
						// Puts face price and sale price side by side; with three entries the list
						// becomes [p0, s0, p1, s1, p2, s2].
						mPriceList.add(i * 2, amountEntity.getPrice());
						mPriceList.add(i * 2 + 1, amountEntity.getNewPrice());
					}
					setDefaultPress();
					// Only the first count tiles are made visible and tagged; count must not
					// exceed the nine ids in mPriceReIdArr.
					setPrice(view, jsonArray.length());
				} else if (isLegalDateFromJson(json, "retmsg")) {
					showToast(getActivity(), json.getString("retmsg"));
				}
			}
		});
		setHttpFailure(new HttpFailure() {
			@Override
			public void onHttpFailure(Throwable error) {
				Toast.makeText(getActivity(), getString(R.string.json_error),
						Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * 根据手机号和金额获取优惠后售价
	 * 
	 * @param mobile
	 *            手机号
	 * @param amount
	 *            金额
	 */
	final void getSalePrice(String mobile, final String amount) {
		// Sends the integer part of the amount, so "30.00" goes out as "30"; the progress dialog
		// is hidden in onFinish and on failure.
		AsyncHttpClient client = new AsyncHttpClient(
				Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getActivity());
		params.put("mobile", mobile);
		params.put("amount", amount.split("\\.")[0]);

		client.addHeader("Cookie", Config.getSessionId(getActivity()));
		client.setTimeout(60000);
		Config.showProgress(getActivity(), R.string.solving);
		client.post(Config.BASE_URL + "/app/mobile_recharge/v1/sale_price",
				params, new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable e) {
						e.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(e, getActivity());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getActivity());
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
							if (statusCode == 200
									&& response.has("retcode")) {
								String retcode = response
										.getString("retcode");
								if (retcode.equals("0000")) {
									// 获取话费支付订单生成参数
									JSONObject dataJson = response
											.getJSONObject("data");
									// The int pid is turned into a string. The untouched amount
									// becomes pay_amount, and sale_amount, sp_amount and
									// bndk_amount are forwarded as the server returned them.
									getPayOrder(
											new StringBuilder(String.valueOf(dataJson
													.getInt("pid"))).toString(),
											amount,
											dataJson.getString("sale_amount"),
											dataJson.getString("sp_amount"),
											dataJson.getString("bndk_amount"));
								} else if (retcode
										.equals("2002")) {
									Config.reLogin(getActivity());
								} else {
									showToast(getActivity(),
											getString(R.string.json_error));
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							Config.hideProgress();
						}
					}
				});
	}

	/**
	 * The popup is focusable and touchable outside, so tapping outside dismisses it. Width is
	 * screen width minus 70dp: at 1080px and density 3 that is 1080 - 210 = 870px.
	 */
	private void initPopupWindow() {
		mPopup = new PopupWindow(getActivity());

		mPopup.setWidth((int) (metrics.widthPixels - 70 * metrics.density));
		mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		LinearLayout mLayout = (LinearLayout) LayoutInflater.from(
				getActivity()).inflate(R.layout.phone_popupwindow, null);
		mPoplistView = (ListView) mLayout.findViewById(R.id.popup_listview);

		mPopAdapter = new PopupAdapter();
		mPoplistView.setAdapter(mPopAdapter);
		mPoplistView.setOnItemClickListener(onItemClickListener);

		Resources re = getActivity().getResources();
		mPopup.setBackgroundDrawable(re
				.getDrawable(R.drawable.appopmenu_background));
		mPopup.setOutsideTouchable(true);
		mPopup.setFocusable(true);
		mPopup.setContentView(mLayout);
	}

	/**
	 * Binds the views and the number-field watcher. The username is set before the watcher is
	 * added, so the prefill itself starts no carrier lookup.
	 */
	private void initViews(View view) {
		// 获取组件
		mDelImg = (ImageView) view.findViewById(R.id.del_phone_number_icon);
		mPhonrBookTxt = (ImageButton) view
				.findViewById(R.id.phone_contact_btn);

		et_mobile = (EditText) view.findViewById(R.id.mobile_input);
		et_mobile.setText(username);
		tv_phone_name = (TextView) view.findViewById(R.id.phone_user);
		phone_number = et_mobile.getText().toString();
		mPhonrBookTxt.setOnClickListener(listener);
		mDelImg.setOnClickListener(listener);
		
		et_mobile.addTextChangedListener(new TextWatcher() {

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
				// A valid mobile number hides the keyboard, starts the carrier lookup and shows
				// the contact button. Any other text greys and locks the tiles. Non-empty text
				// shows the clear icon, and empty text opens the recent-number popup 10dp right of
				// the field.
				phone_number = et_mobile.getText().toString();
				if (Config.isMobileNO(phone_number)) {
					Config.hideSoftInput(et_mobile);
					getMServiceProvider(phone_number);
					showTellPhoneBookIcon();
				} else {
					setPriceUnPress();
					mPriceCanClick = false;
					tv_phone_name.setText(getString(R.string.not_mobile_num));
					// 自动列出最近号码填充列表：第一个是登陆账号，其余是缓存的充值成功的号码
					if (isLegalStr(s.toString())) {
						// 显示empty叉号
						showDelIcon();
					} else {
						// 显示电话薄图标
						showTellPhoneBookIcon();
						// 显示下拉选择框
						mPopup.showAsDropDown(et_mobile,
								(int) (metrics.density * 10), 0);
						Config.hideSoftInput(et_mobile);
					}
				}
			}
		});
	}

	/**
	 * Linear scan used to tell a price tile click from the other clickable views.
	 */
	private static boolean containsId(int[] ids, int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) {
				return true;
			}
		}
		return false;
	}

	public static PhonePayFareFragment newInstance() {
		return new PhonePayFareFragment();
	}

	/**
	 * Three row containers of tiles. setPrice shows one row for 1–3 amounts, two rows for 4–6, and
	 * all three otherwise.
	 */
	private int[] mPriceLinIdArr = { R.id.phone_pay_fare_first,
			R.id.phone_pay_fare_second, R.id.phone_pay_fare_third };

	/**
	 * The nine tiles in the order the server's amount list fills them. Tile i reads mPriceList
	 * entries 2i and 2i+1.
	 */
	int[] mPriceReIdArr = { R.id.phone_fare_hundred, R.id.phone_fare_fifty,
			R.id.phone_fare_thirty, R.id.phone_fare_twenty,
			R.id.phone_fare_ten, R.id.phone_fare_fifteen, R.id.phone_fare_five,
			R.id.phone_fare_thirteen, R.id.phone_fare_seventy_five, };

	/**
	 * Two text ids per tile, price then discount price, matching mPriceList's layout so setPrice
	 * can copy entry i into text view i.
	 */
	private int[] mPriceTxtArr = new int[] { R.id.phone_fare_hundred_txt_price,
			R.id.phone_fare_hundred_txt_price_discount,
			R.id.phone_fare_fifty_txt_price,
			R.id.phone_fare_fifty_txt_price_discount,
			R.id.phone_fare_thirty_txt_price,
			R.id.phone_fare_thirty_txt_price_discount,
			R.id.phone_fare_twenty_txt_price,
			R.id.phone_fare_twenty_txt_price_discount,
			R.id.phone_fare_ten_txt_price,
			R.id.phone_fare_ten_txt_price_discount,
			R.id.phone_fare_fifteen_txt_price,
			R.id.phone_fare_fifteen_txt_price_discount,
			R.id.phone_fare_five_txt_price,
			R.id.phone_fare_five_txt_price_discount,
			R.id.phone_fare_thirteen_txt_price,
			R.id.phone_fare_thirteen_txt_price_discount,
			R.id.phone_fare_seventy_five_txt_price,
			R.id.phone_fare_seventy_five_txt_price_discount };

	private int[] mPriceTxtTxtArr = {
			R.id.phone_fare_hundred_txt_price_txt,
			R.id.phone_fare_fifty_txt_price_txt,
			R.id.phone_fare_thirty_txt_price_txt,
			R.id.phone_fare_twenty_txt_price_txt,
			R.id.phone_fare_ten_txt_price_txt,
			R.id.phone_fare_fifteen_txt_price_txt,
			R.id.phone_fare_five_txt_price_txt,
			R.id.phone_fare_thirteen_txt_price_txt,
			R.id.phone_fare_seventy_five_txt_price_txt, };

	/**
	 * The loops stop at mPriceReIdArr.length, so only the first nine ids here are looked up.
	 */
	private int[] mPriceTxtYuan = { R.id.phone_fare_hundred_txt_price_yuan,
			R.id.phone_fare_fifty_txt_price_yuan,
			R.id.phone_fare_thirty_txt_price_yuan,
			R.id.phone_fare_twenty_txt_price_yuan,
			R.id.phone_fare_ten_txt_price_yuan,
			R.id.phone_fare_fifteen_txt_price_yuan,
			R.id.phone_fare_five_txt_price_yuan,
			R.id.phone_fare_thirteen_txt_price_yuan,
			R.id.phone_fare_seventy_five_txt_price_yuan,
			2131494085, 
			2131494091,
			2131494097 
			};
	
	private int[] mPriceTxtYuan_ = { R.id.phone_fare_hundred_txt_price_yuan_,
			R.id.phone_fare_fifty_txt_price_yuan_,
			R.id.phone_fare_thirty_txt_price_yuan_,
			R.id.phone_fare_twenty_txt_price_yuan_,
			R.id.phone_fare_ten_txt_price_yuan_,
			R.id.phone_fare_fifteen_txt_price_yuan_,
			R.id.phone_fare_five_txt_price_yuan_,
			R.id.phone_fare_thirteen_txt_price_yuan_,
			R.id.phone_fare_seventy_five_txt_price_yuan_ 
	};

	/**
	 * 设置全部可点击
	 */
	final void setDefaultPress() {
		// Walks all nine tiles through mMainView, whether visible or not, restoring the normal
		// background and black text; mMainView must already be set by onCreateView.
		for (int i = 0; i < mPriceReIdArr.length; i++) {
			RelativeLayout priceLinLay = (RelativeLayout) mMainView
					.findViewById(mPriceReIdArr[i]);
			priceLinLay.setBackgroundResource(R.drawable.phone_fare_hot_bg);

			// 设置文字颜色
			((TextView) priceLinLay.findViewById(mPriceTxtArr[i * 2]))
					.setTextColor(getResources().getColor(R.color.txt_black));
			((TextView) priceLinLay
					.findViewById(mPriceTxtArr[i * 2 + 1]))
					.setTextColor(getResources().getColor(R.color.txt_black));
			((TextView) priceLinLay.findViewById(mPriceTxtTxtArr[i]))
					.setTextColor(getResources().getColor(R.color.txt_black));
			((TextView) priceLinLay.findViewById(mPriceTxtYuan[i]))
					.setTextColor(getResources().getColor(R.color.txt_black));
			((TextView) priceLinLay.findViewById(mPriceTxtYuan_[i]))
					.setTextColor(getResources().getColor(R.color.txt_black));
		}
	}

	/**
	 * 设置价格
	 * 
	 * @param view
	 * @param count
	 */
	final void setPrice(View view, int count) {
		// Each shown tile gets the shared click listener, tag_first set to its face price and
		// tag_second to its sale price.
		for (int i = 0; i < count; i++) {
			RelativeLayout priceLinLay = (RelativeLayout) view
					.findViewById(mPriceReIdArr[i]);
			priceLinLay.setVisibility(View.VISIBLE);
			priceLinLay.setOnClickListener(listener);
			priceLinLay.setTag(R.id.tag_first, mPriceList.get(i * 2));
			priceLinLay.setTag(R.id.tag_second, mPriceList.get(i * 2 + 1));
		}
		// Fills 2·count text views, one per mPriceList entry.
		for (int i = 0; i < (count * 2); i++) {
			((TextView) view.findViewById(mPriceTxtArr[i])).setText(mPriceList
					.get(i));
		}
		// Example: count 5 falls in 4–6, so the first two rows become visible.
		if (count <= 3) {
			view.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
		} else if (count > 3 && count <= 6) {
			view.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
			view.findViewById(mPriceLinIdArr[1]).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(mPriceLinIdArr[0]).setVisibility(View.VISIBLE);
			view.findViewById(mPriceLinIdArr[1]).setVisibility(View.VISIBLE);
			view.findViewById(mPriceLinIdArr[2]).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置全部不可点击
	 */
	final void setPriceUnPress() {
		// Only restyles the tiles grey. The listeners stay attached, and mPriceCanClick is what
		// actually blocks purchases.
		for (int i = 0; i < mPriceReIdArr.length; i++) {
			RelativeLayout priceLinLay = (RelativeLayout) mMainView
					.findViewById(mPriceReIdArr[i]);
			priceLinLay.setBackgroundResource(R.drawable.gray_button_down);

			// 设置文字颜色
			((TextView) priceLinLay.findViewById(mPriceTxtArr[i * 2]))
					.setTextColor(getResources().getColor(R.color.txt_grey2));
			((TextView) priceLinLay
					.findViewById(mPriceTxtArr[i * 2 + 1]))
					.setTextColor(getResources().getColor(R.color.txt_grey2));
			((TextView) priceLinLay.findViewById(mPriceTxtTxtArr[i]))
					.setTextColor(getResources().getColor(R.color.txt_grey2));
			((TextView) priceLinLay.findViewById(mPriceTxtYuan[i]))
					.setTextColor(getResources().getColor(R.color.txt_grey2));
			((TextView) priceLinLay.findViewById(mPriceTxtYuan_[i]))
					.setTextColor(getResources().getColor(R.color.txt_grey2));
		}
	}

	/**
	 * The clear icon and the contact button are shown as exclusive alternatives.
	 */
	final void showDelIcon() {
		mDelImg.setVisibility(View.VISIBLE);
		mPhonrBookTxt.setVisibility(View.GONE);
	}

	final void showTellPhoneBookIcon() {
		mDelImg.setVisibility(View.GONE);
		mPhonrBookTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs for any request code. A cancelled pick skips straight to super; the early return for an
	 * empty contact cursor skips super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Config.putLog("requestCode:" + requestCode + "resultCode:" + resultCode);
		if (resultCode == Activity.RESULT_OK) {
			ContentResolver reContentResolverol = getActivity()
					.getContentResolver();
			Uri contactData = data.getData();
			@SuppressWarnings("deprecation")
			Cursor cursor = getActivity().managedQuery(contactData, null, null,
					null, null);
			// Moves to the first row before counting; the name and _ID are read from that row, and
			// _ID serves as the contact id for the phone query.
			cursor.moveToFirst();
			if (cursor.getCount() <= 0) {
				Toast.makeText(getActivity(), "获取联系人数据失败！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			phone_name = cursor.getString(cursor
					.getColumnIndex(Phone.DISPLAY_NAME));
			String contactId = cursor.getString(cursor
					.getColumnIndex(Phone._ID));
			// 得到联系人电话号码的数据表
			Cursor phone = reContentResolverol.query(Phone.CONTENT_URI, null,
					Phone.CONTACT_ID + " = " + contactId, null, null);
			// 有多个号码的情况下，提供一个选择的窗口
			if (phone.getCount() > 1) {
				phone_numbers = new String[phone.getCount()];
			}
			// Fills phone_numbers only when there are several numbers. With a single number,
			// phone_number is left holding it after the loop.
			int count = 0;
			while (phone.moveToNext()) {
				// 迭代每一个号码
				phone_number = phone.getString(phone.getColumnIndex(Phone.DATA1));
				// 对手机号码进行预处理（去掉+86和空格）
				phone_number = phone_number.replace("+86", "").replace(" ", "");
				Config.putLog("电话号码---" + phone_number);
				if (phone.getCount() > 1) {
					phone_numbers[count] = phone_number;
					count = count + 1;
				}
			}
			// Several numbers open a choice dialog; one is validated directly; none shows a toast
			// and the error state.
			if (phone.getCount() > 1) {
				new AlertDialog.Builder(getActivity())
						.setTitle("请选择电话号码")
						.setItems(phone_numbers,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// 电话号码
										phone_number = phone_numbers[which];
										if (Config.isMobileNO(phone_number)) {
											et_mobile.setText(phone_number);
											tv_phone_name.setText(phone_name
													+ " "
													+ getContactNameByPhoneNumber(
															getActivity(),
															phone_number));
										} else {
											getNumFromPhoneError();
										}
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).create().show();
			} else if (phone.getCount() > 0) {
				if (!Config.isMobileNO(phone_number)) {
					getNumFromPhoneError();
				} else {
					et_mobile.setText(phone_number);
					tv_phone_name.setText(phone_name
							+ " "
							+ getContactNameByPhoneNumber(getActivity(),
									phone_number));
				}
			} else {
				Toast.makeText(getActivity(), "此联系人无手机号", Toast.LENGTH_SHORT)
						.show();
				getNumFromPhoneError();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stores the root view in mMainView for the tile styling methods. It also reads the login
		// data and fills metrics before initPopupWindow, which needs them.
		View mCouponsView = LayoutInflater.from(getActivity()).inflate(
				R.layout.pay_phone_fagment2, null);
		mMainView = mCouponsView;
		preferences = getActivity().getSharedPreferences("datas",
				Context.MODE_PRIVATE);
		username = preferences.getString("username", null);
		userid = preferences.getString("userid", null);
		intent = getActivity().getIntent();
		metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		initViews(mCouponsView);
		initPopupWindow();
		// 请求网络充值金额列表
		// 检查网络
		if (!Config.hasInternet(getActivity())) {
			Config.showNetWorkWarring(getActivity());
		} else {
			getPhonePayableList(mCouponsView);
		}
		// Registered on every view creation and paired with the unregister in onDestroyView.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.ixnenor.wallet.PAYSUCCESS");
		getActivity().registerReceiver(receiver, intentFilter);
		return mCouponsView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		// profile_data is re-read from the hosting activity's intent on each resume, and only when
		// that extra is present.
		if (intent.hasExtra("profile_data")) {
			profile_data = intent.getStringExtra("profile_data");
		}
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	/**
	 * Rows are the login username at index 0 followed by the cached paid numbers. It is rebuilt
	 * after each delete so the count is recomputed.
	 */
	class PopupAdapter extends BaseAdapter {
	    public PopupAdapter(){
	    	// The number array's field initializer runs before this constructor body, so slot 0
	    	// can be assigned here.
	    	number[0] = getUsername();
	    }

		private String[] number = new String[3];

		@Override
		public int getCount() {
			// getcachePhoneCount also writes the cached numbers into number[1] and number[2], so
			// the count must be taken before getView reads the array.
			return getcachePhoneCount() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = LayoutInflater.from(getActivity()).inflate(
					R.layout.phone_popup_item, null);
			final TextView content = (TextView) v.findViewById(R.id.phone_number);
			final ImageView deleteIcon = (ImageView) v
					.findViewById(R.id.del_cached_phone_number_icon);
			// With exactly one cached number it may sit in number[2], not number[1]. Row 1
			// therefore reads the preference slot directly.
			if (position == 1 && getCount() == 2) {
				if (isLegalStr(getSPPhone1())) {
					content.setText(getSPPhone1());
				} else {
					content.setText(getSPPhone2());
				}
			} else  {
				content.setText(number[position]);
			}
			// Hides the delete icon on the row that shows the login username.
			if (content.getText().equals(getUsername())) {
				deleteIcon.setVisibility(View.GONE);
			}
			// Clears whichever slot holds this row's number, falling back to slot 2. It then
			// rebuilds the adapter and shows the popup again with the shorter list.
			deleteIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (content.getText().equals(getSPPhone1())) {
						setSPPhone1("");
					} else {
						setSPPhone2("");
					}
					mPopAdapter = new PopupAdapter();
					mPoplistView.setAdapter(mPopAdapter);
					mPopup.showAsDropDown(et_mobile,
							(int) (metrics.density * 10), 0);
				}
			});
			return v;
		}

		/**
		 * 缓存充值成功的号码
		 * @return 缓存了几个号码
		 */
		private int getcachePhoneCount() {
			// 2,1,0
			if (isLegalStr(getSPPhone1())
					&& isLegalStr(getSPPhone2())) {
				number[1] = getSPPhone1();
				number[2] = getSPPhone2();
				return 2;
			} else if (isLegalStr(getSPPhone1())
					|| isLegalStr(getSPPhone2())) {
				// With one number cached, slot 1 goes into number[1] and slot 2 into number[2];
				// getView handles the second case through its count-of-two check.
				if (isLegalStr(getSPPhone1())) {
					number[1] = getSPPhone1();
				} else {
					number[2] = getSPPhone2();
				}
				return 1;
			}
			return 0;
		}
	}

}
