package com.ixnenor.boags.ui;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.robolectric.RuntimeEnvironment;

import standin.StartApi;
import testsupport.Flow;

/** Pay tests' start: the stand-in runs and a user is logged in, as LoginActivity leaves the app. */
final class PayLogin {
	private PayLogin() {
	}

	/** Logs the user in on the stand-in and stores the session and login as the app keeps them. */
	static StartApi.User as(String mobile, String password) throws Exception {
		Flow.server();
		HttpURLConnection c = (HttpURLConnection) new URL(com.ixnenor.boags.utils.Config.BASE_URL + "/app/v4/login").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("mobile=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
		String cookie = c.getHeaderField("Set-Cookie");
		c.getInputStream().readAllBytes();
		String sid = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
		Context app = RuntimeEnvironment.getApplication();
		BasicClientCookie bc = new BasicClientCookie("JSESSIONID", sid);
		bc.setDomain("127.0.0.1");
		bc.setPath("/");
		new PersistentCookieStore(app).addCookie(bc);
		StartApi.User u = StartApi.findByMobile(mobile);
		u.profile.putIfAbsent("yjf_bind_id", "sdk-" + u.userid);
		app.getSharedPreferences("datas", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
				.putString("username", mobile).putString("userid", u.userid)
				.putString("real_name", String.valueOf(u.profile.getOrDefault("real_name", "")))
				.putString("school_id", String.valueOf(u.profile.getOrDefault("school_id", "")))
				.putString("currentuser_profile", StartApi.profileOf(u).toString())
				.putInt("binded_card_num", standin.PayApi.cards(u).size()).commit();
		return u;
	}

	/** A new user with a pay password and one bound card, logged in. */
	static StartApi.User fresh() throws Exception {
		Flow.server();
		String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
		StartApi.User u = StartApi.addUser(mobile, "pw1234");
		standin.PayApi.setPayPassword(u, "654321");
		standin.PayApi.addCard(u, "6217000000005678");
		return as(mobile, "pw1234");
	}
}
