package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.BiMainActivity;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.newxifu.individual.BizTools;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.ui.driving.CarHomeActivity;
import com.ixnenor.boags.ui.loan.LoanCreditLineTest;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewApplyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewCerActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;
import com.ixnenor.boags.ui.net_recharge.NetRechargeActivity;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment_activity.PhonePayMainFragmentActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterServiceActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterYktActivity;
import com.ixnenor.boags.ui.trainee.activity.TraineeMainActivity;
import com.ixnenor.boags.ui.withdraw.WdDepositListActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HomeApi;
import standin.StartApi;
import testsupport.Flow;

/** Opening a business from the home list and drawer: closed ones refused, a student number asked for, each page suffix to its screen, the credit line applied for. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Skips entries that are not ConfigActivityEntity, such as headers, and clicks the first entry
	 * with the business id, with position and id both set to i. If nothing matches, it throws
	 * AssertionError naming the id.
	 */
	static void tap(ListView list, String bizId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof com.ixnenor.boags.bean.ConfigActivityEntity && bizId.equals(((com.ixnenor.boags.bean.ConfigActivityEntity) o).getBiz_id())) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no item " + bizId);
	}

	@Test
	public void closedBusinessIsRefusedAndStudentNumberIsAskedFor() throws Exception {
		StartApi.User u = HomeFlow.user(null);
		FiveMainActivity home = HomeFlow.home(u);
		ListView drawer = (ListView) home.findViewById(R.id.lm_nav_menu_list_view);
		Flow.until("the drawer", () -> drawer.getAdapter().getCount() > 0);
		tap(drawer, "12");
		// Business 12 must be refused with the 暂未开放 toast.
		Flow.until("the refusal", () -> "暂未开放".equals(ShadowToast.getTextOfLatestToast()));

		// More than a second of wall-clock time passes before the next tap, because Flow.advance
		// does not move that clock. The other routing test clears BizTools.lastClickTime instead.
		Thread.sleep(1100);
		tap(drawer, "11");
		Flow.until("the bind prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("学号"));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The prompt's positive button must start the binding screen, which is checked by its
		// class name only.
		assertEquals(YKTBindActivity.class.getName(), HomeFlow.nextScreen(home));
	}

	@Test
	public void eachPageSuffixReachesItsScreen() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.addCampusNews(u, "停水通知", "明日停水");
		HomeApi.addServiceMessage(u, "缴费提醒", "请按时缴纳学费");
		FiveMainActivity home = HomeFlow.home(u);
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		// Waits until item 5 is in the home list, using HomeScreenTest.item.
		Flow.until("the home list", () -> HomeScreenTest.item(list, "5") != null);
		tap(list, "5");
		assertEquals(WebBizActivity.class.getName(), HomeFlow.nextScreen(home));
		// Each row pairs a link with the screen it must start. The last row, a plain http page,
		// must open the web business screen.
		Object[][] routes = { { "xifu://mobile_page", PhonePayMainFragmentActivity.class },
				{ "xifu://intern_page", TraineeMainActivity.class }, { "xifu://bill_center_page", OrderCenterActivity.class },
				{ "xifu://net_page", NetRechargeActivity.class }, { "xifu://wallet_page", WdDepositListActivity.class },
				{ "xifu://drive_school_page", CarHomeActivity.class }, { "xifu://school_service_center", ServiceCenterYktActivity.class },
				{ "xifu://xifu_service_center", ServiceCenterServiceActivity.class },
				{ "http://127.0.0.1/static/h5/other.html", WebBizActivity.class } };
		// BizTools' private static lastClickTime is opened by reflection and set to 0 before each
		// route. This clears the recorded last click, so no route in the loop follows a recent
		// one.
		Field lastClick = BizTools.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		for (Object[] r : routes) {
			lastClick.setLong(null, 0);
			new NewBizBase().gotoProjectByUrl(home, (String) r[0]);
			assertEquals(((Class<?>) r[1]).getName(), HomeFlow.nextScreen(home));
		}
	}

	@Test
	public void newUserAppliesForTheCreditLineFromTheHome() throws Exception {
		FiveMainActivity home = HomeFlow.home(HomeFlow.user());
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		Flow.until("the home list", () -> HomeScreenTest.item(list, "3") != null);
		// Business 3 is the credit-line entry.
		tap(list, "3"); // 信用贷款
		XihaNewApplyActivity apply = Flow.next(home, XihaNewApplyActivity.class);
		assertEquals("信用额度", ((TextView) apply.findViewById(R.id.id_titleName)).getText().toString());
		apply.findViewById(R.id.id_btn_next).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Certifies with 3 and the first-year enrolment from LoanSteps, then photographs, submits
		// and confirms the contract through LoanCreditLineTest.
		BiMainActivity bi = LoanCreditLineTest.certify(Flow.next(apply, XihaNewCerActivity.class), 3, LoanSteps.firstYearEnrolment());
		LoanCreditLineTest.photographAndSubmit(bi); // ID number, grade 本科一年级 enrolled this school year, four photos
		XihaNewPayShowActivity show = LoanCreditLineTest.confirmContract(bi);
		TextView credit = show.findViewById(R.id.main_count_id);
		// The granted line is awaited as 5,000.00, and the second amount must match it.
		Flow.until("the credit line", () -> "5,000.00".equals(credit.getText().toString()));
		assertEquals("5,000.00", ((TextView) show.findViewById(R.id.maybe_count_id)).getText().toString());
	}
}
