/*
 * Shows a list of orders grouped under titled sections and lets the user narrow it to one business
 * type. loadCards checks connectivity and calls getOrderList, which posts to the order center
 * service, turns the reply into list_all through parseOrderList (one map per group, holding a
 * title and its orders) and filters that into list_class for the adapter. Category taps in
 * onClickEvent refilter the list_all already loaded without a new request, set FLAG_SHOW and post
 * MSG_FLAG3, so the handler relabels the category button, refreshes the list and shows the empty
 * or reload notice. One reused popup holds the category buttons, and isClassClicked drives the
 * arrow icon on the category button.
 */
package com.ixnenor.boags.ui.ordercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.OrderCenterAdapter;
import com.ixnenor.boags.bean.NewOrderCenterInfo;
import com.ixnenor.boags.bean.NewOrderInfo;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.views.PinnedSectionListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCenterActivity extends WBaseActivity {

	OrderCenterAdapter adapter;
	TextView aoc_show_empute_notice_tv;
	LinearLayout ll_loading;
	PinnedSectionListView lv_orderList;
	private int mScreenHeight;
	private int mScreenWidth;
	private RadioButton rb_all;
	RadioButton rb_classes;
	private RelativeLayout rl_choice;
	TextView tv_empty_cards;
	LinearLayout tv_empty_content_iv;
	LinearLayout tv_reload;
	private String userid;
	private SharedPreferences preferences;
	/**
	 * Every parsed group as a map with keys "title" (String) and "content" (ArrayList of
	 * NewOrderInfo); parseOrderList clears and refills this same list, and every filter starts
	 * from it.
	 */
	List<HashMap<String, Object>> list_all = new ArrayList<HashMap<String, Object>>();
	/**
	 * The groups currently shown, as built by getClassesList from list_all; the MSG_FLAG3 handler
	 * pushes it into the adapter.
	 */
	ArrayList<NewOrderCenterInfo> list_class = new ArrayList<NewOrderCenterInfo>();
	
	/**
	 * Picks the button label and empty notice in the MSG_FLAG3 handler; it is a display code set
	 * in onClickEvent, not the business type passed to getClassesList (for example, 6 goes with
	 * type 101).
	 */
	int FLAG_SHOW = 0;
	/**
	 * MSG_FLAG1 is used by two handlers: on handler it only swaps the arrow icon, on
	 * handler_reload it triggers loadCards; they do not interfere because each message goes to the
	 * handler it was sent to.
	 */
	int MSG_FLAG1 = 17;
	int MSG_FLAG3 = 19;
	ProgressBar pb_load;
	private PopupWindow mPopupWindow;
	/**
	 * True while the category popup is open; the handlers use it to choose the up or down arrow on
	 * rb_classes.
	 */
	boolean isClassClicked = false;

	private void getDisplay_2() {
		// 手机屏幕的尺寸
		DisplayMetrics dm = new DisplayMetrics();
		// The screen size is read before initViews and is later used as the size of the category
		// popup.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
	}

	/**
	 * Runs on the thread that created the activity, so views can be changed here when a click
	 * posts a message.
	 */
	Handler handler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			// Category labels come from FLAG_SHOW; codes 0 and any unlisted value fall back to the
			// generic label.
			if (msg.what == MSG_FLAG3) {
				if (adapter != null) {
					switch (FLAG_SHOW) {
					case 0:
						rb_classes.setText("分类订单");
						aoc_show_empute_notice_tv.setText("分类订单");
						aoc_show_empute_notice_tv.setText(getResources().getString(R.string.new_orderinfo_load_empty));
						break;
					case 1:
						rb_classes.setText(R.string.hospital);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn), getResources().getString(R.string.hospital)));
						break;
					case 2:
						rb_classes.setText(R.string.hosbtial_medical_booking);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn), getResources().getString(R.string.hosbtial_medical_booking)));
						break;
					case 3:
						rb_classes.setText(R.string.hospital_checkin);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn), getResources().getString(R.string.hospital_checkin)));
						break;
					
					case 4:
						rb_classes.setText(R.string.hospital_care);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn), getResources().getString(R.string.hospital_checkin)));
						break;
					case 5:
						rb_classes.setText(R.string.integral_mall);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.integral_mall)));
						break;
					case 6:
						rb_classes.setText(R.string.disease_risk_integral);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.disease_risk_integral)));
						break;
					case 7:
						rb_classes.setText(R.string.detection);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.detection)));
						break;
					case 8:
						rb_classes.setText(R.string.my_report);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.my_report)));
						break;
					case 9:
						rb_classes.setText(R.string.health_management);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.health_management)));
						break;
					case 10:
						rb_classes.setText(R.string.pre_sale_agreement);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.pre_sale_agreement)));
						break;
					case 11:
						rb_classes.setText(R.string.health_test);
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								getResources().getString(R.string.health_test)));
						break;
					case 18:
						rb_classes.setText("静脉支付");
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								"静脉支付"));
						break;
					case 19:
						rb_classes.setText("二维码支付");
						aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.new_orderinfo_load_empty_with_btn),
								"二维码支付"));
						break;
					default:
						rb_classes.setText("分类订单");
						break;
					}
					// Refreshes the adapter with the newly filtered list and scrolls to the top,
					// since the old scroll position has no meaning for a different subset.
					adapter.updateListView(list_class);
					lv_orderList.setSelection(0);
					
					// An empty filter result keeps the loading area visible with the spinner
					// hidden, so it works as an empty notice; without connectivity it offers the
					// reload row instead of the empty message.
					if (list_class.size() > 0)
						ll_loading.setVisibility(View.GONE);
					else {
						ll_loading.setVisibility(View.VISIBLE);
						pb_load.setVisibility(View.GONE);
						if (!Config.hasInternet(OrderCenterActivity.this)) {
							tv_empty_content_iv.setVisibility(View.GONE);
							tv_empty_cards.setClickable(true);
							tv_empty_cards.setBackgroundDrawable(null);
							tv_reload.setVisibility(View.VISIBLE);
							tv_reload.setOnClickListener(onReloadListener);
						} else {
							tv_empty_content_iv.setVisibility(View.VISIBLE);
						}
					}
					
					// After a category change the popup has just been dismissed, so isClassClicked
					// is normally false here and the default arrow is shown.
					if (isClassClicked) {
						rb_classes.setCompoundDrawablesWithIntrinsicBounds(null,
								null,
								getResources().getDrawable(
										R.drawable.nav_btn_up), null);
					} else {
						rb_classes.setCompoundDrawablesWithIntrinsicBounds(null,
								null,
								getResources().getDrawable(
										R.drawable.nav_btn_default), null);
					}
				}
			}
			if (msg.what == MSG_FLAG1) {
				// Only swaps the arrow: up while the popup is open, down once it closes.
				if (isClassClicked) {
					rb_classes.setCompoundDrawablesWithIntrinsicBounds(null,
							null,
							getResources().getDrawable(R.drawable.nav_btn_up),
							null);
				} else {
					rb_classes.setCompoundDrawablesWithIntrinsicBounds(null,
							null,
							getResources()
									.getDrawable(R.drawable.nav_btn_down), null);
				}
			}
		}
	};

	/**
	 * Shows the spinner, then posts the OS info parameters to the order list endpoint; the
	 * callbacks run asynchronously and update views from there.
	 */
	private void getOrderList() {
		ll_loading.setVisibility(View.VISIBLE);
		pb_load.setVisibility(View.VISIBLE);
		String url = Config.BASE_URL + "/order_center/external/v1/query_order_list";
		Config.getHttpClientWithParams(this, true).post(url,
				Config.addOSInfo(getApplicationContext()),
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// Both failure overloads hide the global progress and show a message built
						// from the throwable, but leave the list and loading area as they are.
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

					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// Only a 200 reply that has a retcode is handled; "000000" means
							// success, "2002" sends the user to log in again, and any other code
							// shows the server's retmsg as a toast.
							if (statusCode == 200) {
								if (response.has("retcode")) {
									String retcode = response
											.getString("retcode");
									if (retcode.equals("000000")) {
										Config.putLog(response.toString());
										tv_empty_cards.setVisibility(View.GONE);
										// parseOrderList fills and returns the same list_all
										// object, so this assignment keeps that reference.
										list_all = parseOrderList(response);

										// A Biz_type of -1 applies no filter, so every group that
										// has at least one order is shown after a fresh load.
										list_class = getClassesList(list_all,
												-1);
									
										if (list_class == null) {
											return;
										} else {
											adapter.updateListView(list_class);
											if (list_class.size() > 0) {
												// The adapter is set again only when there is
												// something to show; otherwise the spinner is hidden
												// and the empty content notice is shown.
												lv_orderList.setAdapter(adapter);
												ll_loading
														.setVisibility(View.GONE);
											} else {
												ll_loading
														.setVisibility(View.VISIBLE);
												pb_load.setVisibility(View.GONE);
												tv_empty_content_iv
														.setVisibility(View.VISIBLE);
												tv_empty_cards.setVisibility(View.GONE);
											}
										}
									} else if (retcode.equals("2002")) {
										Config.reLogin(OrderCenterActivity.this);
									} else {
										Toast.makeText(
												getApplicationContext(),
												response.getString("retmsg"),
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						} catch (Exception e) {
							// Any exception while handling the reply, including one from parsing,
							// is only logged, so the screen stays as it was.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Creates the popup once and reuses it; if it already exists it is dismissed here, and the
	 * caller then shows it again anchored under rl_choice.
	 */
	private void getPopupWindowInstance() {
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
			return;
		} else {
			initPopuptWindow();
		}
	}

	private void goBack() {
		finish();
	}

	/**
	 * The popup fills the whole screen size read in getDisplay_2, so touches anywhere outside its
	 * content still reach it.
	 */
	private void initPopuptWindow() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View popupWindow = layoutInflater.inflate(
				R.layout.aoc_activity_choice_class, null);
		mPopupWindow = new PopupWindow(popupWindow, mScreenWidth, mScreenHeight);
		mPopupWindow.setOutsideTouchable(true);
		// Any touch inside the popup marks it closed and resets the arrow; returning false lets
		// the popup go on handling the touch normally.
		mPopupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isClassClicked = false;
				handler.sendEmptyMessage(MSG_FLAG1);
				return false;
			}
		});
		mPopupWindow.setFocusable(true);
		// The transparent background (color 0) sits alongside setOutsideTouchable and
		// setFocusable, which let a touch outside the popup or the back key close it.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	private void initViews() {

		lv_orderList = ((PinnedSectionListView) findViewById(R.id.aoc_orderCenter_list));
		rb_all = ((RadioButton) findViewById(R.id.aoc_btn_all));
		rb_classes = ((RadioButton) findViewById(R.id.aoc_btn_classes));
		ll_loading = ((LinearLayout) findViewById(R.id.body_layout_loading_pb));
		tv_empty_cards = ((TextView) findViewById(R.id.card_empty_notice_tv));
		tv_empty_content_iv = (LinearLayout) findViewById(R.id.aoc_orderlist_content_empty_ll);
		aoc_show_empute_notice_tv = (TextView) findViewById(R.id.aoc_show_empute_notice_tv);
		pb_load = (ProgressBar) findViewById(R.id.pb_load);
		tv_reload = (LinearLayout) findViewById(R.id.aoc_orderlist_content_reload_ll);
		rb_all.setTextColor(getResources().getColor(R.color.color_main));
		rl_choice = (RelativeLayout) findViewById(R.id.aoc_rl_choice);

		// The adapter starts on the empty list_class and is only filled after the first successful
		// load.
		adapter = new OrderCenterAdapter(this, list_class);
		lv_orderList.setAdapter(adapter);

		lv_orderList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opens the detail screen for the tapped order with request code 100, which
				// onActivityResult uses to reload the list when the detail screen returns
				// RESULT_OK.
				Intent newOrderDetail = new Intent(OrderCenterActivity.this,
						NewOrderDetails.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("NewOrderInfo",
						(NewOrderInfo) adapter.getItem(position));
				newOrderDetail.putExtras(bundle);
				newOrderDetail.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivityForResult(newOrderDetail, 100);
			}
		});
	}

	/**
	 * Without connectivity it shows a warning and puts a reload row in the loading area instead of
	 * requesting; with connectivity it shows the loading text and spinner and starts getOrderList.
	 */
	final void loadCards() {
		if (!Config.hasInternet(this)) { 
			Config.showNetWorkWarring(this);
			ll_loading.setVisibility(View.VISIBLE);
			pb_load.setVisibility(View.GONE);
			String this_text = getResources().getString(R.string.new_orderinfo_load_error_with_btn);
			tv_empty_cards.setText(String.format(this_text, "网络连接失败"));
			tv_reload.setVisibility(View.VISIBLE);
			tv_reload.setOnClickListener(onReloadListener);

		} else {
			ll_loading.setVisibility(View.VISIBLE);
			pb_load.setVisibility(View.VISIBLE);
			tv_empty_cards.setVisibility(View.VISIBLE);
			tv_empty_cards.setText(R.string.new_orderinfo_load_loading);
			tv_reload.setVisibility(View.GONE);
			getOrderList();
		}
	}

	/**
	 * Expects a reply shaped like {"data":{"orders":[{"Group A":[order, order]}]}}, which gives
	 * one map with title "Group A" and a content list of two NewOrderInfo built by Gson.
	 */
	final List<HashMap<String, Object>> parseOrderList(JSONObject response) {
		Gson gson = new Gson();
		if (response != null && response.has("data")) {
			try {
				JSONObject data = response.getJSONObject("data");
				if (data.has("orders")) {
					// list_all is cleared only when "orders" is present, so a reply without it
					// leaves the previous groups in place.
					list_all.clear();
					JSONArray orders = data.getJSONArray("orders");
					for (int i = 0; i < orders.length(); i++) {
						Iterator<String> iterator = orders.getJSONObject(i).keys();

						// Only the first key of each order object is read as the group title;
						// other keys are ignored, and an object with no keys makes next() throw
						// NoSuchElementException, which is not a JSONException and so is caught in
						// onSuccess.
						String title = iterator.next().toString();

						String getdata = orders.getJSONObject(i).getJSONArray(
								title).toString();

						@SuppressWarnings("unchecked")
						ArrayList<NewOrderInfo> content = (ArrayList<NewOrderInfo>) gson
								.fromJson(
										getdata,
										new TypeToken<ArrayList<NewOrderInfo>>() {
										}.getType());

						HashMap<String, Object> value = new HashMap<String, Object>();
						value.put("title", title);
						value.put("content", content);

						list_all.add(value);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// On a JSON error the method returns list_all as far as it was filled, so callers
				// that pass the result on to getClassesList never receive null.
				return list_all;
			}
		}
		return list_all;
	}

	/**
	 * Closes the category popup and sets the arrow back to the down icon through MSG_FLAG1.
	 */
	private void popDismiss() {
		mPopupWindow.dismiss();
		isClassClicked = false;
		handler.sendEmptyMessage(MSG_FLAG1);
	}

	/**
	 * Filters each group's orders by business type and drops groups that end up empty; -1 keeps
	 * all orders, 3 also accepts 6, and 102 also accepts 103. Example: a group with types [1, 6,
	 * 3, 5] filtered by 3 keeps [6, 3], while filtered by 5 it keeps [5]; a group with [1, 6]
	 * filtered by 5 is left out.
	 */
	public ArrayList<NewOrderCenterInfo> getClassesList(
			List<HashMap<String, Object>> orderGroups, int Biz_type) {
		ArrayList<NewOrderCenterInfo> list = new ArrayList<NewOrderCenterInfo>();
		for (int j = 0; j < orderGroups.size(); j++) {
			ArrayList<NewOrderInfo> content = (ArrayList<NewOrderInfo>) orderGroups.get(j).get(
					"content");
			ArrayList<NewOrderInfo> new_content = new ArrayList<NewOrderInfo>();

			if (Biz_type != -1) {
				for (int i = 0; i < content.size(); i++) {
					if (Biz_type == 3) {
						if (6 == content.get(i).getBiz_type()||Biz_type == content.get(i).getBiz_type() ) {
							new_content.add(content.get(i));
						}
					}else if (Biz_type == 102) {
						if (103 == content.get(i).getBiz_type()||Biz_type == content.get(i).getBiz_type() ) {
							new_content.add(content.get(i));
						}
					}else	if (Biz_type == content.get(i).getBiz_type()) {
						new_content.add(content.get(i));
					}
				}
				// When a filter applies, the filtered copy replaces content, so the group maps in
				// list_all are never changed.
				content = new_content;
			}
			if (content.size() > 0) {
				
				NewOrderCenterInfo tempInfo = new NewOrderCenterInfo(orderGroups
						.get(j).get("title").toString());
				tempInfo.setmCategoryItem(content);
				list.add(tempInfo);
			}
		}
		return list;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Result code -1 is RESULT_OK; only the detail screen's request 100 triggers a fresh order
		// list request.
		if (resultCode == -1) {

			switch (requestCode) {
			case 100:
				getOrderList();
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Dispatches clicks by view id; each category button sets FLAG_SHOW, refilters list_all by its
	 * own business type and posts MSG_FLAG3.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.aoc__goback_btn: {
			goBack();
		}
			break;
		// 所有订单
		case R.id.aoc_btn_all: {
			FLAG_SHOW = 0;
			// Showing all orders resets the label code to 0 and highlights the "all" button in the
			// main color.
			list_class =  getClassesList(list_all, -1);
			
			isClassClicked = false;
			handler.sendEmptyMessage(MSG_FLAG3);
			rb_all.setTextColor(getResources().getColor(R.color.color_main));
			rb_classes.setTextColor(getResources().getColor(
					R.color.color_text_c1));
		}
			break;
		// 分类
		case R.id.aoc_btn_classes: {
			// Reuses or creates the popup and shows it under rl_choice; isClassClicked is set
			// before MSG_FLAG1 so the arrow turns up.
			getPopupWindowInstance();
			isClassClicked = true;
			handler.sendEmptyMessage(MSG_FLAG1);
			// 显示窗口
			mPopupWindow.showAsDropDown(rl_choice);
			rb_all.setTextColor(getResources().getColor(R.color.color_text_c1));
			rb_classes.setTextColor(getResources().getColor(
					R.color.color_main));

		}
			break;
		case R.id.aoc_btn_classes_clinic: {
			// Only popDismiss depends on this null check; despite the indentation, the lines after
			// it always run.
			if (mPopupWindow != null) 
				popDismiss();
				FLAG_SHOW = 1;
				list_class= getClassesList(list_all, 1);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_examinee: {
			FLAG_SHOW = 2;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 3);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		// 积分商城
		case R.id.aoc_btn_classes_inte: {
			FLAG_SHOW = 5;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 5);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_refund: {
			FLAG_SHOW = 6;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 101);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_checkin: {
			FLAG_SHOW = 7;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 7);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_list: {
			FLAG_SHOW = 8;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 102);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_care: {
			FLAG_SHOW = 9;
			if (mPopupWindow != null) 
				popDismiss();
				list_class= getClassesList(list_all, 8);

				handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_hospital_care: {
			FLAG_SHOW = 10;
			if (mPopupWindow != null) 
				popDismiss();
			list_class= getClassesList(list_all, 9);

			handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_hospital_test: {
			FLAG_SHOW = 11;
			if (mPopupWindow != null) 
				popDismiss();
			list_class= getClassesList(list_all, 10);

			handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_pay: {
			FLAG_SHOW = 18;
			if (mPopupWindow != null) 
				popDismiss();
			list_class = getClassesList(list_all, 19);

			handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_btn_classes_qrcode: {
			FLAG_SHOW = 19;
			if (mPopupWindow != null) 
				popDismiss();
			list_class = getClassesList(list_all, 20);

			handler.sendEmptyMessage(MSG_FLAG3);
		}
			break;
		case R.id.aoc_rl_cancel:
			if (mPopupWindow != null) 
				popDismiss();
			break;

		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oc_activity_new_order_center);
		
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		getDisplay_2();
		initViews();
		preferences = getSharedPreferences("datas", 0);
		userid = preferences.getString("userid", "");
		loadCards();
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the back key; the activity is finished and the event still goes on to the
		// superclass.
		if (keyCode == 4) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A new intent delivered to this running activity reloads the orders from the server.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadCards();
		adapter.notifyDataSetChanged();
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Tapping the loading or error text retries the load through onReloadListener.
		tv_empty_cards.setOnClickListener(onReloadListener);
	}
	
	/**
	 * Checks connectivity again at click time; if online it posts to handler_reload instead of
	 * calling loadCards directly.
	 */
	View.OnClickListener onReloadListener = new View.OnClickListener() {

		public void onClick(View v) {
			if (!Config.hasInternet(OrderCenterActivity.this)) {
				Config.showNetWorkWarring(OrderCenterActivity.this);
			} else {
				handler_reload.sendEmptyMessage(MSG_FLAG1);
			}
		}
	};
	
	/**
	 * A separate handler whose only job is to call loadCards on the activity's thread when a
	 * reload is requested.
	 */
	Handler handler_reload = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_FLAG1) {
				loadCards();
			}
		}
	};
	
}
