package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose adapter marks some row types as section headers (pinned rows); in this plain form
 * the headers scroll with the list like the other rows.
 */
public class PinnedSectionListView extends ListView {

	/** An adapter that tells which of its row types are section headers. */
	public interface PinnedSectionListAdapter extends ListAdapter {
		/**
		 * viewType is a value from the adapter's getItemViewType.
		 */
		boolean isItemViewTypePinned(int viewType);
	}

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
