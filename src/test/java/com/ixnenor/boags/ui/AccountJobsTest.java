/*
 * Drives the app's account screens end to end under Robolectric. Before each test, Flow.server
 * sets up the test server and the splash ad is set to none. Each test builds its first screen,
 * fills fields and clicks, then follows screens through Flow.next or the started helper. It checks
 * the result on the StartApi and AccountApi user records and in the app's "datas" shared
 * preferences. The helpers chain: logIn ends on the gesture lock screen, and settings goes on from
 * there through the home and profile screens to the settings screen. A shared counter keeps the
 * numbers from newMobile apart.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.individual.IndividualCenterActivity;
import com.ixnenor.boags.ui.alter_phone.AlterMobileActivity;
import com.ixnenor.boags.ui.alter_phone.AlterMobileIdActivity;
import com.ixnenor.boags.ui.alter_phone.AlterMobileStyleActivity;
import com.ixnenor.boags.ui.alter_phone.AlterNewPhoneActivity;
import com.ixnenor.boags.ui.alter_phone.AlterNewPhoneVerActivity;
import com.ixnenor.boags.ui.alter_phone.AlterPhoneActivity;
import com.ixnenor.boags.ui.alter_phone.AlterPhoneVolidateActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.ui.regist.RegistActivity;
import com.ixnenor.boags.ui.regist.RegistConfirmStudentId;
import com.ixnenor.boags.ui.regist.RegistPhoneVerify;
import com.ixnenor.boags.ui.regist.RegistStudentIDBind;
import com.ixnenor.boags.ui.set.GestureSwitchActivity;
import com.ixnenor.boags.ui.set.SecuritySettingActivity;
import com.ixnenor.boags.ui.set.SetActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.LockPatternView;
import com.ixnenor.boags.views.SlideSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import standin.AccountApi;
import standin.StartApi;
import testsupport.Flow;
import testsupport.Login;
import testsupport.Patterns;

/**
 * The account jobs: register and log in, retrieve and change the login password, the gesture
 * lock's switch and unlock, the phone change, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * JUnit runs this after every test, even one that failed, and hands the end of the test to
	 * Flow.settle.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Shared by all tests in the class; its units digit becomes the last digit of each number
	 * newMobile builds, so two calls on the same clock reading still differ.
	 */
	private static final AtomicInteger NEXT = new AtomicInteger();

	/**
	 * Runs before each test: starts the test server through Flow.server and clears the splash ad,
	 * so every flow below begins from that state.
	 */
	@Before
	public void setUp() throws Exception {
		Flow.server();
		StartApi.setSplashAd(null, 0, null);
	}

	/** A number no user has, different in each test. */
	static String newMobile() {
		// Takes the clock's nanoseconds modulo ten million with the units digit zeroed, adds the
		// counter's units digit and pads to seven digits after 1370. Example: a reading ending
		// 1234567 with the counter at 3 gives 1234560 + 3, so 13701234563, eleven digits in all.
		return String.format("1370%07d", System.nanoTime() % 10000000L / 10 * 10 + NEXT.incrementAndGet() % 10);
	}

	static SharedPreferences datas() {
		// The app's own preference file; the tests read the login flag, saved user names and the
		// per-number lockdata entries from it.
		return RuntimeEnvironment.getApplication().getSharedPreferences("datas", Context.MODE_PRIVATE);
	}

	/**
	 * Sets the text in one step, so any text watcher on the field has run before the next line.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// Fails, naming the view's resource entry, when the view is disabled. A form the app still
		// rejects then shows up as an assertion, not as a click that does nothing.
		assertTrue("enabled: " + a.getResources().getResourceEntryName(id), a.findViewById(id).isEnabled());
		a.findViewById(id).performClick();
	}

	static void untilToast(String text) throws InterruptedException {
		// Polls until the latest toast has exactly this text; an older toast with the same text
		// also counts if no newer one followed it.
		Flow.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The next screen the activity starts, not set up. */
	static Intent started(Activity from) throws InterruptedException {
		// A one-element array, because the lambda can only capture an effectively final variable.
		// Each poll stores the intent it took from the shadow's queue and stops at the first
		// non-null one.
		Intent[] seen = new Intent[1];
		Flow.until("a screen started", () -> (seen[0] = shadowOf(from).getNextStartedActivity()) != null);
		return seen[0];
	}

	/** Logs in through the login screen; the session cookie is kept as the app keeps it. */
	static LockActivity logIn(String mobile, String password) throws Exception {
		// A fresh login screen on each call, so the login starts from the stored state and not
		// from any screen already open.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_username, mobile);
		type(login, R.id.et_userpwd, password);
		click(login, R.id.btn_login_ok);
		return Flow.next(login, LockActivity.class);
	}

	/** Logs in, sets the gesture lock and goes home -> avatar -> profile -> settings. */
	static SetActivity settings(String mobile, String password) throws Exception {
		// The same pattern drawn twice sets and confirms the gesture lock, after which the home
		// screen opens.
		LockActivity lock = logIn(mobile, password);
		Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		FiveMainActivity home = Flow.next(lock, FiveMainActivity.class);
		home.findViewById(R.id.home_page_user_avater).performClick();
		IndividualCenterActivity profile = Flow.next(home, IndividualCenterActivity.class);
		profile.findViewById(R.id.individual_setting_rl).performClick();
		return Flow.next(profile, SetActivity.class);
	}

	/**
	 * Registers a new number with the demo user's id as the invite code, going through the SMS
	 * code, student id binding and password, then logs in again with the new password.
	 */
	@Test
	public void registerThenLogIn() throws Exception {
		String mobile = newMobile();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_fast_res).performClick();
		RegistActivity regist = Flow.next(login, RegistActivity.class);
		type(regist, R.id.et_phone, mobile);
		String inviter = StartApi.findByMobile(StartApi.DEMO_MOBILE).userid;
		type(regist, R.id.et_invite, inviter); // the invite code a user was given
		click(regist, R.id.btn_next);
		RegistPhoneVerify verify = Flow.next(regist, RegistPhoneVerify.class);
		type(verify, R.id.et_verify_code, AccountApi.sentCode(mobile));
		click(verify, R.id.btn_next);
		RegistStudentIDBind bind = Flow.next(verify, RegistStudentIDBind.class);
		// The student id is only entered once the school list has loaded and filled tv_school.
		Flow.until("the school list", () -> ((TextView) bind.findViewById(R.id.tv_school)).getText().length() > 0);
		type(bind, R.id.et_student_id, "2016002");
		click(bind, R.id.btn_regist_next);
		RegistConfirmStudentId confirm = Flow.next(bind, RegistConfirmStudentId.class);
		assertTrue(((TextView) confirm.findViewById(R.id.tv_prompt)).getText().toString().contains("*四"));
		confirm.findViewById(R.id.tv_isme).performClick();
		SetLoginPasswordActivity setPwd = Flow.next(confirm, SetLoginPasswordActivity.class);
		type(setPwd, R.id.et_pwd, "abcdef");
		type(setPwd, R.id.et_re_pwd, "abcdef");
		// Both fields match here, yet the button stays disabled because the password has letters
		// only; abc1234 below, with digits, enables it.
		assertFalse("letters only break the password rule", setPwd.findViewById(R.id.bt_ok).isEnabled());
		type(setPwd, R.id.et_pwd, "abc1234");
		type(setPwd, R.id.et_re_pwd, "abc1234");
		click(setPwd, R.id.bt_ok);
		Flow.next(setPwd, LockActivity.class);
		assertTrue(datas().getBoolean("isLogin", false));
		assertEquals(inviter, StartApi.findByMobile(mobile).extra.get("invited_by"));
		// The default is null, so this passes only when the app stored an empty invite code, not
		// when the key is missing.
		assertEquals("", datas().getString("ivt_code", null));

		// A second login with the new password; the saved username must then be the new number.
		logIn(mobile, "abc1234");
		assertEquals(mobile, datas().getString("username", ""));
	}

	@Test
	public void retrievePasswordThenHome() throws Exception {
		String mobile = newMobile();
		StartApi.User u = StartApi.addUser(mobile, "old1234");
		RetrievePwd retrieve = Robolectric.buildActivity(RetrievePwd.class).setup().get();
		type(retrieve, R.id.et_phone_num, mobile);
		click(retrieve, R.id.btn_next);
		RetrievePwdNext next = Flow.next(retrieve, RetrievePwdNext.class);
		type(next, R.id.et_verify_code, AccountApi.sentCode(mobile));
		click(next, R.id.btn_next);
		RetrievePwdFinish finish = Flow.next(next, RetrievePwdFinish.class);
		type(finish, R.id.et_pwd, "new1234");
		type(finish, R.id.et_re_pwd, "new1234");
		click(finish, R.id.btn_finish);
		assertEquals(FiveMainActivity.class.getName(), started(finish).getComponent().getClassName());
		assertEquals("new1234", u.password);
		assertEquals(u.userid, datas().getString("userid", ""));
	}

	@Test
	public void wrongSmsCodeIsRefused() throws Exception {
		String mobile = newMobile();
		StartApi.User u = StartApi.addUser(mobile, "old1234");
		RetrievePwd retrieve = Robolectric.buildActivity(RetrievePwd.class).setup().get();
		type(retrieve, R.id.et_phone_num, mobile);
		click(retrieve, R.id.btn_next);
		RetrievePwdNext next = Flow.next(retrieve, RetrievePwdNext.class);
		String code = AccountApi.sentCode(mobile);
		// Picks a code that surely differs from the one sent: 654321 when the sent code is 123456,
		// else 123456.
		type(next, R.id.et_verify_code, code.equals("123456") ? "654321" : "123456");
		click(next, R.id.btn_next);
		// The wrong code does not stop this step; the refusal only comes when the finish button
		// submits.
		RetrievePwdFinish finish = Flow.next(next, RetrievePwdFinish.class);
		type(finish, R.id.et_pwd, "new1234");
		type(finish, R.id.et_re_pwd, "new1234");
		click(finish, R.id.btn_finish);
		untilToast("验证码错误");
		// No screen follows, and the stored password stays the old one.
		assertNull(shadowOf(finish).getNextStartedActivity());
		assertEquals("old1234", u.password);
	}

	@Test
	public void changePasswordRefusesWrongOldOne() throws Exception {
		String mobile = newMobile();
		StartApi.User u = StartApi.addUser(mobile, "old1234");
		SetActivity set = settings(mobile, "old1234");
		set.findViewById(R.id.id_rl_security_setting).performClick();
		SecuritySettingActivity security = Flow.next(set, SecuritySettingActivity.class);
		security.findViewById(R.id.re_3).performClick();
		ConfirmOldPasswordActivity confirm = Flow.next(security, ConfirmOldPasswordActivity.class);
		// A wrong old password gets a toast and no next screen; the same screen then takes the
		// right one.
		type(confirm, R.id.et_old_pass, "wrong12");
		click(confirm, R.id.btn_ok);
		untilToast("登录密码错误");
		assertNull(shadowOf(confirm).getNextStartedActivity());
		type(confirm, R.id.et_old_pass, "old1234");
		click(confirm, R.id.btn_ok);
		RepeatLoginPwdNewActivity repeat = Flow.next(confirm, RepeatLoginPwdNewActivity.class);
		type(repeat, R.id.et_new_pass, "new1234");
		type(repeat, R.id.et_repeat_new_pass, "new1234");
		click(repeat, R.id.btn_ok);
		Flow.next(repeat, SecuritySettingActivity.class);
		assertEquals("new1234", u.password);
	}

	@Test
	public void gestureLockChangeOffOn() throws Exception {
		String mobile = newMobile();
		StartApi.addUser(mobile, "old1234");
		Login.as(mobile, "old1234");
		GestureSwitchActivity gesture = Robolectric.buildActivity(GestureSwitchActivity.class).setup().get();
		SlideSwitch slide = gesture.findViewById(R.id.slide_switch);
		assertTrue(slide.isOpen());

		// Changing the pattern asks for the login password first, then opens the lock screen with
		// the from extra set to 5.
		gesture.findViewById(R.id.gesture_modify_ly).performClick();
		confirmPassword("old1234");
		assertEquals(5, Flow.next(gesture, LockActivity.class).getIntent().getIntExtra("from", 0));

		// A fresh screen, so the switch again reflects the stored state.
		gesture = Robolectric.buildActivity(GestureSwitchActivity.class).setup().get();
		gesture.findViewById(R.id.slide_switch).performClick();
		confirmPassword("wrong12");
		untilToast("登录密码错误");
		// A wrong password leaves this number's gesture data in place.
		assertTrue(datas().contains("lockdata" + mobile));
		confirmPassword("old1234");
		// The right password removes the lockdata entry for this number and turns the switch off.
		Flow.until("the lock removed", () -> !datas().contains("lockdata" + mobile));
		assertFalse(((SlideSwitch) gesture.findViewById(R.id.slide_switch)).isOpen());

		// Switching back on opens the lock screen directly, with no password dialog, again with
		// from set to 5.
		gesture.findViewById(R.id.slide_switch).performClick();
		assertEquals(5, Flow.next(gesture, LockActivity.class).getIntent().getIntExtra("from", 0));
	}

	/** Types the login password into the gesture screen's dialog and confirms. */
	static void confirmPassword(String password) {
		// Keeps the last showing dialog that holds the password field, because earlier dialogs
		// stay in the shown list. If none matches, dialog stays null and the next line throws.
		Dialog dialog = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.getWindow().findViewById(R.id.login_pwd_EditText) != null) dialog = d;
		}
		((EditText) dialog.getWindow().findViewById(R.id.login_pwd_EditText)).setText(password);
		dialog.getWindow().findViewById(R.id.txt_confirm).performClick();
	}

	@Test
	public void screenOnAsksForLockAndFiveWrongPatternsLogOut() throws Exception {
		String mobile = newMobile();
		StartApi.addUser(mobile, "old1234");
		Login.as(mobile, "old1234");
		FiveMainActivity home = Robolectric.buildActivity(FiveMainActivity.class).setup().get();
		// Drops the screens started while building home, so the next one seen comes from the
		// broadcast.
		Flow.forgetStarted();
		home.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT)); // the screen is unlocked
		Intent started = started(home);
		assertEquals(LoginByLockActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("fromScreenOff", false));

		LoginByLockActivity unlock = Robolectric.buildActivity(LoginByLockActivity.class, started).setup().get();
		Flow.forgetStarted(); // the launcher shown under the lock
		// After five wrong patterns, the unlock screen must open the login screen with the lock
		// data and the login flag cleared.
		for (int i = 0; i < 5; i++) {
			Patterns.draw(unlock.findViewById(R.id.patternview), "0124");
		}
		Flow.next(unlock, LoginActivity.class);
		assertFalse(datas().contains("lockdata" + mobile));
		assertFalse(datas().getBoolean("isLogin", false));
	}

	@Test
	public void changePhoneOnThisPhone() throws Exception {
		String mobile = newMobile(), newMobile = newMobile();
		StartApi.User u = StartApi.addUser(mobile, "old1234");
		Login.as(mobile, "old1234");
		AlterMobileActivity alter = Robolectric.buildActivity(AlterMobileActivity.class,
				new Intent().putExtra("username", mobile)).setup().get();
		alter.findViewById(R.id.alter_mobile_local).performClick();
		AlterPhoneActivity old = Flow.next(alter, AlterPhoneActivity.class);
		type(old, R.id.et_number, mobile);
		click(old, R.id.btn_next);
		AlterPhoneVolidateActivity oldCode = Flow.next(old, AlterPhoneVolidateActivity.class);
		type(oldCode, R.id.et_verify_code, AccountApi.sentCode(mobile));
		click(oldCode, R.id.btn_next);
		AlterNewPhoneActivity number = Flow.next(oldCode, AlterNewPhoneActivity.class);
		// The current number is refused with the oldphone_can_not toast. A second fresh number is
		// then accepted, and after its code the user record, the saved username and the gesture
		// data all move to it, with the pattern kept as 01258.
		type(number, R.id.et_numer, mobile);
		click(number, R.id.btn_next);
		untilToast(number.getString(R.string.oldphone_can_not));
		type(number, R.id.et_numer, newMobile);
		click(number, R.id.btn_next);
		AlterNewPhoneVerActivity newCode = Flow.next(number, AlterNewPhoneVerActivity.class);
		type(newCode, R.id.et_verify_code, AccountApi.sentCode(newMobile));
		click(newCode, R.id.btn_next);
		Flow.next(newCode, SecuritySettingActivity.class);
		assertEquals(newMobile, u.mobile);
		assertEquals(newMobile, datas().getString("username", ""));
		assertEquals("01258", datas().getString("lockdata" + newMobile, null));
	}

	@Test
	public void savedAccountsOfferedAndDeleted() throws Exception {
		String first = newMobile(), second = newMobile();
		StartApi.addUser(first, "pwd1234");
		StartApi.addUser(second, "pwd1234");
		logIn(first, "pwd1234");
		logIn(second, "pwd1234");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.et_username).performClick();
		// pop and allUsers are fields of the login screen read directly; clicking the username
		// field opens the popup of saved accounts.
		ListView list = (ListView) login.pop.getContentView();
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is the account that logged in last; each row's first child shows the number and
		// its second child deletes it.
		ViewGroup newest = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals(second, ((TextView) newest.getChildAt(0)).getText().toString());
		newest.getChildAt(1).performClick(); // its delete button
		assertEquals(Collections.singletonList(first), login.allUsers);
		// The deletion is also written back to the users preference.
		assertFalse(datas().getString("users", "").contains(second));
	}

	@Test
	public void phoneNumberCheckAndPatternString() throws Exception {
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		// Eleven digits but still refused: the illegal number toast shows and no screen starts.
		type(regist, R.id.et_phone, "12345678901");
		click(regist, R.id.btn_next);
		assertEquals(regist.getString(R.string.illegal_phone_number), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(regist).getNextStartedActivity());

		// In 0485 the second cell, 4, lies in row 1, and the cell list turns back into the same
		// string.
		java.util.List<LockPatternView.Cell> cells = LockPatternView.stringToPattern("0485");
		assertEquals(1, cells.get(1).getRow());
		assertEquals("0485", LockPatternView.patternToString(cells));
	}

	@Test
	public void changePhoneOnAnotherPhoneByIdCheck() throws Exception {
		String mobile = newMobile();
		StartApi.User u = StartApi.addUser(mobile, "old1234");
		// Enrols the user with student number 2017001, then certifies the wallet with a name and
		// an ID number ending in X.
		AccountApi.enrol(u, "1002", "2017001", "0.00"); // 王五 of the card office
		LoanSteps.certifyWallet(mobile, "old1234", "王五", "11010119900307123X");
		logIn(mobile, "old1234");
		AlterMobileStyleActivity style = Robolectric.buildActivity(AlterMobileStyleActivity.class).setup().get();
		style.findViewById(R.id.btn_id).performClick();
		AlterMobileIdActivity id = Flow.next(style, AlterMobileIdActivity.class);
		type(id, R.id.et_name, "王五");
		type(id, R.id.et_mobile, "2017001");
		// This ID number differs from the certified one only in its last character, and it is
		// refused.
		type(id, R.id.et_username, "110101199003071230");
		click(id, R.id.btn_ok);
		// ProgressDialog extends AlertDialog, so it is excluded here; otherwise a loading dialog
		// would end the wait instead of the refusal.
		Flow.until("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the refusal empties the form, so every field is filled again before the
		// second try.
		Flow.until("the form emptied", () -> ((EditText) id.findViewById(R.id.et_name)).length() == 0);
		type(id, R.id.et_name, "王五");
		type(id, R.id.et_mobile, "2017001");
		type(id, R.id.et_username, "11010119900307123X");
		click(id, R.id.btn_ok);
		// With the certified ID number the check passes, and the new-number screen receives the
		// current number as oldMobile.
		assertEquals(mobile, Flow.next(id, AlterNewPhoneActivity.class).getIntent().getStringExtra("oldMobile"));
	}

	@Test
	public void settingsAboutHelpPaySettingsAndLogOut() throws Exception {
		String mobile = newMobile();
		StartApi.addUser(mobile, "old1234");
		SetActivity set = settings(mobile, "old1234");
		set.findViewById(R.id.id_rl_about_us).performClick();
		// About us is only checked through the started intent; it is never built.
		assertEquals(AboutUsActivity.class.getName(), started(set).getComponent().getClassName());
		set.findViewById(R.id.id_rl_help).performClick();
		WebView help = Flow.next(set, WebViewActivity.class).findViewById(R.id.web_view_activity_wv);
		assertEquals(Config.BASE_URL + "/static/h5/help.html", shadowOf(help).getLastLoadedUrl());
		set.findViewById(R.id.btn_pay_set).performClick();
		// Pay settings start a screen whose url extra ends with the pay config page path.
		assertTrue(started(set).getStringExtra("url").endsWith("/static/account/pay_config.html"));

		// Logging out asks for confirmation; its positive button leads to the logged-out screen.
		set.findViewById(R.id.id_btn_logout_of_sys).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(UnLoginActivity.class.getName(), started(set).getComponent().getClassName());
		// The default is true, so only a stored false passes.
		assertFalse(datas().getBoolean("isLogin", true));
		assertFalse(datas().contains("lockdata" + mobile));
		// The session id is emptied as well.
		assertEquals("", Config.getSessionId(set));
	}
}
