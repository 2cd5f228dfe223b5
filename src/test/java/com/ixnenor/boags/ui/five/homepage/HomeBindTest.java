/*
 * Checks the binding pages against the server without running their web content. submit and read
 * post a page's form over HttpURLConnection, with the cookie the screen set for the WebView's
 * loaded page. The tests then call the WebViewClient's shouldOverrideUrlLoading with the link the
 * page's script would load, which moves the screen on. dialog waits for an alert whose message
 * contains a given text.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.ui.VeinBindActivity;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.ui.vein.VeinInfoActivity;
import com.ixnenor.boags.ui.vein.VeinOrderListActivity;
import com.ixnenor.boags.utils.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HomeApi;
import standin.StartApi;
import testsupport.Flow;

/** The binding pages: a student number bound on its page opens the waiting business; vein binding offered by the pay code ends on vein info. */
@RunWith(RobolectricTestRunner.class)
public class HomeBindTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/** Submits the loaded page's form as its script does, with the cookie the screen set for the page, and returns the answer. */
	public static JSONObject submit(WebView web, String action, String form) throws Exception {
		// Posts to Config.BASE_URL plus the action and parses the response body as JSON.
		return new JSONObject(read(web, Config.BASE_URL + action, form));
	}

	/** Reads the url with the cookie the screen set for its loaded page, posting the form unless it is null (null url: the page itself). */
	public static String read(WebView web, String url, String form) throws Exception {
		// The cookie is looked up for the page's own URL, so every call carries the session of
		// that page, even when it goes to another URL.
		String page = shadowOf(web).getLastLoadedUrl();
		HttpURLConnection c = (HttpURLConnection) new URL(url == null ? page : url).openConnection();
		c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(page));
		// With a null form, the request stays a plain GET. Otherwise setDoOutput turns it into a
		// POST of the UTF-8 form body.
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		// The whole body is decoded as UTF-8. An error status makes getInputStream throw, which
		// fails the test.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Submits a form of the loaded page and follows the pay-centre link its script goes on to with the order answered. */
	public static void payCentreLink(WebView web, String action, String form) throws Exception {
		JSONObject order = submit(web, action, form).getJSONObject("data");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"xifu://paycenter" + new JSONObject().put("order_no", order.get("order_no")).put("biz_no", order.get("biz_no")));
	}

	/**
	 * Polls until the latest alert's message contains the text, so an earlier dialog with other
	 * text is not returned.
	 */
	static AlertDialog dialog(String text) throws Exception {
		Flow.until("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void studentNumberBoundOnItsPageOpensTheWaitingBusiness() throws Exception {
		// A user with no student number bound, so drawer item 11 asks for one.
		StartApi.User u = HomeFlow.user(null);
		FiveMainActivity home = HomeFlow.home(u);
		ListView drawer = (ListView) home.findViewById(R.id.lm_nav_menu_list_view);
		Flow.until("the drawer", () -> drawer.getAdapter().getCount() > 0);
		HomeRoutingTest.tap(drawer, "11");
		// The prompt's positive button leads to the student-number binding page.
		dialog("学号").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		YKTBindActivity bind = Flow.next(home, YKTBindActivity.class);
		WebView web = (WebView) bind.findViewById(R.id.webkit_content);
		assertEquals(Config.BASE_URL + Config.bind_sid_relative_rl, shadowOf(web).getLastLoadedUrl());
		// Binding 2016002 with the name 张三 must be refused with 100005, and with 李四 it must
		// succeed with 000000.
		assertEquals("100005", submit(web, "/ykt_biz/external/v1/bind_stuempno", "stuempno=2016002&real_name=张三").getString("retcode"));
		assertEquals("000000", submit(web, "/ykt_biz/external/v1/bind_stuempno", "stuempno=2016002&real_name=李四").getString("retcode"));
		// The success link must make the screen refresh the stored profile so that it holds the
		// student number, and then open business page tuition.html.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xifu://bindStumpSuccess");
		Flow.until("the new profile", () -> bind.getSharedPreferences("datas", 0).getString("currentuser_profile", "").contains("2016002"));
		WebBizActivity page = Flow.next(bind, WebBizActivity.class);
		assertEquals(Config.BASE_URL + "/static/h5/tuition.html", page.getIntent().getStringExtra("url"));
	}

	@Test
	public void veinBoundFromThePayCodeOfferEndsOnVeinInfo() throws Exception {
		StartApi.User u = HomeFlow.user();
		FiveMainActivity home = HomeFlow.home(u);
		home.findViewById(R.id.home_page_qr_code_pay).performClick();
		// Tapping the pay code brings a dialog mentioning 静脉, and its negative button opens vein
		// binding.
		dialog("静脉").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		VeinBindActivity bind = Flow.next(home, VeinBindActivity.class);
		WebView web = (WebView) bind.findViewById(R.id.wv_content);
		assertEquals(Config.BASE_URL + Config.bind_vein_relative_rl, shadowOf(web).getLastLoadedUrl());
		assertEquals("000000", submit(web, "/member_card_server/external/v1/bind_vein", "stuempno=2016002").getString("retcode"));
		// Loading the bind page with success=1 must open vein info with the user type 学生 and
		// finish the bind screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Config.BASE_URL + Config.bind_vein_relative_rl + "?success=1");
		VeinInfoActivity info = Flow.next(bind, VeinInfoActivity.class);
		assertEquals("学生", info.getIntent().getStringExtra("user_type_name"));
		assertTrue(bind.isFinishing());
	}

	@Test
	public void businessPageBindingLinkOpensVeinInfoOnceBound() throws Exception {
		StartApi.User u = HomeFlow.user();
		// The vein is bound before login, so the business page's success link leads straight to
		// vein info.
		HomeApi.bindVein(u);
		FiveMainActivity home = HomeFlow.home(u);
		// Opens business 11 directly through NewBizBase rather than from the home list.
		new NewBizBase().gotoProjectByById(home, "11");
		WebBizActivity page = Flow.next(home, WebBizActivity.class);
		WebView web = (WebView) page.findViewById(R.id.wv_content);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Config.BASE_URL + "/static/h5/tuition.html?success=1");
		VeinInfoActivity info = Flow.next(page, VeinInfoActivity.class);
		// The records link is reached by position: the title bar's third child, then that child's
		// first child.
		TextView records = (TextView) ((ViewGroup) ((ViewGroup) info.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0);
		assertEquals("订单", records.getText().toString()); // the records link a student's vein info offers
		records.performClick();
		Flow.next(info, VeinOrderListActivity.class);
		// The business page must have finished once vein info is shown.
		assertTrue(page.isFinishing());
	}
}
