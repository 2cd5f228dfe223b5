/*
 * Tests each web-page screen by building it with the extras its callers pass and reading the
 * shadow WebView's last loaded URL. Pages that load late, after a tab switch or a redirect, are
 * awaited with Flow.until. Links are exercised through the WebViewClient, and page-to-app calls
 * through the JavaScript interface registered as "client", which the bridge helper invokes by
 * reflection. The coupon test runs a full round trip: the pay centre opens the coupon page, the
 * page reads the amount and hands back a coupon, and the result is fed back to the pay centre to
 * check the discounted total.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.ui.Activities_Activity;
import com.ixnenor.boags.ui.All_Biz_Activity;
import com.ixnenor.boags.ui.BannerWebViewActivity;
import com.ixnenor.boags.ui.ExplainActivity;
import com.ixnenor.boags.ui.LoginActivity;
import com.ixnenor.boags.ui.PayCenterActivity;
import com.ixnenor.boags.ui.ProtocolActivity;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.WebCouponActivity;
import com.ixnenor.boags.utils.Config;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** The web-page screens: banner, activity, all-businesses, explain, protocol and coupon pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebPagesTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Calls the first declared method of the "client" JavaScript interface whose name matches, the
	 * way page script would. Overloads are not told apart, and the declared-method order is
	 * unspecified. setAccessible lets the call reach a non-public class. A name that is not found
	 * fails the test.
	 */
	static Object bridge(WebView web, String method, Object... args) throws Exception {
		Object client = shadowOf(web).getJavascriptInterface("client");
		for (Method m : client.getClass().getDeclaredMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				return m.invoke(client, args);
			}
		}
		throw new AssertionError("no bridge call " + method);
	}

	@Test
	public void bannerPageLinkOpensTheElectricityBusiness() throws Exception {
		HomeFlow.home(HomeFlow.user());
		String url = Config.BASE_URL + "/static/h5/news.html";
		// BannerWebViewActivity takes its page from the "url" extra and is expected to load it
		// unchanged.
		BannerWebViewActivity banner = Robolectric.buildActivity(BannerWebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
		WebView web = (WebView) banner.findViewById(R.id.wv_webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xifu://home_electric_charge"));
		WebBizActivity page = Flow.next(banner, WebBizActivity.class);
		WebView pageWeb = (WebView) page.findViewById(R.id.wv_content);
		// The business page loads its URL after start-up, so the electricity page is awaited, not
		// asserted at once.
		Flow.until("the electricity page", () -> (Config.BASE_URL + "/static/h5/electricity.html").equals(shadowOf(pageWeb).getLastLoadedUrl()));
	}

	@Test
	public void activityPageLoadsAndCloses() throws Exception {
		HomeFlow.home(HomeFlow.user());
		String url = Config.BASE_URL + "/static/h5/activity.html";
		Activities_Activity page = Robolectric.buildActivity(Activities_Activity.class, new Intent().putExtra("url", url)).setup().get();
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
		page.findViewById(R.id.title_bar_eixt).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void allBusinessesRefusesAClosedOneAndOpensAnOpenOne() throws Exception {
		HomeFlow.home(HomeFlow.user());
		ArrayList<ConfigActivityEntity> list = new ArrayList<>();
		// Two businesses, each named after its id: 12 is expected to be refused and 5 to open.
		for (String id : new String[] { "12", "5" }) {
			ConfigActivityEntity e = new ConfigActivityEntity();
			e.setBiz_id(id);
			e.setBiz_name(id);
			list.add(e);
		}
		All_Biz_Activity all = Robolectric.buildActivity(All_Biz_Activity.class, new Intent().putExtra("list", list)).setup().get();
		GridView grid = (GridView) all.findViewById(R.id.allbizGV);
		assertEquals(2, grid.getAdapter().getCount());
		// The grid's click listener is called for position 0 with no view; the refusal arrives as
		// a toast, so it is polled.
		grid.performItemClick(null, 0, 0);
		Flow.until("the refusal", () -> "暂未开放".equals(ShadowToast.getTextOfLatestToast()));
		grid.performItemClick(null, 1, 1);
		// An open business goes to WebBizActivity, checked against the screen name
		// HomeFlow.nextScreen reports for the grid's activity.
		assertEquals(WebBizActivity.class.getName(), HomeFlow.nextScreen(all));
	}

	@Test
	public void explainTabsLoadTheSchoolsPages() throws Exception {
		HomeFlow.home(HomeFlow.user());
		// The school id picks the folder: "1001" gives school_1001 under the schools path.
		ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class, new Intent().putExtra("school_id", "1001")).setup().get();
		String school = Config.BASE_URL + "/static/xifu_files/schools/school_1001/";
		assertEquals(school + "shiyongshuoming.html", shadowOf((WebView) explain.findViewById(R.id.web_exp_one)).getLastLoadedUrl());
		// Only the first tab loads at start; the second tab's WebView loads its page once the tab
		// is selected, hence the wait.
		explain.findViewById(R.id.rb_btn_two).performClick();
		Flow.until("the second tab's page",
				() -> (school + "chongzhixiane.html").equals(shadowOf((WebView) explain.findViewById(R.id.web_exp_two)).getLastLoadedUrl()));
	}

	@Test
	public void loginProtocolLinkShowsTheUserProtocol() throws Exception {
		// Only the server is started and no one logs in, because the protocol link is on the login
		// screen itself.
		Flow.server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_use_protocol).performClick();
		ProtocolActivity protocol = Flow.next(login, ProtocolActivity.class);
		assertEquals(protocol.getString(R.string.title_xifu_protocol), ((TextView) protocol.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("file:///android_asset/xifu_protocol.htm", shadowOf((WebView) protocol.findViewById(R.id.webView1)).getLastLoadedUrl());
		// Opening the asset throws if xifu_protocol.htm is absent from the app's assets, so the
		// loaded URL points at a real file.
		protocol.getAssets().open("xifu_protocol.htm").close();
	}

	@Test
	public void couponPageHandsItsChosenCouponToThePayCentre() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeFlow.home(u);
		// Coupon C1 takes 5.00 off from a 100.00 minimum; the 350.50 order below is over that
		// minimum.
		PayApi.addCoupon(u, "C1", "满100减5元", "5.00", "100.00");
		PayApi.Order o = PayApi.newOrder(u, PayApi.BIZ_SCHOOL, "教材费", "第一大学", new BigDecimal("350.50"));
		Intent toPay = new Intent().putExtra("biz_no", o.bizNo).putExtra("order_no", o.orderNo);
		PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class, toPay).setup().get();
		TextView coupon = (TextView) pay.findViewById(R.id.tv_coupon);
		// The coupon row stays disabled until the pay centre has loaded the order, so it is
		// awaited before the tap.
		Flow.until("the coupon row", coupon::isEnabled);
		coupon.performClick();
		WebCouponActivity page = Flow.next(pay, WebCouponActivity.class);
		WebView web = (WebView) page.findViewById(R.id.wv_content);
		assertEquals(Config.BASE_URL + "/static/web_app/test_business/cardCoupons/paycoupons.html", shadowOf(web).getLastLoadedUrl());
		// jsGetAppCouponParams returns a JSON string, and its pay_amount is the order's 350.50
		// with two decimals.
		JSONObject params = new JSONObject((String) bridge(web, "jsGetAppCouponParams"));
		assertEquals("350.50", params.getString("pay_amount"));
		// Handing a coupon back is expected to finish the page with RESULT_OK at once.
		bridge(web, "jsGiveCouponParamsToApp", new JSONObject().put("coupon_no", "C1").put("discount_amount", "5.00").toString());
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// Results do not pass between activities built separately, so the page's result intent is
		// given to the pay centre by hand.
		shadowOf(pay).receiveResult(page.getIntent(), Activity.RESULT_OK, shadowOf(page).getResultIntent());
		// The discount line shows the 5.00 taken off; the total is 350.50 − 5.00 = 345.50.
		assertEquals("已减免￥5.00", coupon.getText().toString());
		assertEquals("￥345.50", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
	}
}
