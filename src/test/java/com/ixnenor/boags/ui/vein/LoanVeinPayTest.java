package com.ixnenor.boags.ui.vein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.ui.NoTitleWebViewActivity;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LoanApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Vein pay: opened once a card is bound, its bank cards page; the cafeteria credit used, repaid through the pay centre, and its records. */
@RunWith(RobolectricTestRunner.class)
public class LoanVeinPayTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}
	StartApi.User user;

	@Before
	public void setUp() throws Exception {
		Flow.server();
		LoanSteps.logIn();
		// The user is looked up by the mobile LoanSteps logged in with, so the card and the meal
		// charges seeded later land on the account the screens load.
		user = StartApi.findByMobile(LoanSteps.mobile);
		PayApi.addCard(user, "6222020000000001");
	}

	@Test
	public void openingVeinPayWithABoundCard() throws Exception {
		VeinInfoActivity vein = Robolectric.buildActivity(VeinInfoActivity.class).setup().get();
		TextView state = vein.findViewById(R.id.activity_vein_info_active_vein_right_tv);
		// Waiting for the loaded state first makes the click act on the server's answer rather
		// than on whatever text the layout starts with.
		Flow.until("vein pay not open", () -> "未开通".equals(state.getText().toString()));
		state.performClick();
		Flow.until("vein pay open", () -> "已开通".equals(state.getText().toString()));
		vein.findViewById(R.id.activity_vein_info_bind_card_right_tv).performClick(); // the bank cards page
		// The bank cards entry opens a web view, so only the url extra the activity was started
		// with is checked against Config.BASE_URL plus the page path.
		assertEquals(Config.BASE_URL + "/static/h5/bank_list.html",
				Flow.next(vein, NoTitleWebViewActivity.class).getIntent().getStringExtra("url"));
	}

	@Test
	public void creditUsedIsShownAndRepaidThroughThePayCentre() throws Exception {
		// The charge is seeded before the screen is built, so the screen's first load already
		// includes it.
		LoanApi.veinConsume(user, "12.50", "第一食堂");
		VeinInfoActivity vein = Robolectric.buildActivity(VeinInfoActivity.class).setup().get();
		TextView used = vein.findViewById(R.id.activity_vein_used_credit_tv);
		Flow.until("the credit used", () -> "12.50".equals(used.getText().toString()));
		assertEquals("487.50", ((TextView) vein.findViewById(R.id.activity_vein_can_use_credit_tv)).getText().toString());
		Button repay = vein.findViewById(R.id.vein_info_credit_pay_btn);
		// The test waits until the button is enabled instead of relying on the layout's initial
		// state.
		Flow.until("the repay button", repay::isEnabled);
		repay.performClick();
		// A one-element array lets the lambda keep the intent it polled, since a lambda can
		// capture only effectively final locals.
		Intent[] pay = new Intent[1];
		// getNextStartedActivity removes each intent it returns, so any started screen without an
		// order_no extra is dropped and polling goes on.
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(vein).getNextStartedActivity()) != null
				&& pay[0].hasExtra("order_no"));
		assertEquals("12.50", PayApi.order(pay[0].getStringExtra("order_no")).amount.toPlainString());
	}

	@Test
	public void creditRecordsListTheMeals() throws Exception {
		LoanApi.veinConsume(user, "8.00", "第二食堂");
		VeinOrderListActivity records = Robolectric.buildActivity(VeinOrderListActivity.class).setup().get();
		android.widget.ListView list = records.findViewById(R.id.vein_order_list_lv);
		// The adapter can be null until the records arrive; exactly one row is expected for the
		// one seeded meal.
		Flow.until("the meal", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// getView with a null convertView inflates a fresh row, so the check does not depend on
		// the ListView having laid out its children.
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("8.00", ((TextView) row.findViewById(R.id.cell_vein_tv_pay_money)).getText().toString());
	}
}
