/*
 * Checks the update prompt that opening the home can raise, using the latest version HomeApi
 * reports. Each test sets that version, opens the home for a new user and captures the
 * UpdateDialogActivity intent the home starts. It then builds the dialog by hand from that intent.
 * A forced version hides the "don't remind" box, and its OK button starts UpdateService; the
 * download is seen finishing when the button switches to the install text. An optional version
 * that is ticked and cancelled must not be offered again by a second home within three seconds.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.update.UpdateDialogActivity;
import com.ixnenor.boags.utils.update.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HomeApi;
import standin.StartApi;
import testsupport.Flow;

/**
 * A newer version on the server forces the update dialog when the home opens; its button downloads the package.
 * An optional one is offered until the user asks not to be reminded of that version.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@After
	public void noUpdate() {
		// Puts the reported version back to 1.0, not forced and with no text, so later tests that
		// open the home are not shown the 2.0 prompt set here.
		HomeApi.setLatestVersion("1.0", false, "");
	}

	@Test
	public void newerForcedVersionOpensTheDialogAndDownloads() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.setLatestVersion("2.0", true, "修复若干问题");
		Application app = RuntimeEnvironment.getApplication();
		HomeFlow.home(u);
		// A one-element array lets the polling lambda keep the intent it found, because a lambda
		// can only capture effectively final locals.
		Intent[] started = new Intent[1];
		Flow.until("the update dialog", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		// Robolectric only records the start, so the dialog is built from the captured intent to
		// receive the home's extras.
		UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, started[0]).setup().get();
		assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
		// A forced update has no "don't remind" box, so the user cannot refuse it.
		assertEquals(View.GONE, dialog.findViewById(R.id.update_check).getVisibility());

		Button ok = (Button) dialog.findViewById(R.id.update_ok);
		ok.performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertNotNull(service);
		// The started service is also only recorded; create and startCommand run it with start id
		// 1.
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		// The download's end shows only in the OK button's text changing to install_apk, so this
		// polls for that text.
		Flow.until("the package downloaded", () -> ok.getText().toString().equals(dialog.getString(R.string.install_apk)));
	}

	@Test
	public void optionalVersionIgnoredIsNotOfferedAgain() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.setLatestVersion("2.0", false, "新功能");
		Application app = RuntimeEnvironment.getApplication();
		HomeFlow.home(u);
		Intent[] started = new Intent[1];
		Flow.until("the update offer", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, started[0]).setup().get();
		CheckBox check = (CheckBox) dialog.findViewById(R.id.update_check);
		assertEquals(View.VISIBLE, check.getVisibility());
		check.setChecked(true);
		dialog.findViewById(R.id.update_cancel).performClick();
		assertEquals(true, dialog.isFinishing());

		// A fresh home runs a second version check, which now meets the version the user asked to
		// ignore.
		Robolectric.buildActivity(FiveMainActivity.class).setup().visible().get();
		// the second check is answered within this time; no offer may come from it
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// Idling the main looper each round runs whatever the second check posted, so a prompt
			// it starts is seen within the window.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			// Other activity starts are drained and ignored; only an UpdateDialogActivity start
			// fails the test.
			assertNull("offered again", next != null && UpdateDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null);
		}
	}
}
