package com.ixnenor.boags;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnenor.boags.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import standin.StartApi;
import testsupport.Patterns;

/**
 * The start command (mvn -q test-compile exec:java@run): starts the stand-in server, launches the
 * splash under Robolectric and follows the screens it reaches, logging in with the demo account
 * and setting a gesture lock on the way; prints each screen's texts and writes its PNG to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private int shots;

	@Test
	public void run() throws Exception {
		StandInServer.ensureStarted();
		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		View countDown = a.findViewById(R.id.ll_count_down);
		// At most 150 rounds of idling plus a 20 ms sleep, about 3 s of wall time. If the
		// countdown never shows, the run carries on and shows the splash as it stands.
		for (int i = 0; i < 150 && countDown.getVisibility() != View.VISIBLE; i++) { // the splash ad, in real time
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		show(a);
		a = follow(a); // splash -> logged-out home
		show(a);
		a.findViewById(R.id.btn_unlogin_login).performClick();
		a = follow(a); // -> login
		show(a);
		((EditText) a.findViewById(R.id.et_username)).setText(StartApi.DEMO_MOBILE);
		((EditText) a.findViewById(R.id.et_userpwd)).setText(StartApi.DEMO_PASSWORD);
		a.findViewById(R.id.btn_login_ok).performClick();
		a = follow(a); // -> gesture-lock set-up
		show(a);
		View lock = a.findViewById(R.id.gesturepwd_unlock_lockview);
		Patterns.draw(lock, "01258");
		Patterns.draw(lock, "01258");
		a = follow(a); // -> home
		show(a);
	}

	/** Runs the app's clock on until the activity starts another, and sets that one up. */
	private static Activity follow(Activity from) throws Exception {
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			// Each round moves the paused main looper's clock on by 100 ms, so 200 rounds cover 20
			// s of app time. The real 20 ms sleep gives background threads time to finish and post
			// back to the main thread.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
			next = shadowOf(from).getNextStartedActivity();
		}
		// Failing here ends the run, so a screen that never moves on names itself instead of
		// hanging.
		if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next);
		// Taken before setup, so a screen that throws while being set up can still be returned and
		// shown.
		Activity a = c.get();
		try {
			c.setup();
			for (int i = 0; i < 25; i++) { // let its first calls come back
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		} catch (RuntimeException e) { // shown, then the screen is printed as it stands
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			System.out.println("!!! " + type.getSimpleName() + " failed while loading: " + cause);
			for (StackTraceElement el : cause.getStackTrace()) {
				// Only frames from the app's own package are printed, to keep the log short.
				if (el.getClassName().startsWith("com.ixnenor")) System.out.println("!!!     at " + el);
			}
		}
		return a;
	}

	private void show(Activity a) throws Exception {
		View decor = a.getWindow().getDecorView();
		System.out.println("=== " + a.getClass().getName() + " ===");
		texts(decor);
		File dir = new File("target/screens");
		dir.mkdirs();
		// Files are numbered in the order shown, so the splash writes 01-MainActivity.png. shots
		// belongs to this instance, so numbering starts again with each run.
		File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out.
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("    (screen: " + png.getPath() + ")");
	}

	/**
	 * Walks the view tree depth first. Each visible text view prints its text, or its hint when
	 * the text is empty. A hidden group is skipped together with all its children.
	 */
	private static void texts(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0) System.out.println("    " + v.getClass().getSimpleName() + ": " + s);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i));
		}
	}

	/** Plain main: runs this Robolectric class through JUnitCore, then exits (Robolectric leaves threads). */
	public static void main(String[] args) {
		org.junit.runner.Result r = org.junit.runner.JUnitCore.runClasses(StartApp.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit code is 0 only when the test passed, so a calling script can tell the outcome.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
