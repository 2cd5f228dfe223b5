package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayChoiceDetailActivity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayListActivity;
import com.ixnenor.boags.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Flow;

/** School fees: the fee projects, one chosen and ordered, then the pay centre with that order. */
@RunWith(RobolectricTestRunner.class)
public class PaySchoolFeesTest {

	@Test
	public void chooseProjectOrderAndPay() throws Exception {
		PayLogin.fresh();
		Context app = RuntimeEnvironment.getApplication();
		// the school service's session, as its login leaves it
		app.getSharedPreferences("javasessionID", Context.MODE_PRIVATE).edit().putString("java_cookie", Config.getSessionId(app)).commit();
		SchoolPayListActivity list = Robolectric.buildActivity(SchoolPayListActivity.class).setup().get();
		ListView lv = list.findViewById(R.id.lv_school_pay);
		Flow.until("the fee projects", () -> lv.getAdapter().getCount() == 3);
		shadowOf(lv).populateItems();
		assertEquals("未缴纳", ((TextView) lv.getChildAt(2).findViewById(R.id.status)).getText().toString());
		shadowOf(lv).performItemClick(2);
		SchoolPayChoiceDetailActivity detail = Flow.next(list, SchoolPayChoiceDetailActivity.class);
		assertEquals("教材费", ((TextView) detail.findViewById(R.id.tv_prj_name)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("350.50", order.getPay_amount());
		assertEquals("教材费", order.getGoods_name());
	}
}
