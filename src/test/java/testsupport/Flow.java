package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import com.ixnenor.boags.newxifu.individual.BizTools;

import standin.StandInServer;

/** Shared test steps: the stand-in server, waiting on the main looper, following started screens. */
public final class Flow {
	private Flow() {
	}

	/** Starts the stand-in once; clears the app's shared click clock, so that no tap of an earlier test counts as a double tap. */
	public static void server() throws Exception {
		StandInServer.ensureStarted();
		// Read by name through reflection; renaming the field in BizTools breaks every test that
		// calls this.
		Field lastClick = BizTools.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		lastClick.setLong(null, 0);
	}

	/** Runs the main looper (and its delayed tasks) until the condition holds; fails after 10 s. */
	public static void until(String what, BooleanSupplier condition) throws InterruptedException {
		// The 10 s limit is wall-clock time, not the looper's clock, which idle() does not move
		// on.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			// idle() runs only tasks already due; the sleep gives background threads time to post
			// answers.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Runs the main looper until the stand-in has been quiet for 300 ms (at most 10 s), so that no answer reaches the next test. */
	public static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (!StandInServer.quietFor(300) && System.currentTimeMillis() < end);
		// Runs whatever the last answer posted before the next test starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper's clock run on by ms, for postDelayed steps. */
	public static void advance(long ms) {
		// Unlike idle(), this moves the looper clock forward and runs tasks that fall due within
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	/** Waits for the next activity that the given one starts and sets it up from that intent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
		// A holder array, since the lambda cannot assign a local variable.
		final Intent[] seen = new Intent[1];
		until("an activity started from " + from.getClass().getSimpleName(), () -> {
			seen[0] = shadowOf(from).getNextStartedActivity();
			return seen[0] != null;
		});
		// A started screen of another class fails the test rather than being built.
		if (!expected.getName().equals(seen[0].getComponent().getClassName()))
			throw new AssertionError("expected " + expected.getName() + " but got " + seen[0].getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(expected, seen[0]);
		return c.setup().get();
	}

	/** Clears the started-activity queue kept by the application. */
	public static void forgetStarted() {
		ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
		// The empty body is intended: each call removes one intent, until none is left.
		while (app.getNextStartedActivity() != null) {
		}
	}
}
