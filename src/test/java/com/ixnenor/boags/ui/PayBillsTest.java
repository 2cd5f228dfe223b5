/*
 * Checks the order centre against two orders made directly in PayApi: one marked paid and one left
 * open. The list's first row is a month header, and the paid recharge row shows its result text.
 * Opening the open order shows its details with a cancel button; paying starts the pay centre with
 * that order's number, and cancelling closes it in PayApi. A pay centre then opened on the closed
 * order is refused, and the status stays closed.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.bean.NewOrderInfo;
import com.ixnenor.boags.ui.ordercenter.NewOrderDetails;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Bills: the order list (a paid recharge shows its result), an order's details, paying or closing it; a closed order can't be paid any more. */
@RunWith(RobolectricTestRunner.class)
public class PayBillsTest {

	/**
	 * Builds two orders, switches to the order list and to one order's details, and finishes in a
	 * pay centre opened on the closed order.
	 */
	@Test
	public void listDetailPayOrCloseAndClosedOrderRefused() throws Exception {
		StartApi.User u = PayLogin.fresh();
		PayApi.Order paid = PayApi.newOrder(u, PayApi.BIZ_PHONE, "话费充值50元", "中国移动", new BigDecimal("49.90"));
		// The status is set on the Order object itself, so the list shows this order as paid
		// without any payment flow running.
		paid.status = PayApi.SUCCESS;
		PayApi.Order open = PayApi.newOrder(u, PayApi.BIZ_SHOP, "第一食堂消费", "第一食堂", new BigDecimal("8.00"));

		OrderCenterActivity bills = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
		ListView list = bills.findViewById(R.id.aoc_orderCenter_list);
		// At least three rows: the month header at row 0 and the two orders. rowOf finds the
		// orders, so their positions don't matter.
		Flow.until("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
		ListAdapter rows = list.getAdapter();
		TextView month = rows.getView(0, null, list).findViewById(R.id.list_item_section_text);
		// The header uses the current year and month, formatted as yyyy年MM月, because both orders
		// were created just now.
		assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), month.getText().toString());
		assertEquals("充值成功", ((TextView) rows.getView(rowOf(rows, paid), null, list).findViewById(R.id.tv_recharge_status)).getText().toString());
		shadowOf(list).performItemClick(rowOf(rows, open));
		NewOrderDetails detail = Flow.next(bills, NewOrderDetails.class);
		assertEquals("第一食堂消费", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_go_cacel).getVisibility());
		// paying it goes to the pay centre with the order as the order centre has it now
		detail.findViewById(R.id.btn_go_pay).performClick();
		// A one-element array lets the lambda store the started Intent, since lambdas may only
		// capture effectively final locals.
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals(PayCenterActivity.class.getName(), pay[0].getComponent().getClassName());
		assertEquals(open.orderNo, ((PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity")).getOrder_no());

		detail.findViewById(R.id.btn_go_cacel).performClick();
		// The positive button confirms the close. The details screen finishes once PayApi reports
		// the order closed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Flow.until("the order closed", detail::isFinishing);
		assertEquals(PayApi.CLOSED, open.status);

		// The pay centre is opened directly on the order's business and order numbers, not through
		// the details screen, so the refusal must come from the order's closed status.
		Intent i = new Intent().putExtra("biz_no", open.bizNo).putExtra("order_no", open.orderNo);
		PayCenterActivity pc = Robolectric.buildActivity(PayCenterActivity.class, i).setup().get();
		ListView ways = pc.findViewById(R.id.pay_way);
		Flow.until("the pay types", () -> ways.getAdapter().getCount() == 2);
		pc.findViewById(R.id.btn_ok_setting).performClick();
		Flow.until("the refusal", () -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
		// The refused payment must leave the order closed, not reopen or pay it.
		assertEquals(PayApi.CLOSED, open.status);
	}

	/**
	 * Returns the adapter position of the row whose NewOrderInfo has o's order number, or -1 if
	 * none does. Rows that are not NewOrderInfo, such as month headers, are skipped. For example,
	 * with a header at 0 and orders at 1 and 2, it returns 1 or 2.
	 */
	static int rowOf(ListAdapter rows, PayApi.Order o) {
		for (int i = 0; i < rows.getCount(); i++)
			if (rows.getItem(i) instanceof NewOrderInfo && o.orderNo.equals(((NewOrderInfo) rows.getItem(i)).getOrder_no())) return i;
		return -1;
	}
}
