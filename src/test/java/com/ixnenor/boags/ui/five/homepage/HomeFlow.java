package com.ixnenor.boags.ui.five.homepage;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import standin.AccountApi;
import standin.StartApi;
import testsupport.Flow;
import testsupport.Login;

/** Home test steps: a new user of the stand-in, logged in on the login screen, then the home. */
final class HomeFlow {
	/**
	 * Shared by every test in the JVM and never reset, so each new user gets a different mobile
	 * number.
	 */
	private static final AtomicInteger NEXT = new AtomicInteger();

	private HomeFlow() {
	}

	/** A new user enrolled with a campus card (school, student number, card balance). */
	static StartApi.User user() throws Exception {
		return user("2016002");
	}

	/** A new user of the school, with that student number bound (null: none). */
	static StartApi.User user(String stuempno) throws Exception {
		Flow.server();
		// The counter is padded to seven digits after "1370". The third user made gets
		// "13700000003", and numbers stay distinct up to 9,999,999 users.
		StartApi.User u = StartApi.addUser(String.format("1370%07d", NEXT.incrementAndGet()), "abc123");
		AccountApi.enrol(u, "1001", stuempno, "56.80");
		return u;
	}

	/** Logs the user in on the login screen (and the gesture lock) and opens the home. */
	static FiveMainActivity home(StartApi.User u) throws Exception {
		Intent next = Login.as(u.mobile, u.password);
		// Fails here with a clear message if login led somewhere other than the home, instead of
		// building the home from another screen's intent.
		if (!FiveMainActivity.class.getName().equals(next.getComponent().getClassName())) throw new AssertionError("login did not reach the home");
		return Robolectric.buildActivity(FiveMainActivity.class, next).setup().visible().get();
	}

	/** The class name of the next screen the activity starts (not set up). */
	static String nextScreen(Activity from) throws Exception {
		Intent[] seen = new Intent[1];
		// The one-element array lets the lambda keep the intent it found. Each intent read is
		// taken off the queue, so a later call sees the next screen.
		Flow.until("a screen started", () -> (seen[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
		return seen[0].getComponent().getClassName();
	}
}
