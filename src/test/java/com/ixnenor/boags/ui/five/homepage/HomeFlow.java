package com.ixnenor.boags.ui.five.homepage;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.LockActivity;
import com.ixnenor.boags.ui.LoginActivity;
import com.ixnenor.boags.utils.SessionLocalManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.StartApi;
import testsupport.Flow;

/** Home test steps: a new user of the stand-in, logged in on the login screen, then the home. */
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

	/** Logs the user in on the login screen and opens the home. */
	static FiveMainActivity home(StartApi.User u) throws Exception {
		// SessionLocalManager keeps the first Application it is given for the process; each test has its own
		Field session = SessionLocalManager.class.getDeclaredField("sContext");
		session.setAccessible(true);
		session.set(null, RuntimeEnvironment.getApplication());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(u.mobile);
		((EditText) login.findViewById(R.id.et_userpwd)).setText(u.password);
		login.findViewById(R.id.btn_login_ok).performClick();
		if (!LockActivity.class.getName().equals(nextScreen(login))) throw new AssertionError("login did not reach the lock set-up");
		return Robolectric.buildActivity(FiveMainActivity.class).setup().visible().get();
	}

	/** The class name of the next screen the activity starts (not set up). */
	static String nextScreen(Activity from) throws Exception {
		Intent[] seen = new Intent[1];
		Flow.until("a screen started", () -> (seen[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
		return seen[0].getComponent().getClassName();
	}
}
