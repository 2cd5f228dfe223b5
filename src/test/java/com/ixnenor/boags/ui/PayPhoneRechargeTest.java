/*
 * Drives the phone credit screens under Robolectric. One test covers the operator looked up from
 * the typed number, the amount tiles and prices, and the order passed to PayCenterActivity as a
 * serialized entity. That order is paid through PayAsUserTest.pay, and the test then checks that
 * only the paid order is listed in the history. Another test leaves the screen before the amounts
 * answer and expects no toast. The last test switches to the data plan page and checks that a tap
 * while a new number's plans load orders nothing. Every test begins with PayLogin.fresh.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.phone_recharge.PhoneRechargeAccountActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment_activity.PhonePayMainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.PayApi;
import testsupport.Flow;

/** Phone credit: operator of the number, amounts and prices (also when the user leaves before they come), the order in the pay centre, the history. */
@RunWith(RobolectricTestRunner.class)
public class PayPhoneRechargeTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Test
	public void operatorAmountOrderAndHistory() throws Exception {
		PayLogin.fresh();
		PhonePayMainFragmentActivity main = Robolectric.buildActivity(PhonePayMainFragmentActivity.class).setup().visible().get();
		// The input lives in a fragment, so it only exists some time after setup.
		Flow.until("the credit page", () -> main.findViewById(R.id.mobile_input) != null);
		View tile = main.findViewById(R.id.phone_fare_fifty);
		Flow.until("the amounts", () -> tile.getVisibility() == View.VISIBLE);
		// The tile shows the discounted price, the same amount the order must carry below.
		assertEquals("49.90", ((TextView) main.findViewById(R.id.phone_fare_fifty_txt_price_discount)).getText().toString());

		// a number that is no mobile number leaves the amounts shut
		((EditText) main.findViewById(R.id.mobile_input)).setText("1381234");
		tile.performClick();
		// The sleep and the looper advance give any delayed start a chance to happen, so the null
		// that follows means nothing was started.
		Thread.sleep(300);
		Flow.advance(10);
		assertNull(shadowOf(main).getNextStartedActivity());
		TextView operator = main.findViewById(R.id.phone_user);

		((EditText) main.findViewById(R.id.mobile_input)).setText("13812345678");
		// The operator name only appears once a full eleven-digit number is typed.
		Flow.until("the operator", () -> operator.getText().toString().startsWith("中国移动"));
		tile.performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(PayCenterActivity.class.getName(), pay[0].getComponent().getClassName());
		// The order travels as the serializable extra "baseEntity"; its amount must match the
		// tile's discounted price.
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("49.90", order.getPay_amount());
		assertEquals("中国移动", order.getSeller_name());

		PayAsUserTest.pay(Robolectric.buildActivity(PayCenterActivity.class, pay[0]).setup().visible().get(), "￥49.90", "654321");
		// The order is looked up again by its number until its status reads SUCCESS.
		Flow.until("the order paid", () -> PayApi.SUCCESS.equals(PayApi.order(order.getOrder_no()).status));
		tile.performClick(); // a second order, left unpaid: no recharge, so not in the history
		Flow.until("the second order", () -> shadowOf(main).getNextStartedActivity() != null);
		main.findViewById(R.id.phonepay_mai_recharge_record).performClick();
		PhoneRechargeAccountActivity history = Flow.next(main, PhoneRechargeAccountActivity.class);
		ListView records = history.findViewById(R.id.list_phone_record);
		Flow.until("the recharge history", () -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
		// One record only, although two orders were made, because the second was never paid.
		assertEquals(1, records.getAdapter().getCount());
		// The list has no child views until its items are populated, so getChildAt would return
		// nothing before this.
		shadowOf(records).populateItems();
		assertTrue(((TextView) records.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().contains("13812345678"));
		assertEquals("充值成功", ((TextView) records.getChildAt(0).findViewById(R.id.tv_recharge_status)).getText().toString());
	}

	@Test
	public void amountsAnsweredAfterTheScreenIsLeftAreDropped() throws Exception {
		PayLogin.fresh();
		ActivityController<PhonePayMainFragmentActivity> screen = Robolectric.buildActivity(PhonePayMainFragmentActivity.class).create();
		// Registered before the fragments are attached, so the callback sees the view that
		// triggers the amount request.
		screen.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) { // the amounts are asked for
				// Posting delays the teardown until the current lifecycle step has finished; the
				// isDestroyed guard stops a second fragment view from destroying the screen twice.
				new Handler(Looper.getMainLooper()).post(() -> {
					if (!screen.get().isDestroyed()) screen.pause().stop().destroy(); // the user leaves before they come
				});
			}
		}, false);
		screen.start().postCreate(null).resume().visible();
		Flow.settle();
		// An answer arriving after the screen is gone must not surface as a toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void dataPlanOfANewNumberOrderedOnceItsPlansAreIn() throws Exception {
		PayLogin.fresh();
		PhonePayMainFragmentActivity main = Robolectric.buildActivity(PhonePayMainFragmentActivity.class).setup().visible().get();
		((android.support.v4.view.ViewPager) main.findViewById(R.id.phonepay_main_vpage)).setCurrentItem(1);
		View plan = main.findViewById(R.id.wallet_phone_recharge_flow_price_re_2);
		Flow.until("the data plans", () -> plan != null && plan.getVisibility() == View.VISIBLE);
		// Kept to notice, by reference, when the plans for the new number replace the current
		// ones.
		Object before = plan.getTag();
		// a tap while the new number's plans are still on their way orders nothing
		((EditText) main.findViewById(R.id.header_phone_edt)).setText("13312345678");
		plan.performClick();
		Flow.until("the new number's plans", () -> plan.getTag() != before);
		Flow.advance(10);
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// The plans for the new number are in now, so this tap orders.
		plan.performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("9.98", order.getPay_amount());
		// The goods name joins the number and the plan with a space.
		assertEquals("13312345678 流量充值100M", order.getGoods_name());
		assertEquals("中国电信", order.getSeller_name());
	}
}
