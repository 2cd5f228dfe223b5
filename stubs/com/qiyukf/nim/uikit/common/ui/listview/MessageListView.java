/*
 * Stand-in for the chat SDK's MessageListView (not served): the chat's list view: reaching the top loads older messages (or the bottom newer ones, by
 * mode) through its refresh listener, one load at a time.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class MessageListView extends ListView {
    private AutoRefreshListView$RefreshMode mode = AutoRefreshListView$RefreshMode.START;
    private AutoRefreshListView$OnRefreshListener refreshListener;
    private MessageListView$OnListViewEventListener eventListener;
    private boolean refreshing;
    private boolean moreAtStart = true;

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_TOUCH_SCROLL && eventListener != null) {
                    eventListener.onScrollStarted();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (refreshing || refreshListener == null || total == 0) {
                    return;
                }
                if (first == 0 && moreAtStart && mode != AutoRefreshListView$RefreshMode.END) {
                    refreshListener.onRefreshFromStart();
                } else if (first + visible >= total && mode != AutoRefreshListView$RefreshMode.START) {
                    refreshListener.onRefreshFromEnd();
                }
            }
        });
    }

    public void setMode(AutoRefreshListView$RefreshMode mode) {
        this.mode = mode;
    }

    public void setMessageAdapter(BaseAdapter adapter) {
        setAdapter(adapter);
    }

    public void setOnListViewEventListener(MessageListView$OnListViewEventListener listener) {
        eventListener = listener;
    }

    public void setOnRefreshListener(AutoRefreshListView$OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void onRefreshStart(AutoRefreshListView$RefreshMode from) {
        refreshing = true;
    }

    /** A page shorter than asked for means there is nothing older to load. */
    public void onRefreshComplete(int count) {
        refreshing = false;
        moreAtStart = count >= 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && eventListener != null) {
            eventListener.onListViewTouched();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int oldBottom = getBottom();
        super.onLayout(changed, l, t, r, b);
        if (changed && eventListener != null) {
            eventListener.onLayoutHeightChanged(oldBottom, b);
        }
    }
}
