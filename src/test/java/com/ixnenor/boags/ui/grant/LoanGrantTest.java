/*
 * Tests the grants screens reached from the home drawer. openFirstProject builds the home from a
 * login intent, finds the drawer entry named 助学金 among the entries the server sends, and opens the
 * first of the three projects. claim taps the claim button and returns the next activity the
 * project screen starts. A certified demo user goes straight to OrderDetails with the grant
 * amount. A new user first gets a certification prompt and binds a card in the pay SDK's card
 * list. The claim then goes through the same way.
 */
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
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.GrantProjectEntity;
import com.ixnenor.boags.ui.PayAsUserTest;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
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
import testsupport.Login;

/** Grants: the drawer's 助学金 opens the projects and their state; a claim by a certified student is paid, others are asked to certify with a bound card. */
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

	/** From the home the login opened: the drawer's 助学金, then the first project of the list. */
	static GrantStateActivity openFirstProject(Intent login) throws Exception {
		// The home is made visible so the drawer's list is laid out and its item clicks reach a
		// listener.
		FiveMainActivity home = Robolectric.buildActivity(FiveMainActivity.class, login).setup().visible().get();
		ListView drawer = home.findViewById(R.id.lm_nav_menu_list_view);
		// The drawer entries come from the server, so each poll rescans them. The poll ends only
		// when the 助学金 entry exists and a listener handles its click.
		Flow.until("the drawer's 助学金", () -> {
			for (int i = 0; i < drawer.getAdapter().getCount(); i++)
				if ("助学金".equals(((ConfigActivityEntity) drawer.getAdapter().getItem(i)).getBiz_name())) return drawer.performItemClick(null, i, i);
			return false;
		});
		GrantMainActivity main = Flow.next(home, GrantMainActivity.class);
		ListView projects = main.findViewById(R.id.list_grant_state);
		// Waits for the full list of three projects; a partial list would leave position 0
		// unreliable.
		Flow.until("the grant projects", () -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
		// The shadow's performItemClick locates the row view at that position, unlike
		// ListView.performItemClick with a null view.
		shadowOf(projects).performItemClick(0);
		return Flow.next(main, GrantStateActivity.class);
	}

	/** Taps claim on the project's page and returns the screen the claim opens. */
	static Intent claim(GrantStateActivity state) throws Exception {
		state.findViewById(R.id.grant_stadetail_get_btn).performClick();
		// The array holds the intent the polling lambda finds, since the lambda cannot assign a
		// local.
		Intent[] done = new Intent[1];
		Flow.until("the claim's result", () -> (done[0] = shadowOf(state).getNextStartedActivity()) != null);
		return done[0];
	}

	@Test
	public void certifiedStudentClaimsAGrant() throws Exception {
		// The demo user is already certified, so no prompt comes between the project and the
		// claim.
		GrantStateActivity state = openFirstProject(Login.as(StartApi.DEMO_MOBILE, StartApi.DEMO_PASSWORD));
		// the project carries the user's own student number
		assertEquals(StartApi.findByMobile(StartApi.DEMO_MOBILE).profile.get("stuempno"),
				((GrantProjectEntity) state.getIntent().getSerializableExtra(GrantStateActivity.EXTRA_PROJECT_ENTITY)).getStuNo());
		Intent done = claim(state);
		// The claim's result screen is named by class name string, and the amount extra carries
		// the paid grant, 8000.00.
		assertEquals("com.ixnenor.boags.ui.ordercenter.OrderDetails", done.getComponent().getClassName());
		assertEquals("8000.00", done.getStringExtra("amount"));
	}

	@Test
	public void uncertifiedStudentIsAskedToCertifyThenClaimsOnceApproved() throws Exception {
		// LoanSteps.logIn creates a fresh user whose wallet is not certified, so the claim is
		// answered with the prompt.
		GrantStateActivity state = openFirstProject(LoanSteps.logIn());
		state.findViewById(R.id.grant_stadetail_get_btn).performClick();
		// There is no dialog, or it has no message view yet, until the claim's answer arrives;
		// both cases count as not yet.
		Flow.until("the certification prompt", () -> {
			TextView message = ShadowDialog.getLatestDialog() == null ? null
					: (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
			return message != null && "领取前请先完成实名认证".equals(message.getText().toString());
		});
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the pay SDK's card list it opens: a first card bound with the holder's name and ID certifies the wallet
		BindCardListMgrActivity mgr = Flow.next(state, BindCardListMgrActivity.class);
		PayAsUserTest.bindFirstCard(mgr, "张三", LoanSteps.ID, LoanSteps.mobile, "258036");
		Flow.until("the card on the list", () -> mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv) != null
				&& ((ListView) mgr.findViewById(com.dorrafen.superpayment.R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv)).getChildCount() == 1);
		// Going back closes the card list and returns to the project screen, so the same state
		// activity can claim again.
		mgr.onBackPressed();
		Flow.until("back on the grant", mgr::isFinishing);
		Intent done = claim(state);
		assertEquals("com.ixnenor.boags.ui.ordercenter.OrderDetails", done.getComponent().getClassName());
	}
}
