/*
 * Base for list screens that hold a SwipeMenuListView plus empty and loading views. setAdapter
 * registers an observer that, on each data change, hides the loading view and shows the empty view
 * only when the adapter has no items. The adapter is attached to the list at once when the
 * fragment is resumed, and otherwise in onResume. Row taps go through ItemClickDispatcher to
 * onItemClick, which subclasses override.
 */
package com.dorrafen.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.adapter.SuperArrayAdapter;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView;

public abstract class BaseListFragment<T> extends BaseFragment {
	
	
	SuperArrayAdapter<T> adapter;
	/**
	 * Package-visible so ItemClickDispatcher can pass it to onItemClick.
	 */
	SwipeMenuListView listView;
	private RelativeLayout loadingView ;
	private TextView emptyView ;
	
	private DataSetObserver observer = new DataSetObserver(){

		@Override
		public void onChanged() {
			if (adapter !=null && emptyView != null && loadingView != null) {
				if (adapter.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.GONE);
				}else {
					emptyView.setVisibility(View.GONE);
					loadingView.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onInvalidated() {
			// Invalidation always shows the empty view, whatever the item count.
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
		
	};
	
	public SwipeMenuListView getListView() {
		return listView;
	}
	
	/**
	 * Does nothing by default; subclasses override it to handle taps.
	 */
	public void onItemClick(ListView listView , View view , int position, long id) {
		
	}
	
	
	public void setAdapter(SuperArrayAdapter<T> adapter) {
		if (adapter == null ) {
			throw new IllegalArgumentException("list adapter could not be null.");
		}
		// Unregistering keeps the old adapter from toggling these views after it is replaced.
		if (this.adapter != null ) {
			this.adapter.unregisterDataSetObserver(observer);
			this.adapter =null;
		}
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(observer);
		
		// Before resume the list is not touched; onResume attaches the adapter.
		if (isResumed()) {
			getListView().setAdapter(this.adapter);
			observer.onChanged();
		}
	}
	
	public void showEmptyText(CharSequence emptyText) {
		// Hides the list itself; nothing in this class makes it visible again.
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(emptyText);
	}

	@Override
	public void initViews() {
		inflateLayout(R.layout.sp_baselistfragment);
		emptyView = (TextView) findView(R.id.sp_baselistfragment_empty_tv);
		loadingView = (RelativeLayout) findView(R.id.sp_baselistfragment_loading_rl);
		listView = (SwipeMenuListView) findView(R.id.sp_baselistfragment_listview_slv);
		listView.setOnItemClickListener(new ItemClickDispatcher(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Binds only when the list has no adapter yet, so a later setAdapter while paused is not
		// picked up here.
		if (getListView().getAdapter()  == null && adapter != null) {
			getListView().setAdapter(adapter);
		}
		// Runs on every resume to set the empty and loading views for the current data.
		observer.onChanged();
	}
	
	
}
