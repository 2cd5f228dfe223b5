/*
 * Tests loan repayment. Each test logs in a fresh user and arranges a loan through LoanSteps, then
 * builds a screen directly. The records screen lists a partly repaid loan with its amount and
 * state. The repay screen turns the choice of this instalment into a PayCenterActivity start
 * carrying the amount to pay. The amount screen refuses a sum above what is left and starts
 * nothing.
 */
package com.ixnenor.boags.ui.loan;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;

import com.ixnenor.boags.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Flow;

/** Repaying: an instalment paid through the pay centre, no more than is owed, and the repayments listed. */
@RunWith(RobolectricTestRunner.class)
public class LoanRepayTest {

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
	public void repayRecordsListRepaymentsWithTheirState() throws Exception {
		// A 600 loan in three instalments, arranged the way the borrow screens make it.
		String order = LoanSteps.arrangeLoan("600", "INSTALLMENT", "3");
		// Empty repay_ment and rest leave the amounts to the server; retcode 0000 is the success
		// code.
		JSONObject repaid = LoanSteps.call("/loan/app/v3/repay", "order_no", order, "repay_ment", "", "rest", "");
		assertEquals("0000", repaid.getString("retcode"));

		RepayRecord1Activity records = Robolectric.buildActivity(RepayRecord1Activity.class).setup().get();
		ListView list = records.findViewById(R.id.lv_record);
		Flow.until("the repayment rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// getView builds the row straight from the adapter, so its text can be read without laying
		// out the list.
		android.view.View row = list.getAdapter().getView(0, null, list);
		// The amount is shown as a decimal number, so 600 appears as 600.0元, and the loan stays
		// 未还完 after one repayment.
		assertEquals("600.0元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
		assertEquals("未还完", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
	}

	@Test
	public void repayingThisInstalmentMakesAnOrderForThePayCentre() throws Exception {
		LoanSteps.arrangeLoan("600", "INSTALLMENT", "3");
		RepayActivity repay = Robolectric.buildActivity(RepayActivity.class).setup().get();
		ListView loans = repay.findViewById(R.id.lv_repay);
		Flow.until("the outstanding loan", () -> loans.getAdapter() != null && loans.getAdapter().getCount() == 1);
		View row = loans.getAdapter().getView(0, null, loans);
		// The repay button sits inside the row, so it is tapped on the built row view, and its
		// dialog lists the repayment choices.
		row.findViewById(R.id.tv_repay).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // this instalment only
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(repay).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		// The amount to pay comes from the server's instalment in the baseEntity extra, not from
		// the 600 ÷ 3 in the test.
		assertEquals("203.00", ((PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity")).getPay_amount());
	}

	@Test
	public void aRepaymentAboveWhatIsOwedIsRefused() throws Exception {
		String order = LoanSteps.arrangeLoan("300", "SCHEDULED", "");
		RepayNumActivity num = Robolectric.buildActivity(RepayNumActivity.class, new Intent()
				.putExtra("order_no", order).putExtra("amount", "300.0").putExtra("remain_amount", "300.0")
				.putExtra("repay_type", "SCHEDULED")).setup().get();
		((EditText) num.findViewById(R.id.et_num)).setText("300.5");
		num.findViewById(R.id.btn_ok).performClick();
		assertEquals("还款金额不能大于应还金额！", ShadowToast.getTextOfLatestToast());
		// A refused amount starts no activity, so no pay centre opens.
		assertEquals(null, shadowOf(num).getNextStartedActivity());
	}
}
