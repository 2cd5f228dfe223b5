package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.LockActivity;
import com.ixnenor.boags.ui.LoginActivity;

import org.robolectric.Robolectric;

/** The user logs in as on the phone: the login screen, then the gesture lock set on the lock screen (first login). */
public final class Login {
	private Login() {
	}

	/** Logs in and returns the intent of the screen the app opens next (the home). */
	public static Intent as(String mobile, String password) throws Exception {
		Flow.server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(mobile);
		((EditText) login.findViewById(R.id.et_userpwd)).setText(password);
		login.findViewById(R.id.btn_login_ok).performClick();
		Intent next = started(login);
		// Any screen other than the lock screen is returned as it is; the pattern is drawn only on
		// the lock screen.
		if (!LockActivity.class.getName().equals(next.getComponent().getClassName())) return next;
		LockActivity lock = Robolectric.buildActivity(LockActivity.class, next).setup().get();
		// The same pattern, cells 0, 1, 2, 5, 8, is drawn twice before the next screen is awaited.
		Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		Patterns.draw(lock.findViewById(R.id.gesturepwd_unlock_lockview), "01258");
		return started(lock);
	}

	/**
	 * Waits up to 10 s for the next screen the given activity starts.
	 */
	static Intent started(Activity from) throws InterruptedException {
		Intent[] seen = new Intent[1];
		Flow.until("a screen started from " + from.getClass().getSimpleName(), () -> (seen[0] = shadowOf(from).getNextStartedActivity()) != null);
		return seen[0];
	}
}
