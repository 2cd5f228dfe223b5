package com.ixnenor.boags.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.BiMainActivity;
import com.ixnenor.boags.faceplus.utils.Constant;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewApplyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewPayShowActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewReadTreadyActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewUploadErrorActivity;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewWaitVertifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Flow;

/** The loan business from the home list: the certification state on the server decides the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoanCertificationRoutingTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}
	/**
	 * A bare Activity serves only as the context the link starts from; its started intents are
	 * read through its shadow.
	 */
	Activity home;

	@Before
	public void setUp() throws Exception {
		Flow.server();
		// A fresh user with no loan application, which routes to the apply screen.
		LoanSteps.logIn();
		home = Robolectric.buildActivity(Activity.class).setup().get();
	}

	String loanScreen() throws Exception {
		Thread.sleep(1100); // taps closer than a second apart (wall clock) are ignored
		new NewBizBase().gotoProjectByUrl(home, "xifu://loan_page");
		Intent[] next = new Intent[1];
		Flow.until("the loan screen", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		return next[0].getComponent().getClassName();
	}

	@Test
	public void eachCertificationStateOpensItsScreen() throws Exception {
		assertEquals(XihaNewApplyActivity.class.getName(), loanScreen());

		// A review time of 60000 ms keeps the application in review while the screen is checked;
		// it is cleared right after so later applications are not held.
		System.setProperty("standin.loan.reviewMillis", "60000");
		String photo = LoanSteps.upload("/loan/app/v4/certify/upload_file", "cert_front_path").getJSONObject("data").getString("file_path");
		LoanSteps.call("/loan/app/v4/credit_amount/apply", "real_name", "张三", "cert_no", LoanSteps.ID, "grade", "22",
				"enroll_year", LoanSteps.firstYearEnrolment(), "cert_front_path", photo, "mobile", "");
		System.clearProperty("standin.loan.reviewMillis");
		assertEquals(XihaNewWaitVertifyActivity.class.getName(), loanScreen()); // grade and year disagree: in review

		// A new user with a credit line applied for and its contract confirmed reaches the borrow
		// screen.
		LoanSteps.logIn();
		LoanSteps.arrangeCreditLine();
		assertEquals(XihaNewPayShowActivity.class.getName(), loanScreen());

		LoanSteps.logIn(); // a new user whose photo upload is refused
		// certify and photograph come from LoanCreditLineTest and leave the certification screen
		// ready to submit.
		BiMainActivity bi = LoanCreditLineTest.certify(3, LoanSteps.firstYearEnrolment());
		LoanCreditLineTest.photograph(bi);
		// A zero-byte photo2.jpg is written into the first entry listed under Constant.dirName
		// before submitting. The submit then lands on the upload-error screen, and the link keeps
		// routing there.
		Files.write(new File(new File(Constant.dirName).listFiles()[0], "photo2.jpg").toPath(), new byte[0]);
		bi.findViewById(R.id.bimain_submit).performClick();
		Flow.next(bi, XihaNewUploadErrorActivity.class);
		assertEquals(XihaNewUploadErrorActivity.class.getName(), loanScreen());
	}

	@Test
	public void approvedButContractNotConfirmedOpensTheContract() throws Exception {
		// Grade 21 with this year's enrolment is approved, but without the confirm_econtract call
		// that arrangeCreditLine makes, so the link opens the contract screen.
		String photo = LoanSteps.upload("/loan/app/v4/certify/upload_file", "cert_front_path").getJSONObject("data").getString("file_path");
		LoanSteps.call("/loan/app/v4/credit_amount/apply", "real_name", "张三", "cert_no", LoanSteps.ID, "grade", "21",
				"enroll_year", LoanSteps.firstYearEnrolment(), "cert_front_path", photo, "mobile", "");
		assertEquals(XihaNewReadTreadyActivity.class.getName(), loanScreen());
	}
}
