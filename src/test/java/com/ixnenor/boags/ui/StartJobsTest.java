/*
 * Drives the app's start screens under Robolectric: the splash with and without a splash ad, the
 * password login followed by setting a gesture lock, and unlocking with a stored lock. Each test
 * runs after Flow.server() and with no splash ad, moves time on with Flow.advance, and checks the
 * next screen with Flow.next. Some tests instead poll the shadow activity's next started intent
 * with Flow.until. Flow.settle runs after every test.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.views.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StartApi;
import testsupport.Patterns;
import testsupport.Flow;
import testsupport.Login;

/** The start jobs: first start, login with the gesture-lock set-up, unlock with a stored lock. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		Flow.server();
		// Clears any splash ad before each test, so only the ad test, which sets one itself, sees
		// a countdown.
		StartApi.setSplashAd(null, 0, null);
	}

	@Test
	public void freshInstallReachesLoggedOutHome() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Flow.advance(2000); // the splash's jump
		Flow.advance(2000); // the new-feature guide shown once
		// The splash's jump and the one-time guide take two advances of 2000 before the logged-out
		// home is started.
		Flow.next(splash, UnLoginActivity.class);
	}

	@Test
	public void splashAdHoldsTheJumpUntilItsCountdownEnds() throws Exception {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		Flow.advance(4000); // the splash's jump, then the new-feature guide shown once
		Flow.next(first, UnLoginActivity.class);
		// The ad is set only after the first launch has used up the guide, so the second launch
		// shows the ad, with a countdown of 3.
		StartApi.setSplashAd("/static/start/splash.png", 3, null);
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Time is counted from when the countdown view becomes visible, not from the launch.
		Flow.until("the splash ad", () -> splash.findViewById(R.id.ll_count_down).getVisibility() == View.VISIBLE);
		Flow.advance(2000);
		// After 2000 of the 3-count countdown, no screen may have been started yet. The 1100 that
		// follows makes 3100 in all, just past the countdown.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Flow.advance(1100); // the countdown ends
		Flow.next(splash, UnLoginActivity.class);
	}

	@Test
	public void loginRefusesWrongPasswordThenSetsGestureLock() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(StartApi.DEMO_MOBILE);
		((EditText) login.findViewById(R.id.et_userpwd)).setText("wrong1");
		login.findViewById(R.id.btn_login_ok).performClick();
		// The wrong password must bring the refusal toast while the login screen stays open and
		// starts no other screen.
		Flow.until("the server's refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());

		((EditText) login.findViewById(R.id.et_userpwd)).setText(StartApi.DEMO_PASSWORD);
		login.findViewById(R.id.btn_login_ok).performClick();
		LockActivity lock = Flow.next(login, LockActivity.class);
		LockPatternView view = lock.findViewById(R.id.gesturepwd_unlock_lockview);
		// The same pattern is drawn twice, the second time as the confirmation. The test then
		// expects it stored in the "datas" preferences under "lockdata" plus the mobile number.
		Patterns.draw(view, "01258");
		Patterns.draw(view, "01258");
		assertEquals("01258", RuntimeEnvironment.getApplication().getSharedPreferences("datas", Context.MODE_PRIVATE)
				.getString("lockdata" + StartApi.DEMO_MOBILE, null));
		Intent[] home = new Intent[1];
		// The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
		// removes the intent it returns, so the intent must be captured on that same call.
		Flow.until("the home screen", () -> (home[0] = shadowOf(lock).getNextStartedActivity()) != null);
		assertEquals(FiveMainActivity.class.getName(), home[0].getComponent().getClassName());
	}

	@Test
	public void storedLockRefusesWrongPattern() throws Exception {
		Login.as(StartApi.DEMO_MOBILE, StartApi.DEMO_PASSWORD); // the gesture lock set on first login
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Flow.advance(2000);
		// With a lock already stored, one advance of 2000 brings the splash to the unlock screen.
		LoginByLockActivity unlock = Flow.next(splash, LoginByLockActivity.class);
		Patterns.draw(unlock.findViewById(R.id.patternview), "0124");
		// A wrong pattern must leave a tries-left text containing 4 and keep the user on the
		// unlock screen.
		assertTrue(((TextView) unlock.findViewById(R.id.tv_try_times_tips)).getText().toString().contains("4"));
		assertFalse(unlock.isFinishing());
		assertNull(shadowOf(unlock).getNextStartedActivity());
	}

	@Test
	public void leavingForTheHomeScreenAsksForTheStoredLock() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Login.as(StartApi.DEMO_MOBILE, StartApi.DEMO_PASSWORD);
		XifuBaseActivity screen = Robolectric.buildActivity(XifuBaseActivity.class).setup().get();
		// The home key is simulated by the system's close-system-dialogs broadcast with reason
		// "homekey". The base screen must answer it by starting the unlock screen.
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		Intent[] lock = new Intent[1];
		Flow.until("the lock screen", () -> (lock[0] = shadowOf(screen).getNextStartedActivity()) != null);
		assertEquals(LoginByLockActivity.class.getName(), lock[0].getComponent().getClassName());
	}
}
