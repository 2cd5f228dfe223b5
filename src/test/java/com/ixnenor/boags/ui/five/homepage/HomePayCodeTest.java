/*
 * Tests the offline pay code screen opened from the home. code joins the four digit groups into
 * one string. The first test checks the code's prefix, shows that a code off by one digit is not
 * matched by a merchant scan, and waits 90 seconds for a renewed code. It then scans the renewed
 * code, follows the order page the screen opens, and backs out of it. The second test picks a pay
 * way from the server's list and checks that the server keeps it and the screen shows it.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.qr.QRcodeActivity;
import com.ixnenor.boags.newxifu.qr.QRwebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.HomeApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** The offline pay code: opened from the home, drawn from the server's secret, renewed, its order page shown after a scan; its pay way chosen. */
@RunWith(RobolectricTestRunner.class)
public class HomePayCodeTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Concatenates the texts of the four code views in order to form the whole pay code.
	 */
	static String code(QRcodeActivity qr) {
		StringBuilder sb = new StringBuilder();
		for (int id : new int[] { R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4 }) sb.append(((TextView) qr.findViewById(id)).getText());
		return sb.toString();
	}

	@Test
	public void payCodeIsTheUsersRenewedAndItsScanShowsTheOrder() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.bindVein(u);
		PayApi.addCard(u, "6222021234567890");
		FiveMainActivity home = HomeFlow.home(u);
		home.findViewById(R.id.home_page_qr_code_pay).performClick();
		QRcodeActivity qr = Flow.next(home, QRcodeActivity.class);
		// Waits until at least 18 characters show, because the code appears only after it has been
		// drawn.
		Flow.until("the pay code", () -> code(qr).length() >= 18);
		String first = code(qr);
		assertTrue(first.startsWith("32"));
		// Changes only the last digit (9 becomes 8, any other digit becomes 9), so a merchant scan
		// of this near-miss code must find no user.
		String other = first.substring(0, first.length() - 1) + (first.endsWith("9") ? "8" : "9");
		assertNull(HomeApi.merchantScan(u, other, "12.50", "一食堂"));

		// After 90 seconds, the screen must show a different code, and a scan of the new code for
		// 12.50 must succeed.
		Flow.advance(90_000);
		assertNotEquals(first, code(qr));
		assertNotNull(HomeApi.merchantScan(u, code(qr), "12.50", "一食堂"));
		// Five seconds after the scan, the screen must start the order page with the amount in its
		// url.
		Flow.advance(5_000);
		Intent[] seen = new Intent[1];
		Flow.until("the order page", () -> (seen[0] = shadowOf(qr).getNextStartedActivity()) != null);
		assertTrue(seen[0].getComponent().getClassName().equals(QRwebViewActivity.class.getName()));
		assertTrue(seen[0].getStringExtra("url").contains("pay_amount=12.50"));
		QRwebViewActivity page = Robolectric.buildActivity(QRwebViewActivity.class, seen[0]).setup().get();
		// The order page must load exactly the url it was started with.
		assertEquals(seen[0].getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		page.findViewById(R.id.top_nav_bar_back).performClick();
		// Back finishes the order page with a result code of 2.
		assertEquals(2, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
	}

	@Test
	public void payWayChosenFromTheServersListIsKept() throws Exception {
		StartApi.User u = HomeFlow.user(null);
		HomeApi.bindVein(u);
		PayApi.addCard(u, "6222021234567890");
		FiveMainActivity home = HomeFlow.home(u);
		home.findViewById(R.id.home_page_qr_code_pay).performClick();
		QRcodeActivity qr = Flow.next(home, QRcodeActivity.class);
		ListView ways = (ListView) qr.findViewById(R.id.qca_pay_list_lv);
		// The pay ways arrive from the server, and three rows are expected.
		Flow.until("the pay ways", () -> ways.getAdapter() != null && ways.getAdapter().getCount() == 3);
		qr.findViewById(R.id.qca_pay_way_tv).performClick();
		assertEquals(View.VISIBLE, qr.findViewById(R.id.qca_pay_way_choice_rl).getVisibility());
		// Picking row 1 must make the server record "card" for the user and make the screen show
		// 银行卡 followed by ", ".
		ways.performItemClick(null, 1, 1);
		Flow.until("the way kept", () -> "card".equals(HomeApi.qrOf(u).payWay));
		Flow.until("the way shown", () -> "银行卡, ".equals(((TextView) qr.findViewById(R.id.qca_pay_way_text_tv)).getText().toString()));
	}
}
