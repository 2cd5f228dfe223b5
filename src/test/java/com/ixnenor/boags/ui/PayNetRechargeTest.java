/*
 * Walks through broadband recharge on NetRechargeActivity. Without a campus, asking for the
 * balance only shows a toast. The campus is chosen on NetChoiseCampusActivity and its result is
 * delivered back by hand. With an account entered, the balance screen opens. An amount over the
 * limit is refused, and a valid amount starts the pay centre with an order for that amount and the
 * campus network centre as seller.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.net_recharge.NetBalanceActivity;
import com.ixnenor.boags.ui.net_recharge.NetChoiseCampusActivity;
import com.ixnenor.boags.ui.net_recharge.NetRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Flow;

/** Broadband recharge: campus choice, balance, order, then the pay centre with that order. */
@RunWith(RobolectricTestRunner.class)
public class PayNetRechargeTest {

	@Test
	public void campusBalanceOrderAndPay() throws Exception {
		// Only the login matters here: the recharge does not use the returned user's cards or
		// password.
		PayLogin.fresh();
		NetRechargeActivity net = Robolectric.buildActivity(NetRechargeActivity.class).setup().get();
		// without a campus nothing is asked of the server
		net.findViewById(R.id.btn_net_balance).performClick();
		// Checked straight after the click, with no wait, because this check happens before any
		// server request.
		assertEquals(net.getString(R.string.net_choose_campus), ShadowToast.getTextOfLatestToast());

		// The screen loads its campus list behind a dialog, and the campus field is tapped only
		// after that dialog closes.
		Flow.until("the campus list", () -> !ShadowDialog.getLatestDialog().isShowing());
		net.findViewById(R.id.tv_net_campus).performClick();
		Intent ask = shadowOf(net).getNextStartedActivity();
		NetChoiseCampusActivity choose = Robolectric.buildActivity(NetChoiseCampusActivity.class, ask).setup().get();
		ListView lv = choose.findViewById(R.id.choise_campus_lv);
		shadowOf(lv).populateItems();
		// Position 1 is expected to be the campus whose name is asserted below. The choosing
		// screen sets result code 1000, which the next lines deliver back to the recharge screen
		// by hand.
		shadowOf(lv).performItemClick(1);
		assertEquals(1000, shadowOf(choose).getResultCode());
		shadowOf(net).receiveResult(ask, 1000, shadowOf(choose).getResultIntent());
		assertEquals("西校区", ((TextView) net.findViewById(R.id.tv_net_campus)).getText().toString());
		// Clears the record of started activities, so the campus request started above is not
		// mistaken later for the balance screen or the pay centre.
		Flow.forgetStarted();

		((EditText) net.findViewById(R.id.et_net_account)).setText("net2016");
		net.findViewById(R.id.btn_net_balance).performClick();
		NetBalanceActivity balance = Flow.next(net, NetBalanceActivity.class);
		assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());

		((EditText) net.findViewById(R.id.et_net_amount)).setText("600");
		net.findViewById(R.id.btn_net_pay).performClick();
		// 600 is above the 500 upper bound in the toast's message, so no order is made and nothing
		// is started.
		Flow.until("the amount limit", () -> "充值金额须在0.01至500元之间".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(net).getNextStartedActivity());

		((EditText) net.findViewById(R.id.et_net_amount)).setText("50");
		net.findViewById(R.id.btn_net_pay).performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(net).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		// The amount typed as 50 reaches the pay centre formatted to two decimals.
		assertEquals("50.00", order.getPay_amount());
		// The seller is the chosen campus's network centre, which shows that the campus choice
		// reached the order.
		assertEquals("西校区网络中心", order.getSeller_name());
	}
}
