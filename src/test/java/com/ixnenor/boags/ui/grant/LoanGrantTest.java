package com.ixnenor.boags.ui.grant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.GrantProjectEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.loan.LoanSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StartApi;
import testsupport.Flow;

/** Grants: the projects and their state; a claim by a certified student is paid, others are asked to certify with a bound card. */
@RunWith(RobolectricTestRunner.class)
public class LoanGrantTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		Flow.server();
	}

	static GrantStateActivity openFirstProject() throws Exception {
		GrantMainActivity main = Robolectric.buildActivity(GrantMainActivity.class).setup().get();
		ListView projects = main.findViewById(R.id.list_grant_state);
		Flow.until("the grant projects", () -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
		shadowOf(projects).performItemClick(0);
		return Flow.next(main, GrantStateActivity.class);
	}

	@Test
	public void certifiedStudentClaimsAGrant() throws Exception {
		LoanSteps.logIn();
		StartApi.findByMobile(LoanSteps.mobile).profile.put("is_cert", "yes");
		LoanSteps.logInAgain();
		GrantStateActivity state = openFirstProject();
		// the project carries the user's own student number, as the app's profile has it
		String own = ProFileEntity.getInstance(state).getStuempno();
		assertEquals(own == null ? "" : own, ((GrantProjectEntity) state.getIntent().getSerializableExtra(GrantStateActivity.EXTRA_PROJECT_ENTITY)).getStuNo());
		state.findViewById(R.id.grant_stadetail_get_btn).performClick();
		Intent[] done = new Intent[1];
		Flow.until("the claim's result", () -> (done[0] = shadowOf(state).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.ordercenter.OrderDetails", done[0].getComponent().getClassName());
		assertEquals("8000.00", done[0].getStringExtra("amount"));
	}

	@Test
	public void uncertifiedStudentIsAskedToCertifyWithABoundCard() throws Exception {
		LoanSteps.logIn();
		StartApi.findByMobile(LoanSteps.mobile).profile.put("is_cert", "no");
		StartApi.findByMobile(LoanSteps.mobile).profile.put("yjf_bind_id", "sdk-grant");
		LoanSteps.logInAgain();
		GrantStateActivity state = openFirstProject();
		state.findViewById(R.id.grant_stadetail_get_btn).performClick();
		Flow.until("the certification prompt", () -> {
			TextView message = ShadowDialog.getLatestDialog() == null ? null
					: (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
			return message != null && "领取前请先完成实名认证".equals(message.getText().toString());
		});
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Flow.next(state, BindCardListMgrActivity.class);
	}
}
