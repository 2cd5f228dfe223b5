package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.superpayment.ui.activities.pmt.PayResultDialog;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.newxifu.individual.IndividualCenterActivity;
import com.ixnenor.boags.ui.regist.RegistActivity;
import com.ixnenor.boags.ui.regist.RegistConfirmStudentId;
import com.ixnenor.boags.ui.regist.RegistPhoneVerify;
import com.ixnenor.boags.ui.regist.RegistStudentIDBind;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.five.homepage.HomeBindTest;
import com.ixnenor.boags.ui.five.homepage.HomeScreenTest;
import com.ixnenor.boags.ui.net_recharge.NetChoiseCampusActivity;
import com.ixnenor.boags.ui.net_recharge.NetRechargeActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment_activity.PhonePayMainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountApi;
import standin.HomeApi;
import standin.PayApi;
import standin.SdkApi;
import standin.StartApi;
import testsupport.Flow;
import testsupport.Login;

/** Paying as a user who logged in on the app: the pay SDK works on the wallet account the app's server keeps. */
@RunWith(RobolectricTestRunner.class)
public class PayAsUserTest {

	/**
	 * JUnit runs this after each test, also after a failure.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		// Starts the test server before each test.
		Flow.server();
	}

	static FiveMainActivity home(String mobile, String password) throws Exception {
		// The intent from Login.as builds the home screen; visible() attaches the window so the
		// isShown checks in texts and clickText can pass.
		return Robolectric.buildActivity(FiveMainActivity.class, Login.as(mobile, password)).setup().visible().get();
	}

	/** The texts a screen shows. */
	static String texts(View v) {
		// Walks the tree depth first and appends each shown TextView's text followed by a bar, so
		// tests can check a whole screen with contains; hidden text is left out.
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	static String cardList(Activity from) throws Exception {
		// Waits until the SDK's card list exists and holds exactly one row, then reads the texts
		// of the whole window.
		BindCardListMgrActivity mgr = Flow.next(from, BindCardListMgrActivity.class);
		Flow.until("the bound cards", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv) != null
				&& ((ListView) mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv)).getChildCount() == 1);
		return texts(mgr.getWindow().getDecorView());
	}

	@Test
	public void drawerAndProfileOpenTheSdkCardListWithTheAppsCards() throws Exception {
		FiveMainActivity home = home(StartApi.DEMO_MOBILE, StartApi.DEMO_PASSWORD);
		ListView drawer = (ListView) home.findViewById(R.id.lm_nav_menu_list_view);
		Flow.until("the drawer", () -> drawer.getAdapter().getCount() > 0);
		// Biz id 9 in the drawer opens the SDK card list, and the demo user's card text must
		// include 1234.
		tap(drawer, "9");
		assertTrue(cardList(home).contains("1234"));

		home.findViewById(R.id.home_page_user_avater).performClick();
		IndividualCenterActivity profile = Flow.next(home, IndividualCenterActivity.class);
		profile.findViewById(R.id.individual_bank_card_rl).performClick();
		assertTrue(cardList(profile).contains("1234"));
	}

	static void tap(ListView list, String bizId) {
		// Matches the adapter's items by biz id, skipping items of other types, and clicks by
		// position with no view. The first match wins; no match fails the test.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof ConfigActivityEntity && bizId.equals(((ConfigActivityEntity) list.getAdapter().getItem(i)).getBiz_id())) {
				list.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError("no item " + bizId);
	}

	static boolean clickText(View root, String text) {
		// Clicks a shown TextView whose text equals the given one and returns what performClick
		// returns. A match with no click listener gives false, and the search goes on among later
		// views.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root.performClick();
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
		return false;
	}

	static <T extends Activity> T shown(Activity from, Class<T> expected) throws Exception {
		Intent[] seen = new Intent[1];
		// Polls for the next started intent, checks that it names the expected class, and builds
		// that screen visible from the intent in place of a real start.
		Flow.until("a screen from " + from.getClass().getSimpleName(), () -> (seen[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), seen[0].getComponent().getClassName());
		return Robolectric.buildActivity(expected, seen[0]).setup().visible().get();
	}

	/** On the pay centre: pays through the pay SDK, first with a wrong pay password, then with the right one; returns the result screen's intent. */
	static Intent pay(PayCenterActivity centre, String money, String payPassword) throws Exception {
		// the storage and phone permissions the pay SDK asks for, granted
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.READ_PHONE_STATE);
		// Waits until the centre shows exactly the expected amount, currency sign included.
		TextView amount = centre.findViewById(R.id.tv_money);
		Flow.until("the amount " + money, () -> money.equals(amount.getText().toString()));
		ListView ways = centre.findViewById(R.id.pay_way);
		// Paying only starts once the pay types list holds exactly two entries.
		Flow.until("the pay types", () -> ways.getAdapter() != null && ways.getAdapter().getCount() == 2);
		centre.findViewById(R.id.btn_ok_setting).performClick();
		PaymentActivity pay = Flow.next(centre, PaymentActivity.class);
		Flow.until("pay button", () -> pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn) != null);
		assertTrue(texts(pay.getWindow().getDecorView()).contains(money));
		pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn).performClick();
		// The SDK's password input shows as a LoadingDialog. 000000 is entered first and must be
		// refused with a PromptDialog.
		Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		((LoadingDialog) ShadowDialog.getLatestDialog()).inputPassword("000000");
		((LoadingDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
		Flow.until("the refusal", () -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付密码错误"));
		// The retry button is found by its label and brings the password dialog back.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试");
		Flow.until("password dialog again", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
		((LoadingDialog) ShadowDialog.getLatestDialog()).inputPassword(payPassword);
		((LoadingDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
		// the result: a dialog that closes the payment screen after a second (a user whose profile has a real name), else a page
		int page = com.dorrafen.superpayment.R.id.sp_pmt_resultsuccess_factivity_titlebar;
		// Either outcome ends the wait: a PayResultDialog, or the success page's title bar inside
		// the payment screen.
		Flow.until("the result", () -> ShadowDialog.getLatestDialog() instanceof PayResultDialog || pay.findViewById(page) != null);
		boolean dialog = pay.findViewById(page) == null;
		String shown = texts(dialog ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : pay.getWindow().getDecorView());
		assertTrue(shown.contains("支付成功") || shown.contains("付款成功"));
		// The page is left with back; the dialog closes the screen by itself.
		if (!dialog) pay.onBackPressed();
		// Each poll first calls Flow.advance(100), then checks whether the payment screen is
		// finishing, so the delayed close can come due.
		Flow.until("payment screen closed", () -> {
			Flow.advance(100);
			return pay.isFinishing();
		});
		// Robolectric does not pass a finished activity's result back on its own, so the payment
		// screen's result code and intent are handed to the centre here.
		shadowOf(centre).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		Intent[] result = new Intent[1];
		// The centre answers by starting the result screen; its intent, which carries the order
		// number, is returned.
		Flow.until("the result screen", () -> (result[0] = shadowOf(centre).getNextStartedActivity()) != null);
		assertEquals(PayNewResultActivity.class.getName(), result[0].getComponent().getClassName());
		return result[0];
	}

	@Test
	public void demoRechargesAPhoneAndPaysWithThePayPassword() throws Exception {
		FiveMainActivity home = home(StartApi.DEMO_MOBILE, StartApi.DEMO_PASSWORD);
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		Flow.until("the home list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		// Biz id 1 on the home list opens phone recharge.
		tap(list, "1");
		PhonePayMainFragmentActivity phone = shown(home, PhonePayMainFragmentActivity.class);
		View tile = phone.findViewById(R.id.phone_fare_fifty);
		Flow.until("the amounts", () -> tile.getVisibility() == View.VISIBLE);
		((EditText) phone.findViewById(R.id.mobile_input)).setText("13812345678");
		TextView operator = phone.findViewById(R.id.phone_user);
		// The operator label must be filled in for the typed number before a tile is chosen.
		Flow.until("the operator", () -> operator.getText().toString().startsWith("中国移动"));
		tile.performClick();
		PayCenterActivity centre = shown(phone, PayCenterActivity.class);
		// The fifty tile reaches the centre as ￥46.90, and the demo's pay password is 123456.
		Intent result = pay(centre, "￥46.90", "123456");
		Flow.until("the order paid", () -> PayApi.SUCCESS.equals(PayApi.order(result.getStringExtra("oder_no")).status));
	}

	@Test
	public void electricityToppedUpOnItsPageShowsOnTheHome() throws Exception {
		StartApi.User u = PayLogin.user();
		// Room A-101 with balance 35.50, which the home list shows as the title of biz 5.
		HomeApi.assignRoom(u, "A-101", "35.50");
		FiveMainActivity home = home(u.mobile, "pw1234");
		ListView list = home.findViewById(R.id.home_page_message_lv);
		Flow.until("the electricity balance", () -> HomeScreenTest.item(list, "5") != null && "35.50".equals(HomeScreenTest.item(list, "5").getBiz_title()));
		tap(list, "5");
		WebBizActivity page = shown(home, WebBizActivity.class);
		WebView web = page.findViewById(R.id.wv_content);
		Flow.until("the electricity page", () -> shadowOf(web).getLastLoadedUrl() != null);
		// The electricity page's text must carry the room and the balance.
		assertTrue(HomeBindTest.read(web, null, null).contains("<p>房间 A-101</p><p>电费余额 35.50元</p>"));
		// Follows the page's pay centre link for an order with amount 20.
		HomeBindTest.payCentreLink(web, "/school/h5/electricity/create_order.action", "amount=20");
		Intent result = pay(shown(page, PayCenterActivity.class), "￥20.00", "654321");
		PayNewResultActivity done = Robolectric.buildActivity(PayNewResultActivity.class, result).setup().get();
		done.findViewById(R.id.ib_back).performClick();
		ListView again = shown(done, FiveMainActivity.class).findViewById(R.id.home_page_message_lv);
		// 35.50 plus the 20 paid gives 55.50, shown on the home screen reached through the result
		// screen's back button.
		Flow.until("the new balance", () -> HomeScreenTest.item(again, "5") != null && "55.50".equals(HomeScreenTest.item(again, "5").getBiz_title()));
	}

	/** On the pay SDK's card list: a first card bound with the holder's name and ID, the SMS code and a new pay password. */
	public static void bindFirstCard(BindCardListMgrActivity mgr, String name, String certNo, String mobile, String payPassword) throws Exception {
		// Each step waits for its SDK view before filling it: the add-card row, the card number,
		// the details block, then the SMS code and pay password fields. The protocol box is
		// ticked, and the SMS code is the last one SdkApi sent to the number.
		Flow.until("add card row", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_manager_factivity_addcard_rl) != null);
		mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_manager_factivity_addcard_rl).performClick();
		Flow.until("card number field", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_inputnum_fragment_cardnum_et) != null);
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222020000000002");
		Flow.until("card details", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_moreinfo_ll).isShown());
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_username_et, name);
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_certno_et, certNo);
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_phonenum_et, mobile);
		((android.widget.CheckBox) mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_protocol_cb)).setChecked(true);
		mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_apply_factivity_next_btn).performClick();
		Flow.until("SMS and password step", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_confirmandset_factivity_setpwd_et) != null);
		text(mgr, com.dorrafen.superpayment.R.id.sp_capthca_fragment_captcha_et, SdkApi.lastSmsCode(mobile));
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_confirmandset_factivity_setpwd_et, payPassword);
		text(mgr, com.dorrafen.superpayment.R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et, payPassword);
		mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_confirmandset_factivity_next_btn).performClick();
	}

	static void text(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void registeredUserBindsACardWithAPayPasswordAndPaysBroadband() throws Exception {
		// An eleven-digit number: 1360, then the clock's microseconds modulo ten million padded to
		// seven digits. Example: 42 gives 13600000042.
		String mobile = "1360" + String.format("%07d", System.nanoTime() / 1000 % 10000000);
		// Registration without an invite code, going through phone, SMS code, student id and
		// password, then the gesture lock set and confirmed.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_fast_res).performClick();
		RegistActivity regist = Flow.next(login, RegistActivity.class);
		text(regist, R.id.et_phone, mobile);
		regist.findViewById(R.id.btn_next).performClick();
		RegistPhoneVerify verify = Flow.next(regist, RegistPhoneVerify.class);
		text(verify, R.id.et_verify_code, AccountApi.sentCode(mobile));
		verify.findViewById(R.id.btn_next).performClick();
		RegistStudentIDBind bind = Flow.next(verify, RegistStudentIDBind.class);
		Flow.until("the school list", () -> ((TextView) bind.findViewById(R.id.tv_school)).getText().length() > 0);
		text(bind, R.id.et_student_id, "2016002");
		bind.findViewById(R.id.btn_regist_next).performClick();
		RegistConfirmStudentId confirm = Flow.next(bind, RegistConfirmStudentId.class);
		confirm.findViewById(R.id.tv_isme).performClick();
		SetLoginPasswordActivity setPwd = Flow.next(confirm, SetLoginPasswordActivity.class);
		text(setPwd, R.id.et_pwd, "abc1234");
		text(setPwd, R.id.et_re_pwd, "abc1234");
		setPwd.findViewById(R.id.bt_ok).performClick();
		LockActivity lock = Flow.next(setPwd, LockActivity.class);
		testsupport.Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		testsupport.Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		FiveMainActivity home = shown(lock, FiveMainActivity.class);

		// the drawer's bank cards: the pay SDK's card list, where a first card is bound with the SMS code and a pay password
		ListView drawer = (ListView) home.findViewById(R.id.lm_nav_menu_list_view);
		Flow.until("the drawer", () -> drawer.getAdapter().getCount() > 0);
		tap(drawer, "9");
		// Binds the first card from the drawer's biz 9 with pay password 258036.
		bindFirstCard(Flow.next(home, BindCardListMgrActivity.class), "李四", "110101199003077777", mobile, "258036");
		StartApi.User u = StartApi.findByMobile(mobile);
		// Waits until the app's server holds exactly one card for the user, then checks that the
		// pay password was stored.
		Flow.until("the card bound on the app's server", () -> PayApi.cards(u).size() == 1);
		assertEquals("258036", PayApi.payPassword(u));

		// broadband from home, paid with that card and pay password
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		Flow.until("the home list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		Thread.sleep(1100); // the home's taps are a second apart
		tap(list, "2");
		NetRechargeActivity net = shown(home, NetRechargeActivity.class);
		net.findViewById(R.id.tv_net_campus).performClick();
		// The campus picker is built from the intent the recharge screen started. populateItems
		// lays out its rows so item 0 can be clicked, and the picker's result is handed back to
		// the recharge screen.
		Intent ask = shadowOf(net).getNextStartedActivity();
		NetChoiseCampusActivity choose = Robolectric.buildActivity(NetChoiseCampusActivity.class, ask).setup().get();
		ListView campuses = choose.findViewById(R.id.choise_campus_lv);
		shadowOf(campuses).populateItems();
		shadowOf(campuses).performItemClick(0);
		shadowOf(net).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		text(net, R.id.et_net_account, "net2016");
		text(net, R.id.et_net_amount, "50");
		net.findViewById(R.id.btn_net_pay).performClick();
		PayCenterActivity centre = shown(net, PayCenterActivity.class);
		// The broadband amount of 50 reaches the centre as ￥50.00 and is paid with the pay
		// password set when the card was bound.
		Intent result = pay(centre, "￥50.00", "258036");
		Flow.until("the order paid", () -> PayApi.SUCCESS.equals(PayApi.order(result.getStringExtra("oder_no")).status));
	}
}
