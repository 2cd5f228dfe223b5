package com.ixnenor.boags.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.broadcast.ScreenBroadcast;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.utils.HomeWatcher;
import com.ixnenor.boags.utils.OnHomePressedListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens: the logged-in user's data, the gesture-lock flags and the hand-over
 * to the pay centre.
 */
public class XifuBaseActivity extends FragmentActivity {

	/** Whether this screen asks for the gesture lock when the user comes back from the home screen. */
	protected boolean isNeedLock = true;
	/** Whether this screen listens for the phone being unlocked (then the gesture lock is asked for). */
	protected boolean isNeedRegistLockBroadCast = true;

	private ScreenBroadcast screenBroadcast;
	private HomeWatcher homeWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * After the subclass's onCreate has set the flags: the lock-screen broadcast (the gesture lock
	 * after the phone is unlocked) and the auto-lock when the user leaves for the home screen, as
	 * the home screen does.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Subclasses set the flags in their onCreate, which runs before this reads them.
		if (isNeedRegistLockBroadCast && screenBroadcast == null) {
			screenBroadcast = new ScreenBroadcast();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			// onDestroy unregisters the receiver and nulls the field, so it is unregistered once.
			registerReceiver(screenBroadcast, filter);
		}
		if (isNeedLock && homeWatcher == null) {
			homeWatcher = new HomeWatcher(this);
			homeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
				@Override
				public void onHomePressed() {
					SharedPreferences datas = getDatas();
					String username = datas.getString("username", "");
					// The lock is asked for only when logged in with a stored pattern. For user
					// "u1" the key is "lockdatau1".
					if (datas.getBoolean("isLogin", false) && datas.contains("lockdata" + username)) {
						Intent unlock = new Intent(XifuBaseActivity.this, LoginByLockActivity.class);
						unlock.putExtra("fromScreenOff", true);
						startActivity(unlock);
					}
				}

				@Override
				public void onHomeLongPressed() {
				}
			});
			homeWatcher.startWatch();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (screenBroadcast != null) {
			unregisterReceiver(screenBroadcast);
			screenBroadcast = null;
		}
		if (homeWatcher != null) {
			homeWatcher.stopWatch();
			homeWatcher = null;
		}
	}

	private DBManager dbManager;

	/** The app's local database (services, campus card, loan states), opened on first use. */
	public DBManager getDbManager() {
		// Created on first use and then kept for this activity.
		if (dbManager == null) {
			dbManager = new DBManager(this);
		}
		return dbManager;
	}

	public Context getContext() {
		return this;
	}

	protected SharedPreferences getDatas() {
		// The same "datas" file that the phone change edits for the login name and lock key.
		return getSharedPreferences("datas", MODE_PRIVATE);
	}

	public boolean isLegalStr(String str) {
		// The literal "null" counts as empty, since getString on a JSON null gives "null".
		return !TextUtils.isEmpty(str) && !"null".equals(str);
	}

	/** The value of a key of the server's answer; a missing key gives the key itself. */
	public String getValueFromJson(JSONObject json, String key) throws JSONException {
		// For {"order_no":"A1"}, the key "goods_name" gives "goods_name". A present JSON null
		// gives "null".
		return json.has(key) ? json.getString(key) : key;
	}

	/** The pay centre, opened with the order of the server's answer (its "data"). */
	public Intent getPayCenterIntent(JSONObject json) throws JSONException {
		// Throws JSONException to the caller when "data" is missing or is not an object.
		JSONObject data = json.getJSONObject("data");
		PayCenterInfoBaseEntity bs = new PayCenterInfoBaseEntity();
		bs.setGoods_name(getValueFromJson(data, "goods_name"));
		bs.setOrder_no(getValueFromJson(data, "order_no"));
		bs.setPay_amount(getValueFromJson(data, "pay_amount"));
		bs.setSeller_name(getValueFromJson(data, "seller_name"));
		bs.setBiz_no(getValueFromJson(data, "biz_no"));
		Intent intent = new Intent();
		// The pay centre is named by string here, not by class.
		intent.setClassName(this, "com.ixnenor.boags.ui.PayCenterActivity");
		intent.putExtra("pay_type_list", getValueFromJson(data, "pay_type_list"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("baseEntity", bs);
		intent.putExtras(bundle);
		return intent;
	}
}
