/*
 * Drives the bank-card screens end to end against the PayApi records of a freshly logged-in user.
 * The first test lists the cards, makes the second card the default with a long press, and adds a
 * third card through the add-card screen: BIN check, holder details, SMS code and the pay
 * password. A second test checks how many banks the supported-banks list shows, and a third
 * unbinds the user's only card, first with a wrong pay password and then with the right one. Each
 * user comes from PayLogin, so each has pay password 654321 and one card already bound.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.regist.RegistPhoneVerify;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AccountApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Bank cards: list, default, adding one (BIN, pre-bind, SMS code, pay password), the banks, unbinding with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayBankCardsTest {

	/**
	 * Runs after every test in this class, however the test ended.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Puts one character of pwd into each of the six password boxes, in order. pwd needs at least
	 * six characters, or substring throws.
	 */
	static void typePassword(UnBindCardDialogActivity a, String pwd) {
		int[] boxes = { R.id.et3_pass1, R.id.et3_pass2, R.id.et3_pass3, R.id.et3_pass4, R.id.et3_pass5, R.id.et3_pass6 };
		for (int i = 0; i < 6; i++) ((EditText) a.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
	}

	@Test
	public void listSetDefaultAndAddCard() throws Exception {
		// The new user already has card 6217000000005678 bound, so the card added on the next line
		// becomes the second card, at index 1.
		StartApi.User u = PayLogin.fresh();
		PayApi.addCard(u, "6222020200004321");
		MyBankCardsActivity mine = Robolectric.buildActivity(MyBankCardsActivity.class).setup().get();
		ListView cards = mine.findViewById(R.id.bank_card_list);
		// Three rows: the two bound cards plus a third row, which the later click at position 2
		// shows to be the entry that opens AddCardActivity.
		Flow.until("the cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);
		// a long press on the second card offers its options; the first one makes it the default
		cards.getOnItemLongClickListener().onItemLongClick(cards, null, 1, 1);
		android.app.AlertDialog options = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(options).clickOnItem(0);
		Flow.until("the new default", () -> "yes".equals(PayApi.cards(u).get(1).optString("is_default")));
		assertEquals("no", PayApi.cards(u).get(0).optString("is_default"));

		// Position 2 is the row after the two cards. Clicking it opens the add-card screen.
		shadowOf(cards).performItemClick(2);
		AddCardActivity add = Flow.next(mine, AddCardActivity.class);
		((android.widget.CheckBox) add.findViewById(R.id.cb_agreed)).setChecked(true);
		((EditText) add.findViewById(R.id.et_bankcard_no)).setText("9999888877776666");
		// The agreement box is already ticked, so the only thing that can be refused here is the
		// card number, which must give the notSupport toast.
		add.findViewById(R.id.btn_ok).performClick();
		Flow.until("the unknown bank refused", () -> add.getString(R.string.notSupport).equals(ShadowToast.getTextOfLatestToast()));
		((EditText) add.findViewById(R.id.et_bankcard_no)).setText("6228480000001111");
		// A recognised number moves on to the verify screen, which gets the bank name and the
		// unchanged card number as extras.
		add.findViewById(R.id.btn_ok).performClick();
		BankCardVerifyActivity verify = Flow.next(add, BankCardVerifyActivity.class);
		assertEquals("中国农业银行", verify.getIntent().getStringExtra("bank_name"));
		assertEquals("6228480000001111", verify.getIntent().getStringExtra("bank_card_no"));
		// the holder's details go to the bank, which sends the SMS code the next screen asks for
		((EditText) verify.findViewById(R.id.tv_card_verify_name)).setText("张三");
		((EditText) verify.findViewById(R.id.et_verify_id_card)).setText("110101199001011234");
		((EditText) verify.findViewById(R.id.tv_card_verify_phone)).setText("13900000009");
		verify.findViewById(R.id.btn_verify_card_next).performClick();
		RegistPhoneVerify sms = Flow.next(verify, RegistPhoneVerify.class);
		((EditText) sms.findViewById(R.id.et_verify_code)).setText(AccountApi.sentCode("13900000009"));
		sms.findViewById(R.id.btn_next).performClick();
		// the pay password, set again, binds the card
		PayPasswordSetActivity set = Flow.next(sms, PayPasswordSetActivity.class);
		int[] boxes = { R.id.et1_pwd1, R.id.et1_pwd2, R.id.et1_pwd3, R.id.et1_pwd4, R.id.et1_pwd5, R.id.et1_pwd6,
				R.id.et2_pwd1, R.id.et2_pwd2, R.id.et2_pwd3, R.id.et2_pwd4, R.id.et2_pwd5, R.id.et2_pwd6 };
		// i % 6 gives both rows the same digits: boxes 0 to 5 and boxes 6 to 11 each get 6, 5, 4,
		// 3, 2, 1, the same pay password PayLogin set.
		for (int i = 0; i < 12; i++) ((EditText) set.findViewById(boxes[i])).setText("654321".substring(i % 6, i % 6 + 1));
		set.findViewById(R.id.btn_finish).performClick();
		Flow.next(set, MyBankCardsActivity.class);
		assertEquals("绑定银行卡成功！", ShadowToast.getTextOfLatestToast());
		// The new card is third in the list, after the original card and the one added at the
		// start.
		assertEquals("6228480000001111", PayApi.cards(u).get(2).optString("bankCardNo"));
	}

	@Test
	public void supportedBanksLeaveOutBanksUnderMaintenance() throws Exception {
		PayLogin.fresh();
		SupportBanksActivity a = Robolectric.buildActivity(SupportBanksActivity.class).setup().get();
		ListView banks = a.findViewById(R.id.lv_ba_xf_banks);
		Flow.until("the bank list", () -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0);
		assertEquals(4, banks.getAdapter().getCount());
	}

	@Test
	public void unbindNeedsThePayPassword() throws Exception {
		StartApi.User u = PayLogin.fresh();
		// The number is the card PayLogin.user binds, which is the user's only card.
		Intent i = new Intent().putExtra("bankcardno", "6217000000005678");
		UnBindCardDialogActivity a = Robolectric.buildActivity(UnBindCardDialogActivity.class, i).setup().get();
		typePassword(a, "111111");
		a.findViewById(R.id.btn_confirm_dialog).performClick();
		// 111111 is not the pay password, so the refusal toast must appear, the dialog must stay
		// open and the card must stay bound.
		Flow.until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals(1, PayApi.cards(u).size());

		typePassword(a, "654321");
		a.findViewById(R.id.btn_confirm_dialog).performClick();
		Flow.until("the unbinding", a::isFinishing);
		assertEquals("解除绑定成功！", ShadowToast.getTextOfLatestToast());
		// With 654321 the dialog finishes and PayApi no longer lists any card for the user.
		assertTrue(PayApi.cards(u).isEmpty());
	}
}
