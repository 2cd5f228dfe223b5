/*
 * Exercises the pay-password and pay-source screens for a fresh signed-in user from
 * PayLogin.fresh, whose correct pay password in these tests is 654321, and checks the results
 * through PayApi and the user's profile. The type helper fills the six one-digit boxes of a
 * password screen. The verify and reset flows both end on PayPasswordSetActivity, which is filled
 * twice with the same six digits. The small-payment test opens its screen twice, once to switch
 * the feature on and once to switch it off, and the pay-source test reads the broadcast the
 * chooser sends.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.loan.LoanSteps;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Pay settings: the pay password checked (a wrong one refused), changed or reset; small payments without it; the pay source. */
@RunWith(RobolectricTestRunner.class)
public class PaySettingsTest {

	/**
	 * Ends every test with Flow.settle, so nothing one test started carries over.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Puts one character of pwd into each of six boxes in order, so "654321" puts "6" in the first
	 * box; pwd and boxes must both hold at least six entries.
	 */
	static void type(Activity a, String pwd, int... boxes) {
		for (int i = 0; i < 6; i++) ((EditText) a.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
	}

	@Test
	public void verifyThenChangePayPassword() throws Exception {
		StartApi.User u = PayLogin.fresh();
		PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
		settings.findViewById(R.id.manage_pass_txt).performClick();
		PayPasswordVerify verify = Flow.next(settings, PayPasswordVerify.class);
		int[] boxes = { R.id.et1_pass1, R.id.et1_pass2, R.id.et1_pass3, R.id.et1_pass4, R.id.et1_pass5, R.id.et1_pass6 };
		// 111111 is not the user's pay password, so it must be refused with a toast while the
		// verify screen stays open.
		type(verify, "111111", boxes);
		verify.findViewById(R.id.btn_next).performClick();
		Flow.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(verify.isFinishing());

		// Retyping into the same boxes replaces each earlier digit.
		type(verify, "654321", boxes);
		verify.findViewById(R.id.btn_next).performClick();
		PayPasswordSetActivity set = Flow.next(verify, PayPasswordSetActivity.class);
		// The first row takes the new password and the second its repeat; both must match for
		// finish to go through.
		type(set, "135790", R.id.et1_pwd1, R.id.et1_pwd2, R.id.et1_pwd3, R.id.et1_pwd4, R.id.et1_pwd5, R.id.et1_pwd6);
		type(set, "135790", R.id.et2_pwd1, R.id.et2_pwd2, R.id.et2_pwd3, R.id.et2_pwd4, R.id.et2_pwd5, R.id.et2_pwd6);
		set.findViewById(R.id.btn_finish).performClick();
		// Finishing the set screen returns to the settings screen, and only then is the stored
		// password compared.
		Flow.next(set, PaySettingActivity.class);
		assertEquals("135790", PayApi.payPassword(u));
	}

	@Test
	public void smallPaymentsWithoutPasswordOnAndOff() throws Exception {
		StartApi.User u = PayLogin.fresh();
		// The pay password is passed in directly as an extra, so no verify screen comes first.
		Intent i = new Intent().putExtra("pay_password", "654321");
		SmallDenseFreeActivity on = Robolectric.buildActivity(SmallDenseFreeActivity.class, i).setup().get();
		// Reads the most recent dialog, so it assumes the screen shows one while loading the
		// profile.
		Flow.until("the profile", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		on.findViewById(R.id.slide_switch_sd).performClick();
		on.findViewById(R.id.btn_rmb_hundred_sd).performClick();
		on.findViewById(R.id.bt_next).performClick();
		// Switch, the 100 button and next together turn small payments on in the user's profile.
		Flow.until("small payments on", () -> "yes".equals(u.profile.get("is_nopassword")));
		// The limit is stored as the integer 100, matching the hundred button.
		assertEquals(100, u.profile.get("nopassword_amount"));

		SmallDenseFreeActivity off = Robolectric.buildActivity(SmallDenseFreeActivity.class, i).setup().get();
		// the first screen's own reply may still close the loading dialog, so the wait is for this screen's profile
		Flow.until("the profile again", () -> off.findViewById(R.id.tv_sd).getVisibility() == android.view.View.GONE);
		// Switching off takes one click on the switch alone, with no amount and no next button.
		off.findViewById(R.id.slide_switch_sd).performClick();
		Flow.until("small payments off", () -> "no".equals(u.profile.get("is_nopassword")));
	}

	@Test
	public void resetForgottenPayPasswordWithCardAndId() throws Exception {
		StartApi.User u = PayLogin.fresh();
		// The ID number used to certify the wallet is the one the bank-info screen must be given
		// later.
		LoanSteps.certifyWallet(u.mobile, "pw1234", "张三", "110101199001011234");
		// the user's card list, seen first, is where the app counts the bound cards
		ListView mine = Robolectric.buildActivity(MyBankCardsActivity.class).setup().get().findViewById(R.id.bank_card_list);
		Flow.until("the card list", () -> mine.getAdapter() != null && mine.getAdapter().getCount() == 2);
		PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
		settings.findViewById(R.id.forget_pass_txt).performClick();
		PayModeActivity mode = Flow.next(settings, PayModeActivity.class);
		ListView cards = mode.findViewById(R.id.lv_banks);
		// Reached for a reset, the pay-mode screen offers one card, against the two in the card
		// list.
		Flow.until("the bound cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
		shadowOf(cards).performItemClick(0);
		BankInfoVerifyActivity info = Flow.next(mode, BankInfoVerifyActivity.class);
		((EditText) info.findViewById(R.id.et_bank_info_cert_no)).setText("110101199001011234");
		// The typed ID matches the certified one, so the next screen is the password set screen.
		info.findViewById(R.id.btn_bank_info_next).performClick();
		PayPasswordSetActivity set = Flow.next(info, PayPasswordSetActivity.class);
		type(set, "246810", R.id.et1_pwd1, R.id.et1_pwd2, R.id.et1_pwd3, R.id.et1_pwd4, R.id.et1_pwd5, R.id.et1_pwd6);
		type(set, "246810", R.id.et2_pwd1, R.id.et2_pwd2, R.id.et2_pwd3, R.id.et2_pwd4, R.id.et2_pwd5, R.id.et2_pwd6);
		set.findViewById(R.id.btn_finish).performClick();
		Flow.until("the new pay password", () -> "246810".equals(PayApi.payPassword(u)));
	}

	@Test
	public void choosePaySourceBalanceOnlyWhenItCovers() throws Exception {
		StartApi.User u = PayLogin.fresh();
		// The balance of 5.00 is less than the 10.00 to pay.
		PayApi.deposit(u, "5.00");
		Intent i = new Intent().putExtra("pay_amount", "10.00").putExtra("now_select_index", 1);
		PayModeActivity mode = Robolectric.buildActivity(PayModeActivity.class, i).setup().get();
		ListView sources = mode.findViewById(R.id.lv_banks);
		Flow.until("the balance and the card", () -> sources.getAdapter() != null && sources.getAdapter().getCount() == 3);
		shadowOf(sources).populateItems();
		// With 5.00 against 10.00, clicking row 0 must not choose it, so the screen stays open.
		shadowOf(sources).performItemClick(0);
		assertFalse(mode.isFinishing());
		shadowOf(sources).performItemClick(1);
		assertTrue(mode.isFinishing());
		// The choice is sent as a broadcast, and the last one sent is taken as the choice.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent chosen = sent.get(sent.size() - 1);
		assertEquals("com.ixnenor.wallet.BANKCARDCHICEDATA", chosen.getAction());
		// The card number from row 1 is what the chooser broadcasts.
		assertEquals("6217000000005678", chosen.getStringExtra("card_no"));
	}
}
