package com.ixnenor.boags.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens: the logged-in user's data, the gesture-lock flags and the hand-over
 * to the pay centre.
 */
public class XifuBaseActivity extends FragmentActivity {

	/** Whether this screen asks for the gesture lock when the app comes back. */
	protected boolean isNeedLock = true;
	/** Whether this screen listens for the screen being unlocked. */
	protected boolean isNeedRegistLockBroadCast = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public Context getContext() {
		return this;
	}

	protected SharedPreferences getDatas() {
		return getSharedPreferences("datas", MODE_PRIVATE);
	}

	public boolean isLegalStr(String str) {
		return !TextUtils.isEmpty(str) && !"null".equals(str);
	}

	/** The pay centre, opened with the order the server answered. */
	public Intent getPayCenterIntent(JSONObject json) throws JSONException {
		Intent intent = new Intent();
		intent.setClassName(this, "com.ixnenor.boags.ui.PayCenterActivity");
		intent.putExtra("data", json.toString());
		return intent;
	}
}
