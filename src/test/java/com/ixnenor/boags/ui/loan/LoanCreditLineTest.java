/*
 * Robolectric tests of the student credit line in its new and old flows, run against the server
 * Flow.server starts, with the user logged in before each test. In the new flow, certify fills
 * XihaNewCerActivity and reaches BiMainActivity, photograph answers the four camera requests, and
 * runUploadService runs the UploadService that submit starts. confirmContract then accepts the
 * contract and reaches the credit line screen. The helpers are public static, so other tests can
 * chain them in that order. Depending on the input, a test reaches the contract screen, the review
 * wait or the upload error screen. The old-flow tests drive XihaCerPhotoActivity, with its camera
 * or album choice and cropper, and XihaPayShowActivity.
 */
package com.ixnenor.boags.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.BiMainActivity;
import com.ixnenor.boags.faceplus.utils.Constant;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewCerActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.device.CameraStandInActivity;
import testsupport.Flow;

/** The credit line, new flow (applied for from the home in HomeRoutingTest): review first; a refused upload sent again. */
@RunWith(RobolectricTestRunner.class)
public class LoanCreditLineTest {

	/**
	 * Flow.settle runs after every test.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		// The server is started before logging in, so every test begins with a logged-in user.
		Flow.server();
		LoanSteps.logIn();
	}

	/**
	 * Builds a fresh certification screen and fills it through the overload below.
	 */
	static BiMainActivity certify(int grade, String year) throws Exception {
		return certify(Robolectric.buildActivity(XihaNewCerActivity.class).setup().get(), grade, year);
	}

	/** Fills the form with the grade at index grade and moves on to the photo step. */
	public static BiMainActivity certify(XihaNewCerActivity cer, int grade, String year) throws Exception {
		((EditText) cer.findViewById(R.id.xihanew_cer_name)).setText("张三");
		((EditText) cer.findViewById(R.id.xihanew_cer_id)).setText(LoanSteps.ID);
		// The grade field opens a dialog whose rows are picked by zero-based index; for example,
		// grade 4 in a test below is the row noted as 本科二年级.
		cer.findViewById(R.id.xihanew_cer_grade).performClick();
		AlertDialog grades = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(grades).clickOnItem(grade);
		((EditText) cer.findViewById(R.id.xihanew_cer_year)).setText(year);
		// Next must lead to BiMainActivity, which Flow.next takes from the started activities.
		cer.findViewById(R.id.xihanew_cer_next).performClick();
		return Flow.next(cer, BiMainActivity.class);
	}

	/** Takes the four photos with the camera, submits them and runs the upload service the screen starts. */
	public static void photographAndSubmit(BiMainActivity bi) throws Exception {
		// The photos must exist before submit is clicked, and the service is run afterwards
		// because Robolectric only records the services an app starts.
		photograph(bi);
		bi.findViewById(R.id.bimain_submit).performClick();
		runUploadService();
	}

	static void photograph(BiMainActivity bi) throws Exception {
		// Four slots, each going through one camera round trip.
		int[] photos = { R.id.bimain_photo1, R.id.bimain_photo2, R.id.bimain_photo3, R.id.bimain_photo4 };
		for (int id : photos) {
			// Death on file-URI exposure is switched on only around the click, so a file: address
			// in the camera intent throws here; finally switches it off so that later code runs
			// without it.
			StrictMode.enableDeathOnFileUriExposure(); // as Android 7+ does for this target: a file: address may not leave the app
			try {
				bi.findViewById(id).performClick();
			} finally {
				StrictMode.disableDeathOnFileUriExposure();
			}
			// Robolectric records startActivityForResult both in the for-result queue and in the
			// plain started queue; both are polled so the next slot reads its own request.
			ShadowActivity.IntentForResult asked = shadowOf(bi).getNextStartedActivityForResult();
			shadowOf(bi).getNextStartedActivity(); // the same camera request
			// CameraStandInActivity writes a grey JPEG to the request's EXTRA_OUTPUT and returns
			// RESULT_OK, or RESULT_CANCELED when there is no output; its code goes back to the
			// screen with null data.
			Activity camera = Robolectric.buildActivity(CameraStandInActivity.class, new Intent(asked.intent)).setup().get();
			shadowOf(bi).receiveResult(asked.intent, shadowOf(camera).getResultCode(), null);
		}
	}

	static void runUploadService() throws Exception {
		// A one-element array lets the lambda keep the intent it finds, since a captured local
		// must be effectively final.
		Intent[] service = new Intent[1];
		// Each poll takes one intent off the started-services queue, so the loop ends on the first
		// service started.
		Flow.until("the form sent to the upload service",
				() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
		// The service is created and given one start command with flags 0 and start id 1.
		Robolectric.buildService(UploadService.class, service[0]).create().startCommand(0, 1);
	}

	/** Confirms the contract on its screen; the credit line screen opens. */
	public static XihaNewPayShowActivity confirmContract(BiMainActivity bi) throws Exception {
		// The contract screen's next button gets its listener only when the contract is ready, so
		// the checkbox is ticked after that.
		XihaNewReadTreadyActivity read = Flow.next(bi, XihaNewReadTreadyActivity.class);
		Flow.until("the contract", () -> read.findViewById(R.id.read_treaty_next_id).hasOnClickListeners());
		((CheckBox) read.findViewById(R.id.loan_treaty_checkbox)).setChecked(true);
		read.findViewById(R.id.read_treaty_next_id).performClick();
		return Flow.next(read, XihaNewPayShowActivity.class);
	}

	@Test
	public void photoRefusedByTheServerIsUploadedAgainFromTheErrorScreen() throws Exception {
		// Grade index 3 with a first-year enrolment is the combination that goes on without
		// review.
		BiMainActivity bi = certify(3, LoanSteps.firstYearEnrolment());
		photograph(bi);
		// Photos are stored under the first directory inside Constant.dirName; the second photo's
		// bytes are kept so they can be restored later.
		File photo = new File(new File(Constant.dirName).listFiles()[0], "photo2.jpg");
		byte[] picture = Files.readAllBytes(photo.toPath());
		Files.write(photo.toPath(), new byte[0]); // not yet written out: the server refuses an empty file
		// Submitting with the emptied file must open the upload error screen.
		bi.findViewById(R.id.bimain_submit).performClick();
		XihaNewUploadErrorActivity error = Flow.next(bi, XihaNewUploadErrorActivity.class);

		// The picture is restored before retrying from the error screen, so this upload succeeds
		// and leads to the contract screen.
		Files.write(photo.toPath(), picture);
		error.findViewById(R.id.natra_btn_new_xiha_upload_error_submit).performClick();
		runUploadService();
		Flow.next(error, XihaNewReadTreadyActivity.class);
	}

	@Test
	public void applicationWhoseGradeDisagreesWithItsYearWaitsForReview() throws Exception {
		// This property sets the review delay to 60000 ms so the application stays on the waiting
		// page; it is cleared at the end.
		System.setProperty("standin.loan.reviewMillis", "60000");
		BiMainActivity bi = certify(4, LoanSteps.firstYearEnrolment()); // 本科二年级 but enrolled this year
		photographAndSubmit(bi);
		XihaNewWaitVertifyActivity wait = Flow.next(bi, XihaNewWaitVertifyActivity.class);
		Flow.until("the waiting page", () -> wait.findViewById(R.id.xiha_wait_treday_tip) != null);
		// The waiting page must not offer the upload error screen's retry button.
		assertNull(wait.findViewById(R.id.natra_btn_new_xiha_upload_error_submit));
		System.clearProperty("standin.loan.reviewMillis");
	}

	@Test
	public void oldFlowsCertificationIsSentOnceFilledInAndItsPhotosUploaded() throws Exception {
		XihaCerPhotoActivity cer = Robolectric.buildActivity(XihaCerPhotoActivity.class).setup().get();
		// The looper is idled and any services the screen started on creation are drained, so the
		// assertNull below sees only what the empty-form click starts.
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
		}
		cer.findViewById(R.id.xh_cerphoto_btnnext).performClick(); // nothing filled in: nothing is sent
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

		// Three photo slots; each opens a choice dialog, and the view whose text is 拍照 is pressed,
		// otherwise the album view.
		int[] photos = { R.id.xh_cerphoto_imgPhoto1, R.id.xh_cerphoto_imgPhoto2, R.id.xh_cerphoto_imgPhoto3 };
		for (int id : photos) {
			cer.findViewById(id).performClick();
			Window choice = ShadowDialog.getLatestDialog().getWindow();
			TextView camera = choice.findViewById(R.id.xh_proveSelect_camera);
			TextView album = choice.findViewById(R.id.xh_proveSelect_photo);
			("拍照".equals(camera.getText().toString()) ? camera : album).performClick();
			for (int step = 0; step < 2; step++) { // the camera, then the cropper
				ShadowActivity.IntentForResult asked = shadowOf(cer).getNextStartedActivityForResult();
				shadowOf(cer).getNextStartedActivity();
				// Only the first request is checked, and it must be an image capture.
				if (step == 0) assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
				Activity device = Robolectric.buildActivity(CameraStandInActivity.class, new Intent(asked.intent)).setup().get();
				shadowOf(cer).receiveResult(asked.intent, shadowOf(device).getResultCode(), null);
			}
			// Each photo's upload runs through the service before the next slot is used.
			runUploadService();
		}
		// A slot's delete icon being visible is taken as the sign that its upload finished.
		int[] deletes = { R.id.xh_cerphoto_imgDel1, R.id.xh_cerphoto_imgDel2, R.id.xh_cerphoto_imgDel3 };
		for (int id : deletes) {
			Flow.until("a photo uploaded", () -> cer.findViewById(id).getVisibility() == View.VISIBLE);
		}

		((EditText) cer.findViewById(R.id.xh_cerphoto_editName)).setText("张三");
		((EditText) cer.findViewById(R.id.xh_cerphoto_editId)).setText(LoanSteps.ID);
		((EditText) cer.findViewById(R.id.xh_cerphoto_editMail)).setText("zhangsan@school.cn");
		// The birth date picker is accepted with its default date.
		cer.findViewById(R.id.xh_cerphoto_layoutBorn).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The grades are shown in a popup window's list, which is read from the latest popup.
		cer.findViewById(R.id.xh_cerphoto_textDegree).performClick();
		ListView grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.xiha_dialog_pay_wait_lv);
		View first = grades.getAdapter().getView(0, null, grades);
		// The first row is measured to prove it has a visible height before it is clicked.
		first.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		assertTrue("a grade row is to be seen", first.getMeasuredHeight() > 0);
		grades.performItemClick(first, 0, 0);
		// The main looper is idled so the item click's handlers run before next is pressed.
		shadowOf(Looper.getMainLooper()).idle();

		// With the form complete, next sends it through the upload service and the waiting screen
		// opens.
		cer.findViewById(R.id.xh_cerphoto_btnnext).performClick();
		runUploadService();
		Flow.next(cer, XihaPayWaitVertifyActivity.class);
	}

	@Test
	public void oldFlowsCreditPageShowsTheCreditLineAndItsAboutPage() throws Exception {
		// The credit line is arranged before the screen loads; the available amount is expected to
		// start with "5,000.00".
		LoanSteps.arrangeCreditLine();
		XihaPayShowActivity show = Robolectric.buildActivity(XihaPayShowActivity.class).setup().get();
		TextView canUse = show.findViewById(R.id.txt_can_use_count);
		Flow.until("the credit line", () -> canUse.getText().toString().startsWith("5,000.00"));
		// The info icon must open the about page.
		show.findViewById(R.id.iv_info).performClick();
		Flow.next(show, XihaPayAboutActivity.class);
	}
}
