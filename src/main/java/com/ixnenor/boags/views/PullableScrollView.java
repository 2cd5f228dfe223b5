package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** ScrollView that tells its callback each vertical scroll position; PullToRefreshLayout pulls it at its top. */
public class PullableScrollView extends ScrollView {

	public interface PullScrollViewCallback {
		void onScrollYChanged(int y);
	}

	private PullScrollViewCallback callback;

	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPullScrollViewCallback(PullScrollViewCallback callback) {
		this.callback = callback;
	}

	/** True when the content is scrolled to its top, so a downward pull refreshes. */
	public boolean canPullDown() {
		// Exactly zero; any scroll down turns pulling off.
		return getScrollY() == 0;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new vertical scroll in pixels.
		if (callback != null) callback.onScrollYChanged(t);
	}
}
