/*
 * Drives the school-fee flows end to end through the app's screens under Robolectric, with
 * accounts and payments set up and checked through AccountApi, PayApi and StartApi. login enrols a
 * user with a student number, signs in, finds the home-list entry whose biz id is "11", opens its
 * web page and returns the WebBizActivity that the tests build on. open builds the fee-project
 * list and clicks one row to reach its detail screen. Each test carries a project from the list,
 * the web page or the guide towards the pay centre, and the batch test pays in two parts against
 * what is left. Flow.settle runs after every test.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.five.homepage.HomeBindTest;
import com.ixnenor.boags.ui.schoolpay.SchoolPayBatchDetailActivity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayChoiceDetailActivity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayGuideActivity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayListActivity;
import com.ixnenor.boags.utils.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountApi;
import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** School fees: 学费缴纳's page, where a project is ordered and then paid in the pay centre; the fee projects, one chosen and ordered, then the pay centre with that order; a batch paid in parts; the guide. */
@RunWith(RobolectricTestRunner.class)
public class PaySchoolFeesTest {

	/**
	 * Ends every test with Flow.settle, so work one test started is not left running into the
	 * next.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/** The fee project list, opened on the given project. */
	static <T extends android.app.Activity> T open(int position, Class<T> detail) throws Exception {
		// Builds a new list screen on each call, so a second call, as in the batch test, reads the
		// projects as the service reports them after a payment.
		SchoolPayListActivity list = Robolectric.buildActivity(SchoolPayListActivity.class).setup().get();
		ListView lv = list.findViewById(R.id.lv_school_pay);
		// Four projects must be listed before any click; the tests use position 2 for the single
		// project and position 3 for the batch.
		Flow.until("the fee projects", () -> lv.getAdapter().getCount() == 4);
		shadowOf(lv).performItemClick(position);
		// The caller's detail class must match the kind of project at that position, since the
		// started screen is expected to be of that class.
		return Flow.next(list, detail);
	}

	/** A user with a student number logged in, who opens 学费缴纳 on the home: the fee page loads and the app keeps its session. */
	static WebBizActivity login() throws Exception {
		StartApi.User u = PayLogin.user();
		AccountApi.enrol(u, "1001", "2016001", "0.00"); // 张三 of the demo school
		PayLogin.as(u.mobile, "pw1234");
		FiveMainActivity home = Robolectric.buildActivity(FiveMainActivity.class).setup().visible().get();
		ListView list = home.findViewById(R.id.home_page_message_lv);
		// A one-element array holds the found row so the lambda can write it; -1 means not found
		// yet.
		int[] fees = { -1 };
		Flow.until("学费缴纳 on the home", () -> {
			for (int i = 0; i < list.getCount(); i++)
				if (list.getItemAtPosition(i) instanceof ConfigActivityEntity && "11".equals(((ConfigActivityEntity) list.getItemAtPosition(i)).getBiz_id())) fees[0] = i;
			// The loop scans every row, so if the entry appears twice the last matching index is
			// the one clicked.
			return fees[0] >= 0;
		});
		// The click goes through the ListView itself, with the index as both position and id, so
		// the home screen's item listener runs as it would for a tap.
		list.performItemClick(null, fees[0], fees[0]);
		WebBizActivity screen = Flow.next(home, WebBizActivity.class);
		WebView page = screen.findViewById(R.id.wv_content);
		// The WebView must have been given a URL before the finished callback can be handed that
		// same URL.
		Flow.until("the fee page", () -> shadowOf(page).getLastLoadedUrl() != null);
		// The shadow WebView renders nothing, so the page-finished callback is fired by hand for
		// the activity's own finish handling to run.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		return screen;
	}

	@Test
	public void feePageOrdersAProjectPaidInThePayCentre() throws Exception {
		WebBizActivity page = login();
		WebView web = page.findViewById(R.id.wv_content);
		// Before any payment the page shows the 350.50 project as unpaid; the last check reads the
		// same row once the order is paid.
		assertTrue(HomeBindTest.read(web, null, null).contains("<p>教材费 350.50元 未缴纳</p>"));
		// Ordering F4 with an empty amount must come back with the amount-error message in retmsg.
		assertEquals("请输入正确的金额", HomeBindTest.submit(web, "/school/business/app/platform/fee/create_order.action", "fees_prj_key=F4&amount=").getString("retmsg"));
		HomeBindTest.payCentreLink(web, "/school/business/app/platform/fee/create_order.action", "fees_prj_key=F3&amount=350.50");
		// PayAsUserTest.pay confirms the shown pay centre with the pay password and returns the
		// result intent, whose oder_no extra names the order checked next.
		Intent result = PayAsUserTest.pay(PayAsUserTest.shown(page, PayCenterActivity.class), "￥350.50", "654321");
		Flow.until("the order paid", () -> PayApi.SUCCESS.equals(PayApi.order(result.getStringExtra("oder_no")).status));
		assertTrue(HomeBindTest.read(web, null, null).contains("<p>教材费 350.50元 已缴纳</p>"));
	}

	@Test
	public void chooseProjectOrderAndPay() throws Exception {
		login();
		SchoolPayListActivity list = Robolectric.buildActivity(SchoolPayListActivity.class).setup().get();
		ListView lv = list.findViewById(R.id.lv_school_pay);
		Flow.until("the fee projects", () -> lv.getAdapter().getCount() == 4);
		// populateItems lays the rows out so that getChildAt(2) exists for the status check.
		shadowOf(lv).populateItems();
		assertEquals("未缴纳", ((TextView) lv.getChildAt(2).findViewById(R.id.status)).getText().toString());
		shadowOf(lv).performItemClick(2);
		SchoolPayChoiceDetailActivity detail = Flow.next(list, SchoolPayChoiceDetailActivity.class);
		assertEquals("教材费", ((TextView) detail.findViewById(R.id.tv_prj_name)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		Intent[] pay = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the intent is kept inside the
		// condition rather than read again afterwards.
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		// The detail screen hands the order over as the serializable baseEntity extra, and its
		// amount and goods name must arrive unchanged.
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("350.50", order.getPay_amount());
		assertEquals("教材费", order.getGoods_name());
		// The pay centre is built from that same intent, so the amount it shows comes only from
		// the passed order.
		PayCenterActivity centre = Robolectric.buildActivity(PayCenterActivity.class, pay[0]).setup().get();
		Flow.until("the amount to pay", () -> "￥350.50".equals(((TextView) centre.findViewById(R.id.tv_money)).getText().toString()));
	}

	@Test
	public void guideAsksToBindTheStudentNumberFirst() throws Exception {
		// A fresh user has no student number bound, which is what makes the guide ask for binding
		// first.
		StartApi.User u = PayLogin.fresh();
		Intent web = new Intent().putExtra("root_url", Config.BASE_URL).putExtra("url", "/static/web_app/schoolpay/index.html");
		SchoolPayGuideActivity guide = Robolectric.buildActivity(SchoolPayGuideActivity.class, web).setup().get();
		guide.findViewById(R.id.bt_access_schoolpay_center).performClick();
		// With nothing bound, the entry button opens a dialog, and its positive button leads to
		// the binding screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		YKTBindActivity bind = Flow.next(guide, YKTBindActivity.class);
		assertEquals(101, bind.getIntent().getIntExtra("from", 0));

		AccountApi.enrol(u, "1001", "2016001", "0.00"); // the student number bound, the binding page reports it
		android.webkit.WebView form = bind.findViewById(R.id.webkit_content);
		// The binding page reports success by loading this custom-scheme URL, so calling the
		// client's shouldOverrideUrlLoading with it lets the app react as it would to the page.
		shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "xifu://bindStumpSuccess");
		// The refreshed profile is saved in the datas preferences under currentuser_profile, and
		// it must now contain the student number.
		Flow.until("the new profile", () -> bind.getSharedPreferences("datas", 0).getString("currentuser_profile", "").contains("2016001"));
		// A second guide screen is built from the same intent so that it reads the updated
		// profile; the first one is not reused.
		SchoolPayGuideActivity bound = Robolectric.buildActivity(SchoolPayGuideActivity.class, web).setup().get();
		bound.findViewById(R.id.bt_access_schoolpay_center).performClick();
		Intent page = shadowOf(bound).getNextStartedActivity();
		assertEquals(WebBizActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("/static/web_app/schoolpay/index.html", page.getStringExtra("url"));
	}

	/** Types an amount into the batch's amount dialog and confirms it. */
	static void payPart(SchoolPayBatchDetailActivity batch, String amount) {
		// Assumes the pay button opens an AlertDialog with an EditText whose id is value; the
		// amount is judged by the batch screen only after the positive button is pressed.
		batch.findViewById(R.id.btn_pay).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ask.findViewById(R.id.value)).setText(amount);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void batchPaidInPartsUpToWhatIsLeft() throws Exception {
		login();
		SchoolPayBatchDetailActivity batch = open(3, SchoolPayBatchDetailActivity.class);
		// The batch lists three child items.
		assertEquals(3, ((LinearLayout) batch.findViewById(R.id.ll_child_item)).getChildCount());
		payPart(batch, "260.10");
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(batch).getNextStartedActivity()) != null);
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("260.10", order.getPay_amount());
		assertEquals("2016学年代收费", order.getGoods_name());
		// The pay centre is made visible here because PayAsUserTest.pay acts on its shown views.
		PayCenterActivity centre = Robolectric.buildActivity(PayCenterActivity.class, pay[0]).setup().visible().get();
		PayAsUserTest.pay(centre, "￥260.10", "654321");
		// The part payment counts only once PayApi reports this order as SUCCESS, and the second
		// visit depends on that.
		Flow.until("the part paid", () -> PayApi.SUCCESS.equals(PayApi.order(order.getOrder_no()).status));

		// what is left of the batch (500.00 - 260.10, exactly), no more than that, and all of it
		SchoolPayBatchDetailActivity again = open(3, SchoolPayBatchDetailActivity.class);
		assertEquals("未缴清", ((TextView) again.findViewById(R.id.tv_status)).getText().toString());
		// 500.00 - 260.10 leaves 239.90, and this field shows it without the trailing zero, as
		// 239.9.
		assertEquals("239.9", ((TextView) again.findViewById(R.id.tv_amount)).getText().toString());
		payPart(again, "350");
		// Flow is advanced by 10 before the toast is read, because the refusal has no condition to
		// wait on.
		Flow.advance(10);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("缴费金额超过待缴金额"));
		// A 350 request exceeds the 239.9 left, so no pay centre is started.
		assertNull(shadowOf(again).getNextStartedActivity());
		payPart(again, "239.9");
		Flow.until("the pay centre for the rest", () -> (pay[0] = shadowOf(again).getNextStartedActivity()) != null);
		// Typing 239.9, exactly what is left, is accepted, and the order carries it as 239.90.
		assertEquals("239.90", ((PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity")).getPay_amount());
	}
}
