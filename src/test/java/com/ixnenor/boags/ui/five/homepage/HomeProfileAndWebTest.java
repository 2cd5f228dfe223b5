/*
 * Robolectric tests that start from the home screen and check the profile screen, a business web
 * page with its JavaScript bridge, and the shared-page screen with its QR code. Each home test
 * builds a user through HomeFlow, opens FiveMainActivity, takes the screen it started with
 * Flow.next, and polls with Flow.until for values that are not there at once. WebView behaviour is
 * driven through Robolectric's WebView shadow: its client is given addresses, and its bridge
 * methods are called by reflection.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.Web;
import com.ixnenor.boags.newxifu.individual.IndividualCenterActivity;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.zxing.CaptureActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AccountApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** The profile screen, a business web page with its bridge (decode, student number bound), scan link and no other site's pages, and sharing a page with its QR code. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileAndWebTest {

	/**
	 * Flow.settle runs after every test, whatever the outcome.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Test
	public void profileShowsTheUserAndTheirCounts() throws Exception {
		StartApi.User u = HomeFlow.user();
		// One card is added before the home opens, so the profile's card count is expected to read
		// "1".
		PayApi.addCard(u, "6222021234567890");
		FiveMainActivity home = HomeFlow.home(u);
		home.findViewById(R.id.home_page_user_avater).performClick();
		IndividualCenterActivity profile = Flow.next(home, IndividualCenterActivity.class);
		assertEquals("李四", ((TextView) profile.findViewById(R.id.individual_name_tv)).getText().toString());
		// The count is polled, whereas the name is asserted as soon as the screen opens.
		Flow.until("the card count", () -> "1".equals(((TextView) profile.findViewById(R.id.individual_bank_card_count_tv)).getText().toString()));
	}

	@Test
	public void businessPageLoadsWithItsBridgeAndScanLink() throws Exception {
		StartApi.User u = HomeFlow.user();
		FiveMainActivity home = HomeFlow.home(u);
		// Project "11" is opened through NewBizBase itself rather than a home tile; it is expected
		// to load tuition.html in a WebBizActivity.
		new com.ixnenor.boags.newxifu.NewBizBase().gotoProjectByById(home, "11");
		WebBizActivity page = Flow.next(home, WebBizActivity.class);
		WebView web = (WebView) page.findViewById(R.id.wv_content);
		Flow.until("the page", () -> (Config.BASE_URL + "/static/h5/tuition.html").equals(shadowOf(web).getLastLoadedUrl()));
		// The page's client is offered another site's address; the check below shows it did not
		// replace the loaded page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/news.html"); // a link to another site
		assertEquals(Config.BASE_URL + "/static/h5/tuition.html", shadowOf(web).getLastLoadedUrl()); // is not loaded with the bridge
		// The bridge is registered on the WebView under the name "client"; its methods are looked
		// up by name and made accessible before they are invoked.
		Object bridge = shadowOf(web).getJavascriptInterface("client");
		Method decode = bridge.getClass().getMethod("tdtc_decode", String.class);
		decode.setAccessible(true);
		// Decoding this input through the bridge must return an empty string.
		assertEquals("", decode.invoke(bridge, "c2lnbg=="));
		// The student number is enrolled before bindStumpSuccess is called, so the refreshed
		// profile saved in the "datas" preferences is expected to contain 2016001.
		AccountApi.enrol(u, "1001", "2016001", "56.80"); // the student number the page bound
		Method bound = bridge.getClass().getMethod("bindStumpSuccess");
		bound.setAccessible(true);
		bound.invoke(bridge);
		Flow.until("the new profile", () -> page.getSharedPreferences("datas", 0).getString("currentuser_profile", "").contains("2016001"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xifu://scan");
		assertEquals(CaptureActivity.class.getName(), HomeFlow.nextScreen(page));
	}

	@Test
	public void sharedPageShowsItsQrCode() throws Exception {
		// The Web screen is built directly with a "url" extra instead of being reached from the
		// home.
		Web web = Robolectric.buildActivity(Web.class, new Intent().putExtra("url", Config.BASE_URL + "/static/h5/news.html")).setup().get();
		WebView view = (WebView) web.findViewById(R.id.traineeWebId);
		// The address "ssssss" is expected to raise an alert; pressing its positive button must
		// make the QR layout visible.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ssssss");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Flow.until("the page's QR code", () -> web.findViewById(R.id.qr_layout).getVisibility() == View.VISIBLE);
	}
}
