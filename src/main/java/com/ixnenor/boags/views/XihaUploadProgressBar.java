/*
 * A View that paints a blue rectangle from the left edge and a white percent label. infoWidth of
 * -1 means the percent field drives the width; any other value is the width itself.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress drawn over a photo or video: a filled bar with the percent written on it.
 * The percent comes from a worker's message (setProgressNotInUiThread) or as a filled width in
 * pixels (setInfoWidth).
 */
public class XihaUploadProgressBar extends View {
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;
	private int infoWidth = -1;

	public XihaUploadProgressBar(Context context) {
		this(context, null);
	}

	public XihaUploadProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setColor(Color.rgb(0x2e, 0x8b, 0xe6));
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(28);
	}

	/** Sets the percent (0-100); may be called from any thread. */
	public void setProgressNotInUiThread(int percent) {
		progress = Math.max(0, Math.min(100, percent));
		// Switches back to percent mode. postInvalidate queues the redraw on the UI thread, which
		// is why this can run from a worker.
		infoWidth = -1;
		postInvalidate();
	}

	/** Sets the filled width in pixels. */
	public void setInfoWidth(int width) {
		infoWidth = width;
		postInvalidate();
	}

	public int getProgress() {
		// In width mode the percent is derived: width 400 and infoWidth 150 give 150*100/400=37,
		// capped at 100.
		return infoWidth >= 0 && getWidth() > 0 ? Math.min(100, infoWidth * 100 / getWidth()) : progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// In percent mode, 37% of 400 pixels fills 148.
		int filled = infoWidth >= 0 ? infoWidth : getWidth() * progress / 100;
		canvas.drawRect(0, 0, filled, getHeight(), barPaint);
		canvas.drawText(getProgress() + "%", getWidth() / 2f - 20, getHeight() / 2f + 10, textPaint);
	}
}
