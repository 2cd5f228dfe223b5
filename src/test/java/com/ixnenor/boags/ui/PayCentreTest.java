/*
 * Runs the pay centre and the pay SDK's PaymentActivity for a 12.50 order, with a 500.00 balance
 * and one coupon worth 3.00 off orders of 10.00 or more. startPaying opens the centre, waits for
 * the discounted amount 9.50 and two pay types, and taps pay to reach the SDK screen. One test
 * pays with the SDK's password dialog and hands the SDK result back to the same centre by hand.
 * The order must then be paid, the balance must drop to 490.50 and the coupon must be recorded on
 * the order. The other test leaves the SDK unpaid while reporting a success code, and the order
 * must stay in INIT.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.ixnenor.boags.R;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** The pay centre: order, coupon and pay type, then the pay SDK; the order follows the SDK's trade. */
@RunWith(RobolectricTestRunner.class)
public class PayCentreTest {

	/**
	 * Runs after every test in this class, however the test ended.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Set anew by setUp before each test, so every test works on its own user.
	 */
	StartApi.User user;
	/**
	 * The 12.50 order setUp creates, which both tests open in the pay centre.
	 */
	PayApi.Order order;

	@Before
	public void setUp() throws Exception {
		user = PayLogin.fresh();
		// The two permissions are granted before any screen is built, so they are already held
		// when the pay centre and the SDK screen start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.READ_PHONE_STATE);
		PayApi.deposit(user, "500.00");
		// The coupon number is built from the user id, so the assertion on order.couponNo can
		// rebuild it. The coupon takes 3.00 off orders of at least 10.00, which this 12.50 order
		// meets.
		PayApi.addCoupon(user, "CP-" + user.userid, "满10减3", "3.00", "10.00");
		order = PayApi.newOrder(user, PayApi.BIZ_SHOP, "第一食堂消费", "第一食堂", new BigDecimal("12.50"));
	}

	/** Opens the pay centre on the order, waits for its amount after the coupon, and taps pay. */
	PaymentActivity startPaying(PayCenterActivity[] centre) throws Exception {
		Intent i = new Intent().putExtra("biz_no", order.bizNo).putExtra("order_no", order.orderNo);
		// The activity is also stored in centre[0], so the caller can later deliver the SDK's
		// result to this same pay centre.
		PayCenterActivity pc = centre[0] = Robolectric.buildActivity(PayCenterActivity.class, i).setup().get();
		TextView money = pc.findViewById(R.id.tv_money);
		// 12.50 minus the 3.00 coupon gives 9.50, so this text only appears once the coupon has
		// been applied.
		Flow.until("the amount after the coupon", () -> "￥9.50".equals(money.getText().toString()));
		ListView ways = pc.findViewById(R.id.pay_way);
		Flow.until("the pay types", () -> ways.getAdapter().getCount() == 2);
		pc.findViewById(R.id.btn_ok_setting).performClick();
		return Flow.next(pc, PaymentActivity.class);
	}

	@Test
	public void payOrderThroughTheSdk() throws Exception {
		PayCenterActivity[] pc = new PayCenterActivity[1];
		PaymentActivity pay = startPaying(pc);
		Flow.until("pay button", () -> pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn) != null);
		((Button) pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn)).performClick();
		Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
		// 654321 is the pay password PayLogin sets for each new user.
		dialog.inputPassword("654321");
		dialog.getConfirmButton().performClick();
		Flow.until("success page", () -> pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_resultsuccess_factivity_titlebar) != null);
		pay.onBackPressed();
		Flow.until("payment screen closed", pay::isFinishing);
		// The SDK's result code and Intent are handed to the pay centre by hand, since the two
		// activities were not started through each other's lifecycle.
		shadowOf(pc[0]).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		Intent[] result = new Intent[1];
		Flow.until("the result screen", () -> (result[0] = shadowOf(pc[0]).getNextStartedActivity()) != null);
		assertEquals(PayNewResultActivity.class.getName(), result[0].getComponent().getClassName());
		// The extra key is spelled oder_no, exactly as the result screen's Intent carries it.
		assertEquals(order.orderNo, result[0].getStringExtra("oder_no"));
		Flow.until("the order paid", () -> PayApi.SUCCESS.equals(order.status));
		// 500.00 deposited minus the 9.50 charged after the coupon gives 490.50.
		assertEquals("490.50", StartApi.profileOf(user).getString("yjf_balance"));
		assertEquals("CP-" + user.userid, order.couponNo);
	}

	@Test
	public void paymentLeftUnpaidKeepsOrderUnpaid() throws Exception {
		PayCenterActivity[] pc = new PayCenterActivity[1];
		PaymentActivity pay = startPaying(pc);
		Flow.until("pay button", () -> pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn) != null);
		pay.onBackPressed();
		Flow.until("payment screen closed", pay::isFinishing);
		// The SDK may finish without a result Intent, so an empty one is used and the forced
		// result code is put into it.
		Intent back = shadowOf(pay).getResultIntent() == null ? new Intent() : shadowOf(pay).getResultIntent();
		// the client reports a success code whatever the SDK said; the server goes by the trade
		back.putExtra("resultCode", 10);
		shadowOf(pc[0]).receiveResult(pay.getIntent(), android.app.Activity.RESULT_OK, back);
		// The pay centre's progress dialog closing marks the report as sent, so the order status
		// can be checked.
		Flow.until("the report sent", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(PayApi.INIT, order.status);
	}
}
