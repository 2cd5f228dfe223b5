/*
 * Drives UploadService under Robolectric with one intent per upload type and checks the broadcasts
 * it sends back. setUp records every intent sent on the upload action into heard, which the photo
 * and form tests then search. start creates the service and runs a single startCommand with start
 * id 1, so that id can be checked against the one the service stops. The video test does not start
 * UploadService directly: it walks the loan screens and feeds each service intent those screens
 * start back through start.
 */
package com.ixnenor.boags.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.loan.XihaPayTakeVideo;
import com.ixnenor.boags.ui.loan.XihaPayVideoUploadActivity;
import com.ixnenor.boags.ui.loan.XihaPayWaitVertifyActivity;
import com.ixnenor.boags.ui.loan.LoanSteps;

import standin.device.CameraStandInActivity;

import testsupport.Flow;

/** Uploads through UploadService: a photo with its progress, a recorded video reaching the screen that waits, a refused form reported as failed, a new-loan form answered once. */
@RunWith(RobolectricTestRunner.class)
public class LoanUploadServiceTest {

	/**
	 * Runs after every test, so work one test leaves pending is drained before the next test
	 * begins.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}
	/**
	 * A copy-on-write list lets the tests stream over it while the receiver may still be adding,
	 * with no locking.
	 */
	final List<Intent> heard = new CopyOnWriteArrayList<>();
	Application app;

	@Before
	public void setUp() throws Exception {
		// Called before the receiver is registered and before any service is started in every
		// test.
		Flow.server();
		app = RuntimeEnvironment.getApplication();
		// Registered on the application so that broadcasts sent from the service's context reach
		// it.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				heard.add(intent);
			}
		}, new IntentFilter("com.ixnenor.wallet.broadcast.upload"), Context.RECEIVER_NOT_EXPORTED);
	}

	UploadService start(Intent intent) {
		// The start id 1 passed here is the value the photo test expects from getStopSelfId.
		return Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1).get();
	}

	@Test
	public void photoIsUploadedWithProgressAndItsServerPathBroadcast() throws Exception {
		File photo = new File(app.getCacheDir(), "front.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The bytes are all zero; only the size matters, giving the upload a body to report
			// progress over.
			out.write(new byte[40000]);
		}
		UploadService service = start(new Intent(app, UploadService.class).putExtra(UploadService.EXTRA_UPLOAD_TYPE, UploadService.TYPE_IMAGE)
				.putExtra("imageId", "2131494455").putExtra(UploadService.EXTRA_IMAGE_PATH, photo.getPath()));

		// Waits for the answer only; the progress check afterwards relies on a 100 count already
		// having been broadcast by then.
		Flow.until("the upload's answer", () -> heard.stream().anyMatch(i -> i.hasExtra("doneMsg")));
		assertTrue(heard.stream().anyMatch(i -> i.getIntExtra("progressCount", 0) == 100));
		Intent done = heard.stream().filter(i -> i.hasExtra("doneMsg")).findFirst().get();
		// The imageId extra sent in is expected to come back unchanged on the answer.
		assertEquals("2131494455", done.getStringExtra("imageId"));
		JSONObject answer = new JSONObject(done.getStringExtra("doneMsg"));
		assertEquals("0000", answer.getString("retcode"));
		assertEquals("cert_front_path", answer.getJSONObject("data").getString("file_name"));
		assertEquals("the answered start is stopped", 1, shadowOf(service).getStopSelfId());
	}

	@Test
	public void newLoanFormIsAnsweredOnce() throws Exception {
		// The new-loan answer goes out on its own action, so it is collected apart from heard.
		List<Intent> answers = new CopyOnWriteArrayList<>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				answers.add(intent);
			}
		}, new IntentFilter("uploadBiMianFilter"), Context.RECEIVER_NOT_EXPORTED);
		start(new Intent(app, UploadService.class).putExtra(UploadService.EXTRA_UPLOAD_TYPE, UploadService.TYPE_TEXT_NEWLOAD)
				.putExtra(UploadService.EXTRA_TEXT_NAME, "张三").putExtra(UploadService.EXTRA_TEXT_ID, "11010519491231002X")
				.putExtra(UploadService.EXTRA_TEXT_GRADE, "21").putExtra(UploadService.EXTRA_NEWXIHA_YEAR, "2025")
				.putExtra(UploadService.EXTRA_TEXT_IMAGE1, "/upload/none").putExtra(UploadService.EXTRA_TEXT_IMAGE2, "/upload/none")
				.putExtra(UploadService.EXTRA_TEXT_IMAGE3, "/upload/none").putExtra(UploadService.EXTRA_TEXT_IMAGE4, "/upload/none"));

		Flow.until("the form's answer", () -> !answers.isEmpty());
		// Settling after the first answer gives a second one time to arrive, so a size of 1 proves
		// it was answered once.
		Flow.settle();
		assertEquals(1, answers.size());
		assertEquals("证件照片未上传", new JSONObject(answers.get(0).getStringExtra("uploadBiMianDone")).getString("retmsg"));
	}

	@Test
	public void formNamingPhotosNeverUploadedIsReportedAsFailed() throws Exception {
		start(new Intent(app, UploadService.class).putExtra(UploadService.EXTRA_UPLOAD_TYPE, UploadService.TYPE_TEXT)
				.putExtra(UploadService.EXTRA_TEXT_NAME, "张三").putExtra(UploadService.EXTRA_TEXT_ID, "11010519491231002X")
				.putExtra(UploadService.EXTRA_TEXT_DATE, "20300101").putExtra(UploadService.EXTRA_TEXT_MAIL, "a@b.cn")
				.putExtra(UploadService.EXTRA_TEXT_GRADE, "1").putExtra(UploadService.EXTRA_TEXT_IMAGE1, "/upload/none")
				.putExtra(UploadService.EXTRA_TEXT_IMAGE2, "/upload/none").putExtra(UploadService.EXTRA_TEXT_IMAGE3, "/upload/none"));

		Flow.until("the form's answer", () -> !heard.isEmpty());
		// The error extra holds the code and the message joined with no separator.
		assertEquals("1001证件照片未上传", heard.get(0).getStringExtra("uploadCerDataAfterError"));
	}

	@Test
	public void recordedVideoIsUploadedAndTheWaitingScreenMovesOn() throws Exception {
		LoanSteps.logIn();
		XihaPayTakeVideo take = Robolectric.buildActivity(XihaPayTakeVideo.class).setup().get();
		// Taking the video asks for a result from the recorder.
		ShadowActivity.IntentForResult asked = shadowOf(take).getNextStartedActivityForResult();
		// The same start is also queued as a plain started activity; taking it here keeps
		// Flow.next from finding it instead of the upload screen.
		shadowOf(take).getNextStartedActivity();
		android.app.Activity recorder = Robolectric.buildActivity(CameraStandInActivity.class, new Intent(asked.intent)).setup().get();
		// Only the recorder's result code is handed back, with no data intent.
		shadowOf(take).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), null);
		XihaPayVideoUploadActivity upload = testsupport.Flow.next(take, XihaPayVideoUploadActivity.class);
		upload.setApplyMoneyNo("L-VIDEO-1");
		upload.findViewById(R.id.xiha_next_btn).performClick();
		// Robolectric does not run a started service by itself, so each intent is taken from the
		// application and run through start.
		for (int i = 0; i < 2; i++) { // the video, then its server path with the order
			Intent[] service = new Intent[1];
			// A one-element array lets the lambda hand the intent out.
			Flow.until("an upload for the service", () -> (service[0] = shadowOf(app).getNextStartedService()) != null);
			start(service[0]);
		}
		// Reaching the waiting screen shows that both uploads were answered.
		Flow.next(upload, XihaPayWaitVertifyActivity.class);
	}
}
