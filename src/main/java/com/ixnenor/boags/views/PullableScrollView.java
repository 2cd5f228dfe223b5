package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view inside a PullToRefreshLayout: it tells its callback how far it is scrolled and
 * whether it is at its top (where a pull starts a refresh).
 */
public class PullableScrollView extends ScrollView {

	public interface PullScrollViewCallback {
		void onScrollYChanged(int y);
	}

	private PullScrollViewCallback mCallback;

	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPullScrollViewCallback(PullScrollViewCallback callback) {
		mCallback = callback;
	}

	public boolean canPullDown() {
		return getScrollY() == 0;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mCallback != null) {
			mCallback.onScrollYChanged(t);
		}
	}
}
