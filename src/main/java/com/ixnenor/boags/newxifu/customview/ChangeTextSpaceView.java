package com.ixnenor.boags.newxifu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose letters are set apart by a spacing (in tenths of the text size, as
 * setLetterSpacing takes ems).
 */
public class ChangeTextSpaceView extends TextView {

	private float spacing;

	public ChangeTextSpaceView(Context context) {
		super(context);
	}

	public ChangeTextSpaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public float getSpacing() {
		return spacing;
	}

	/**
	 * A spacing of 1 becomes 0.1 em. getSpacing returns the value as set, not the ems.
	 */
	public void setSpacing(float spacing) {
		this.spacing = spacing;
		setLetterSpacing(spacing / 10f);
	}
}
