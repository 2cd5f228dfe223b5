/*
 * Builds a six-box input row and a three-column keypad of twelve buttons, and attaches the keypad
 * to the input row's parent. Each button passes its label to press, which keeps the typed digits
 * in a buffer, redraws the boxes as dots and, at six digits, empties the buffer and hands the
 * digits to the listener. showKeyboard and hideKeyboard only change the keypad's visibility.
 */
package com.ixnenor.boags.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay-password keypad: digits typed on it fill the six boxes of the input row (shown as dots),
 * and the sixth digit hands the whole password to the listener.
 */
public class KeyboardUtil {

	public interface InputFinishListener {
		void inputHasOver(String password);
	}

	static final int LENGTH = 6;

	private final LinearLayout input;
	private final InputFinishListener listener;
	private final GridLayout keypad;
	private final StringBuilder password = new StringBuilder();

	public KeyboardUtil(Activity activity, Context context, LinearLayout input, InputFinishListener listener) {
		this.input = input;
		this.listener = listener;
		// Boxes are made only when the row is empty; a row that already has children keeps them,
		// and press fills only those that are TextViews.
		if (input.getChildCount() == 0) {
			for (int i = 0; i < LENGTH; i++) {
				TextView box = new TextView(context);
				box.setGravity(Gravity.CENTER);
				input.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			}
		}
		keypad = new GridLayout(context);
		keypad.setColumnCount(3);
		// The blank key sits under the 7 so that 0 lands in the middle column; its button is
		// disabled just below.
		String[] keys = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除" };
		for (final String key : keys) {
			Button b = new Button(context);
			b.setText(key);
			b.setEnabled(key.length() > 0);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					press(key);
				}
			});
			keypad.addView(b);
		}
		// A LinearLayout parent gets the keypad appended after its other children; any other
		// parent gets it with RelativeLayout params pinned to the bottom, and with no parent the
		// keypad is attached nowhere.
		ViewGroup parent = (ViewGroup) input.getParent();
		if (parent instanceof LinearLayout) {
			parent.addView(keypad);
		} else if (parent != null) {
			android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
			parent.addView(keypad, lp);
		}
	}

	/** One key: a digit adds to the password, the delete key takes the last digit off. */
	public void press(String key) {
		if ("删除".equals(key)) {
			if (password.length() > 0) password.deleteCharAt(password.length() - 1);
		} else if (password.length() < LENGTH) {
			password.append(key);
		}
		for (int i = 0; i < input.getChildCount() && i < LENGTH; i++) {
			View box = input.getChildAt(i);
			if (box instanceof TextView) ((TextView) box).setText(i < password.length() ? "●" : "");
		}
		if (password.length() == LENGTH) {
			String done = password.toString();
			// The buffer is cleared before the listener runs, so the next key starts a new
			// password; the boxes still show six dots until that key is pressed.
			password.setLength(0);
			listener.inputHasOver(done);
		}
	}

	public void showKeyboard() {
		keypad.setVisibility(View.VISIBLE);
	}

	public void hideKeyboard() {
		keypad.setVisibility(View.GONE);
	}
}
