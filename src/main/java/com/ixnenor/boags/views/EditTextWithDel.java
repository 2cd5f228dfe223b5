/*
 * Draws its own clear mark as a light grey circle and puts it in the right compound-drawable slot
 * only while the field is focused and not empty. Text changes and focus changes both call
 * updateMark, so the slot follows each edit and each focus change, and onTouchEvent empties the
 * field when a release lands on the mark's strip.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field with a clear mark at its right end, shown while it has focus and text; a tap on
 * the mark empties the field.
 */
public class EditTextWithDel extends EditText {

	private Drawable delMark;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		GradientDrawable mark = new GradientDrawable();
		mark.setShape(GradientDrawable.OVAL);
		mark.setColor(Color.LTGRAY);
		// 16 dp in pixels, so 48 at density 3; the bounds must be set because setCompoundDrawables
		// draws a drawable at its own bounds.
		int size = (int) (16 * getResources().getDisplayMetrics().density);
		mark.setBounds(0, 0, size, size);
		delMark = mark;
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateMark();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		updateMark();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateMark();
	}

	private void updateMark() {
		// Does nothing for a call that arrives before init has built the mark.
		if (delMark == null) return;
		Drawable[] d = getCompoundDrawables();
		boolean show = isFocused() && length() > 0;
		// Keeps the left, top and bottom drawables and swaps only the right one.
		setCompoundDrawables(d[0], d[1], show ? delMark : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The release counts when x is past the width minus the right padding minus the mark
		// width; width 600, padding 20 and mark 48 gives x > 532. The event still goes on to super
		// afterwards.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - delMark.getBounds().width()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
