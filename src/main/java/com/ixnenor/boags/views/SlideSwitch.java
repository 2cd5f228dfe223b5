/*
 * Keeps one open flag that onDraw shows as a pill-shaped track with a white knob at its left or
 * right end. A release on the view goes through performClick, which flips the flag and then calls
 * open or close to match the new state.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a tap turns it over and tells the listener; setState only shows a state and
 * tells nobody.
 */
public class SlideSwitch extends View {

	public interface SlideListener {
		void open();

		void close();
	}

	private boolean isOpen;
	private SlideListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SlideSwitch(Context context) {
		super(context);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	public void setState(boolean isOpen) {
		this.isOpen = isOpen;
		invalidate();
	}

	public boolean isOpen() {
		return isOpen;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		// Consumes every touch event so the view keeps the gesture until its release.
		return true;
	}

	@Override
	public boolean performClick() {
		// Runs the base click handling, including any click listener set on the view, before the
		// state flips.
		super.performClick();
		setState(!isOpen);
		if (listener != null) {
			// isOpen already holds the new state here, so turning on calls open.
			if (isOpen) {
				listener.open();
			} else {
				listener.close();
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float d = getResources().getDisplayMetrics().density;
		// Asks for 52 by 30 dp, which resolveSize lets the parent's specs override.
		setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		paint.setColor(isOpen ? Color.rgb(0x2e, 0xa0, 0x4a) : Color.rgb(0xbb, 0xbb, 0xbb));
		canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2f, h / 2f, paint);
		paint.setColor(Color.WHITE);
		// The knob radius is 3 px less than half the height; with height 60 it is 27, centred at x
		// 30 when closed or at the width minus 30 when open.
		float r = h / 2f - 3;
		canvas.drawCircle(isOpen ? w - h / 2f : h / 2f, h / 2f, r, paint);
	}
}
