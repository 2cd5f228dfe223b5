package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section headers (rows of a type the adapter calls pinned) stay drawn at the top
 * while the rows of their section scroll under them.
 */
public class PinnedSectionListView extends ListView {

	private View pinned;
	private int pinnedPosition = -1;

	public PinnedSectionListView(Context context) {
		super(context);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				updatePinned(first);
			}
		});
	}

	final void updatePinned(int first) {
		ListAdapter adapter = getAdapter();
		if (!(adapter instanceof PinnedSectionListView$PinnedSectionListAdapter) || adapter.getCount() == 0) {
			pinned = null;
			pinnedPosition = -1;
			return;
		}
		PinnedSectionListView$PinnedSectionListAdapter sections = (PinnedSectionListView$PinnedSectionListAdapter) adapter;
		int section = -1;
		for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
			if (sections.isItemViewTypePinned(adapter.getItemViewType(i))) {
				section = i;
				break;
			}
		}
		// the header still on screen at the top needs no copy
		if (section < 0 || (section == first && getChildCount() > 0 && getChildAt(0).getTop() >= 0)) {
			pinned = null;
			pinnedPosition = -1;
			return;
		}
		if (section != pinnedPosition) {
			pinned = adapter.getView(section, null, this);
			pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
			pinnedPosition = section;
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinned != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop());
			pinned.draw(canvas);
			canvas.restore();
		}
	}
}
