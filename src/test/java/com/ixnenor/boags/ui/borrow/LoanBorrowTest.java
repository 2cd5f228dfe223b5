/*
 * Drives the borrowing screens end to end under Robolectric against the standin APIs, with a fresh
 * server and a logged-in user set up before each test and Flow.settle run after it. The first test
 * gives the user a credit line and a bound card, then goes from the credit screen through amount
 * and card entry, plan choice, the SMS code and the receipt to the result screen. It then checks
 * the outcome against the loan query as well as on screen. The second test seeds one loan and
 * walks the record list, the detail and the read-only receipt.
 */
package com.ixnenor.boags.ui.borrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.alter_phone.AlterPhoneVolidateActivity;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.ui.loan.XiaoEDStatusActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.LoanApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Borrowing: amount and card, the repayment plans, the SMS code, the receipt confirmed and the result; loan records, detail and receipt. */
@RunWith(RobolectricTestRunner.class)
public class LoanBorrowTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		Flow.server();
		LoanSteps.logIn();
	}

	@Test
	public void borrowWithAmountCardPlanAndSmsCodeEndsWithTheReceiptConfirmed() throws Exception {
		LoanSteps.arrangeCreditLine();
		// This card number is the one the chooser reply hands back below and the one expected as
		// card_no in the SMS step's intent.
		PayApi.addCard(StartApi.findByMobile(LoanSteps.mobile), "6222020000000001");
		XihaNewPayShowActivity credit = Robolectric.buildActivity(XihaNewPayShowActivity.class).setup().get();
		TextView canUse = credit.findViewById(R.id.maybe_count_id);
		// The label is only trusted once it shows the arranged line formatted with grouping and
		// two decimals.
		Flow.until("the credit line", () -> "5,000.00".equals(canUse.getText().toString()));
		credit.findViewById(R.id.repay_btn).performClick();
		BorrowActivity borrow = Flow.next(credit, BorrowActivity.class);

		((EditText) borrow.findViewById(R.id.et_money)).setText("600");
		borrow.findViewById(R.id.btn_ok).performClick(); // no receiving card chosen yet
		assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast());
		// Validation stops the flow, so nothing is started until a card is chosen.
		assertNull(shadowOf(borrow).getNextStartedActivity());
		borrow.findViewById(R.id.tv_bank).performClick();
		// Starting for a result also puts the intent in the plain started-activity queue.
		ShadowActivity.IntentForResult chooser = shadowOf(borrow).getNextStartedActivityForResult();
		// The plain queue is drained here so that later reads of the next started activity, such
		// as Flow.next and the SMS-step poll, do not pick up the card chooser.
		shadowOf(borrow).getNextStartedActivity();
		// The chooser's reply is delivered with result code 101 and the bank name, tail digits and
		// full card number as extras.
		shadowOf(borrow).receiveResult(chooser.intent, 101, new Intent().putExtra("bank_name", "中国工商银行")
				.putExtra("tail_number", "0001").putExtra("card_no", "6222020000000001"));
		borrow.findViewById(R.id.btn_ok).performClick();
		BorrowWayActivity way = Flow.next(borrow, BorrowWayActivity.class);
		RadioGroup plans = way.findViewById(R.id.rl_fenqi);
		// Three plan buttons are expected once the plans have loaded.
		Flow.until("the instalment plans", () -> plans.getChildCount() == 3);
		// For 600 the first plan is three periods of 203.0 each, 609.0 in all, so the label
		// reflects more than the bare amount split by three.
		assertTrue(((TextView) plans.getChildAt(0)).getText().toString().startsWith("3期  (203.0元/期)"));

		way.findViewById(R.id.tvJie).performClick();
		Intent[] sms = new Intent[1];
		// A one-slot array lets the lambda keep the intent it polled, because each read consumes
		// the queue entry and a lambda can only capture effectively final locals.
		Flow.until("the SMS code step", () -> (sms[0] = shadowOf(way).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.alter_phone.AlterPhoneVolidateActivity", sms[0].getComponent().getClassName());
		assertTrue(sms[0].getBooleanExtra("isborrow", false));
		assertEquals("600", sms[0].getStringExtra("apply_amount"));
		assertEquals("6222020000000001", sms[0].getStringExtra("card_no"));
		// A non-null code for the user's mobile shows that tapping tvJie made the standin send
		// one.
		assertNotNull(LoanApi.smsCodeSentTo(LoanSteps.mobile));

		// Building the screen with the captured intent carries the isborrow, amount and card
		// extras into the code step.
		AlterPhoneVolidateActivity code = Robolectric.buildActivity(AlterPhoneVolidateActivity.class, sms[0]).setup().get();
		((EditText) code.findViewById(R.id.et_verify_code)).setText(LoanApi.smsCodeSentTo(LoanSteps.mobile));
		code.findViewById(R.id.btn_next).performClick();
		BorrowJieJuRunActivity receipt = Flow.next(code, BorrowJieJuRunActivity.class);
		WebView page = receipt.findViewById(R.id.webContent);
		// The receipt HTML is loaded with a base URL, and the amount appears with two decimals, so
		// 600 becomes 600.00.
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("借款金额：600.00元"));
		((CheckBox) receipt.findViewById(R.id.agreement_checked)).setChecked(true);
		receipt.findViewById(R.id.btn_next).performClick();
		XiaoEDStatusActivity result = Flow.next(receipt, XiaoEDStatusActivity.class);
		assertEquals("借款成功", ((TextView) result.findViewById(R.id.tv_status)).getText().toString());
		// The loan is also checked on the server side: the first entry of loan_infos must have
		// status SUCCESS.
		assertEquals("SUCCESS", LoanSteps.call("/loan/app/v3/query").getJSONObject("data").getJSONArray("loan_infos")
				.getJSONObject(0).getString("status"));
	}

	@Test
	public void loanRecordOpensItsDetailAndReceipt() throws Exception {
		LoanSteps.arrangeLoan("800", "SCHEDULED", "");
		BorrowRecordActivity records = Robolectric.buildActivity(BorrowRecordActivity.class).setup().get();
		ListView list = records.findViewById(R.id.lv_record);
		Flow.until("the loan record", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// The row view is built straight from the adapter, and the click goes to its rl_item
		// rather than through the list's item click.
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.rl_item).performClick();
		BorrowDetailActivity detail = Flow.next(records, BorrowDetailActivity.class);
		detail.findViewById(R.id.tv_jieju).performClick();
		BorrowJieJuLookActivity receipt = Flow.next(detail, BorrowJieJuLookActivity.class);
		WebView page = receipt.findViewById(R.id.wv_contract);
		// Unlike the borrow receipt, this page is awaited, since the last loaded data stays null
		// until the page arrives.
		Flow.until("the receipt", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("借款金额：800.00元"));
	}
}
