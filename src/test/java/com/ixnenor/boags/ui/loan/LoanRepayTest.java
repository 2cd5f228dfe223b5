package com.ixnenor.boags.ui.loan;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Flow;

/** Repaying: the user's repayments listed with what is left of each loan. */
@RunWith(RobolectricTestRunner.class)
public class LoanRepayTest {

	@Before
	public void setUp() throws Exception {
		Flow.server();
		LoanSteps.logIn();
	}

	@Test
	public void repayRecordsListRepaymentsWithTheirState() throws Exception {
		String order = LoanSteps.arrangeLoan("600", "INSTALLMENT", "3");
		JSONObject repaid = LoanSteps.call("/loan/app/v3/repay", "order_no", order, "repay_ment", "", "rest", "");
		assertEquals("0000", repaid.getString("retcode"));

		RepayRecord1Activity records = Robolectric.buildActivity(RepayRecord1Activity.class).setup().get();
		ListView list = records.findViewById(R.id.lv_record);
		Flow.until("the repayment rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("600.0元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
		assertEquals("未还完", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
	}
}
