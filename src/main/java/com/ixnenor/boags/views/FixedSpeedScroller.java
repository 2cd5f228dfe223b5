package com.ixnenor.boags.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller whose scrolls always take the given duration (set into a ViewPager for slow page turns). */
public class FixedSpeedScroller extends Scroller {
	/**
	 * In milliseconds, as Scroller takes it.
	 */
	private final int duration;

	public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
		super(context, interpolator);
		this.duration = duration;
	}

	/**
	 * Both overloads use the fixed duration, so any duration the ViewPager passes is dropped.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
