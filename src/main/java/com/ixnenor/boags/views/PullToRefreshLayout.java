package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout around a PullableScrollView: pulling down at the top by more than the trigger distance
 * starts a refresh, which runs until refreshFinish is called.
 */
public class PullToRefreshLayout extends RelativeLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	public static final int SUCCEED = 0;
	public static final int FAIL = 1;
	private static final int TRIGGER = 150;

	private OnRefreshListener mListener;
	private boolean mRefreshing;
	private float mDownY = -1;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	/** Starts a refresh, as a long enough pull does. */
	public void autoRefresh() {
		if (!mRefreshing) {
			mRefreshing = true;
			if (mListener != null) {
				mListener.onRefresh(this);
			}
		}
	}

	/** Ends the running refresh; result is SUCCEED or FAIL. */
	public void refreshFinish(int result) {
		mRefreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = atTop() ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_UP:
				if (mDownY >= 0 && ev.getY() - mDownY > TRIGGER) {
					autoRefresh();
				}
				mDownY = -1;
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean atTop() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof PullableScrollView) {
				return ((PullableScrollView) child).canPullDown();
			}
		}
		return true;
	}
}
