/*
 * Turns a string of cell digits into a single touch stroke over a 3×3 grid fitted to the view's
 * smaller side: a DOWN at the first cell, a MOVE at each following cell 10 ms apart, and an UP 5
 * ms after the last.
 */
package testsupport;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Draws a gesture pattern ("0124": cells row * 3 + column) on a lock view with one finger. */
public final class Patterns {
	private Patterns() {
	}

	public static void draw(View view, String cells) {
		// A 300×450 view gives cells 100 wide, with the grid in the top-left square.
		float third = Math.min(view.getWidth(), view.getHeight()) / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length(); i++) {
			int c = cells.charAt(i) - '0';
			// Cell 5 with third 100 is column 2, row 1, touched at its centre (250, 150).
			float x = (c % 3) * third + third / 2, y = (c / 3) * third + third / 2;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
			// An empty string sends no events at all.
			if (i == cells.length() - 1)
				view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
		}
	}
}
