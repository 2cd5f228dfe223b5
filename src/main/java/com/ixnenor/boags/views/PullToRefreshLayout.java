/*
 * Watches each touch in dispatchTouchEvent before its children do: a down records its y only when
 * the content is at its top, and a release more than REFRESH_DISTANCE below that starts a refresh.
 * The refreshing flag blocks further refreshes until refreshFinish or loadmoreFinish clears it.
 * Every event is still passed on, so the children scroll as usual.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Vertical layout whose content refreshes when pulled down at its top: a pull longer than the
 * refresh distance calls the listener's onRefresh, and refreshFinish ends the refreshing state.
 */
public class PullToRefreshLayout extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	public static final int SUCCEED = 0;
	public static final int FAIL = 1;
	/**
	 * In raw pixels, not scaled by density.
	 */
	private static final float REFRESH_DISTANCE = 120f;

	private OnRefreshListener listener;
	private boolean refreshing;
	/**
	 * -1 means no pull is being tracked.
	 */
	private float downY = -1;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Starts a refresh as a long enough pull does. */
	public void autoRefresh() {
		if (refreshing) return;
		refreshing = true;
		if (listener != null) listener.onRefresh(this);
	}

	public void refreshFinish(int refreshResult) {
		// Clearing the flag lets the next pull refresh again.
		refreshing = false;
	}

	public void loadmoreFinish(int refreshResult) {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// A down at y 50 and a release at 210 move 160 > 120 and refresh.
			if (downY >= 0 && ev.getY() - downY > REFRESH_DISTANCE) autoRefresh();
			downY = -1;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean atTop() {
		for (int i = 0; i < getChildCount(); i++) {
			// Only the first PullableScrollView child is asked; with none, the layout always
			// counts as at its top.
			if (getChildAt(i) instanceof PullableScrollView) return ((PullableScrollView) getChildAt(i)).canPullDown();
		}
		return true;
	}
}
