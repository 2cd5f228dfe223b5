package com.ixnenor.boags.views;

import android.widget.ListAdapter;

/** An adapter whose rows of some view types are section headers that stay pinned at the top. */
public interface PinnedSectionListView$PinnedSectionListAdapter extends ListAdapter {

	boolean isItemViewTypePinned(int viewType);
}
