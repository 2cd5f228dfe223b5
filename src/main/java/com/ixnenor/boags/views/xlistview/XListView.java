package com.ixnenor.boags.views.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh header (always the first row) and a "load more" footer. The footer loads
 * the next page when tapped or when the list is scrolled to its end, while loading is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private final TextView mHeader;
	private final TextView mFooter;
	private boolean mPullRefresh = true;
	private boolean mPullLoad;
	private boolean mLoading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeader = new TextView(context);
		mHeader.setVisibility(View.GONE);
		// The unselectable header is always position 0, so list positions run one ahead of adapter
		// positions.
		addHeaderView(mHeader, null, false);
		mFooter = new TextView(context);
		mFooter.setText("查看更多");
		mFooter.setPadding(0, 20, 0, 20);
		mFooter.setGravity(android.view.Gravity.CENTER);
		mFooter.setVisibility(View.GONE);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer stays a row even while GONE.
		addFooterView(mFooter, null, false);
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		// Hiding the footer also stops scroll and tap loads, since startLoadMore checks mPullLoad.
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** Asks the listener for the next page, as a pull at the list's end does. */
	public void startLoadMore() {
		// mLoading blocks repeat requests until stopLoadMore. If the listener never calls it, no
		// more pages load.
		if (mPullLoad && !mLoading && mListener != null) {
			mLoading = true;
			mFooter.setText("加载中...");
			mListener.onLoadMore();
		}
	}

	/** Asks the listener to refresh, as a pull at the list's top does. */
	public void startRefresh() {
		if (mPullRefresh && mListener != null) {
			mListener.onRefresh();
		}
	}

	public void stopRefresh() {
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooter.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		mHeader.setText(time);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes header and footer, so this fires when the last row is shown as
		// scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
