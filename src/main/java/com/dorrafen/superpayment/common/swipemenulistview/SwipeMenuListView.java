/*
 * Adds left-swipe menus to ListView rows: setAdapter wraps the given adapter so each row becomes a
 * SwipeMenuLayout carrying a menu from the creator. On touch down the list records the point and
 * the row under it and closes any other row that is still open. Once a horizontal move passes the
 * touch slop, the list intercepts the gesture and drives that row's offset; on release it snaps
 * open or closed and tells the swipe listener. Button taps come back through menuItemClicked,
 * which closes the row when the listener returns true.
 */
package com.dorrafen.superpayment.common.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * List whose rows open a menu of buttons when swiped left (the menu from the SwipeMenuCreator, one
 * per view type). A tap on a menu button tells the OnMenuItemClickListener the row, the menu and
 * the button's index and closes the menu; touching another row closes an open one.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    /**
     * Called once for each new SwipeMenu the adapter makes; without it menus stay empty and rows
     * can't be swiped.
     */
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    /** The row being touched or last opened. */
    private SwipeMenuLayout mTouchView;
    private float downX;
    private float downY;
    /**
     * The touched row's offset at touch down, so dragging an open row continues from where it is.
     */
    private int startOffset;
    private boolean swiping;
    private final int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The wrapper hands back the caller's adapter through getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void menuItemClicked(SwipeMenuLayout row, int index) {
        // The listener's return value decides: true closes the row, while false or no listener
        // leaves it open.
        boolean handled = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (handled) {
            row.smoothCloseMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touch down is recorded here as well because a child may consume the gesture, and
            // then onTouchEvent would not see it.
            down(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Returning true takes the gesture from the row's children, so later moves arrive in
            // onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once swiping is set, each later move only updates the offset.
                if (swiping || startSwipe(ev)) {
                    // Example: down at x=300 on a closed row, move to x=180: the offset becomes
                    // 120, then setOffset clamps it.
                    mTouchView.setOffset(startOffset + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Snap rule: with a 200-wide menu, offset 120 opens and offset 100 closes,
                    // because the test is strictly greater than half.
                    if (mTouchView.getOffset() > mTouchView.menuWidth() / 2) {
                        mTouchView.smoothOpenMenu();
                    } else {
                        mTouchView.smoothCloseMenu();
                    }
                    // onSwipeEnd fires only for gestures that started a swipe.
                    if (mOnSwipeListener != null) mOnSwipeListener.onSwipeEnd(mTouchView.position);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition gives an adapter position; subtracting the first visible position turns
        // it into a child index.
        View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // Touching a different row, or empty space, closes the row that was open.
        if (mTouchView != null && mTouchView != row && mTouchView.getOffset() > 0) {
            mTouchView.smoothCloseMenu();
        }
        // A child that is not a SwipeMenuLayout leaves no touch row, so that gesture can't swipe.
        mTouchView = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
        startOffset = mTouchView == null ? 0 : mTouchView.getOffset();
    }

    private boolean startSwipe(MotionEvent ev) {
        float dx = downX - ev.getX();
        // The move must reach the slop and be at least as wide as it is tall; the abs means a
        // rightward drag on an open row also starts a swipe, which closes it.
        if (mTouchView == null || mTouchView.menuWidth() == 0 || Math.abs(dx) < touchSlop
                || Math.abs(dx) < Math.abs(ev.getY() - downY)) {
            return false;
        }
        swiping = true;
        if (mOnSwipeListener != null) mOnSwipeListener.onSwipeStart(mTouchView.position);
        return true;
    }

    /** Puts each row of the given adapter in a SwipeMenuLayout with its menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a SwipeMenuLayout is reused; its old content goes to the wrapped adapter as
            // that adapter's convertView.
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView
                    : new SwipeMenuLayout(getContext());
            View content = inner.getView(position, row.content, parent);
            SwipeMenu menu = row.menu;
            int type = inner.getItemViewType(position);
            // A new menu is built when the row has none or the view type changed; otherwise the
            // existing one and its buttons are kept.
            if (menu == null || menu.getViewType() != type) {
                menu = new SwipeMenu(getContext());
                menu.setViewType(type);
                if (mMenuCreator != null) mMenuCreator.create(menu);
            }
            row.bind(content, menu, position, SwipeMenuListView.this);
            return row;
        }

        @Override public ListAdapter getWrappedAdapter() { return inner; }
        @Override public boolean areAllItemsEnabled() { return inner.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return inner.isEnabled(position); }
        /**
         * Observers are registered on the wrapped adapter, so its change notices reach the list.
         */
        @Override public void registerDataSetObserver(DataSetObserver observer) { inner.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { inner.unregisterDataSetObserver(observer); }
        @Override public int getCount() { return inner.getCount(); }
        @Override public Object getItem(int position) { return inner.getItem(position); }
        @Override public long getItemId(int position) { return inner.getItemId(position); }
        @Override public boolean hasStableIds() { return inner.hasStableIds(); }
        /**
         * Passing view types through lets recycling hand back same-type rows, which keeps their
         * menus.
         */
        @Override public int getItemViewType(int position) { return inner.getItemViewType(position); }
        @Override public int getViewTypeCount() { return inner.getViewTypeCount(); }
        @Override public boolean isEmpty() { return inner.isEmpty(); }
    }
}
