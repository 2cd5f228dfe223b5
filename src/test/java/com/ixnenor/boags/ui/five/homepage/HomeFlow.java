package com.ixnenor.boags.ui.five.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.StartApi;
import testsupport.Flow;

/** Home test steps: a new user of the stand-in, logged in as the login screen leaves it, then the home. */
final class HomeFlow {
	private static final AtomicInteger NEXT = new AtomicInteger();

	private HomeFlow() {
	}

	/** A new user with a campus profile (school, student number, card balance). */
	static StartApi.User user() throws Exception {
		Flow.server();
		StartApi.User u = StartApi.addUser(String.format("1370%07d", NEXT.incrementAndGet()), "abc123");
		u.profile.put("real_name", "李四");
		u.profile.put("school_id", "1001");
		u.profile.put("studentno", "2016002");
		u.profile.put("stuempno", "2016002");
		u.profile.put("ykt_balance", "56.80");
		return u;
	}

	/** Logs the user in as the login screen does (session cookie, user id, profile) and opens the home. */
	static FiveMainActivity home(StartApi.User u) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SyncHttpClient client = new SyncHttpClient();
		client.setCookieStore(new PersistentCookieStore(app));
		SharedPreferences.Editor datas = app.getSharedPreferences("datas", Context.MODE_PRIVATE).edit();
		RequestParams login = Config.addOSInfo(app);
		login.put("mobile", u.mobile);
		login.put("password", u.password);
		client.post(Config.BASE_URL + "/app/v4/login", login, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				datas.putString("userid", response.optJSONObject("data").optString("userid"));
			}
		});
		RequestParams profile = Config.addOSInfo(app);
		profile.put("userid", u.userid);
		client.post(Config.BASE_URL + "/app/v5/profile", profile, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				JSONObject data = response.optJSONObject("data");
				datas.putString("currentuser", data.optString("real_name")).putString("currentuser_profile", data.toString());
			}
		});
		datas.putString("username", u.mobile).putBoolean("isLogin", true).commit();
		return Robolectric.buildActivity(FiveMainActivity.class).setup().visible().get();
	}

	/** The class name of the next screen the activity starts (not set up). */
	static String nextScreen(Activity from) throws Exception {
		Intent[] seen = new Intent[1];
		Flow.until("a screen started", () -> (seen[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
		return seen[0].getComponent().getClassName();
	}
}
