/*
 * withNumber stores the target and whether to show it whole or with two decimals, and setDuration
 * and setOnEndListener configure the run. start then animates the text from 0 to the target, so
 * these calls must come before start.
 */
package com.ixnenor.boags.newxifu.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that counts up from 0 to its number over the duration.
 */
public class RiseNumberTextView extends TextView implements IRiseNumber {

	public interface EndListener {
		void onEndFinish();
	}

	private float number;
	private boolean isInt;
	private long duration = 1000;
	private EndListener endListener;

	public RiseNumberTextView(Context context) {
		super(context);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void start() {
		// Each start makes a new animator, so calling it again runs a second animation alongside
		// any that is still going.
		ValueAnimator animator = ValueAnimator.ofFloat(0, number);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				float v = (Float) a.getAnimatedValue();
				// Whole numbers are truncated, so 7 steps through 0, 1, … 7; floats use two
				// decimals in the default locale, so 12.5 ends as 12.50.
				setText(isInt ? String.valueOf((int) v) : String.format("%.2f", v));
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (endListener != null) endListener.onEndFinish();
			}
		});
		animator.start();
	}

	@Override
	public void withNumber(int number) {
		this.number = number;
		isInt = true;
	}

	@Override
	public void withNumber(float number) {
		this.number = number;
		isInt = false;
	}

	@Override
	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public void setOnEndListener(EndListener callback) {
		endListener = callback;
	}
}
