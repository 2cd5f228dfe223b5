/*
 * A drag starts only from a down event inside a row's handle: onInterceptTouchEvent records that
 * row in dragFrom and takes the gesture, and onTouchEvent then consumes each event until the
 * finger lifts over the target row. No row moves on screen during the drag, so the listener must
 * reorder the data itself.
 */
package com.ixnenor.boags.newxifu.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows are moved by dragging their handle (the view with the drag image id): where
 * the finger lifts, the listener is told the row's old and new positions.
 */
public class DragListView extends ListView {

	private int dragImageSourceId;
	private DragItemChangeListener listener;
	/**
	 * INVALID_POSITION means no drag is in progress.
	 */
	private int dragFrom = AdapterView.INVALID_POSITION;

	public DragListView(Context context) {
		super(context);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragImageSourceId(int id) {
		dragImageSourceId = id;
	}

	public void setDragItemChangeListener(DragItemChangeListener l) {
		listener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			dragFrom = AdapterView.INVALID_POSITION;
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != AdapterView.INVALID_POSITION) {
				// Children are indexed from the first visible row, so the adapter position is
				// shifted. getHitRect gives parent coordinates, which the offset by the row turns
				// into list coordinates when the handle sits directly in the row.
				View row = getChildAt(position - getFirstVisiblePosition());
				View handle = row == null ? null : row.findViewById(dragImageSourceId);
				if (handle != null) {
					Rect r = new Rect();
					handle.getHitRect(r);
					r.offset(row.getLeft(), row.getTop());
					if (r.contains((int) ev.getX(), (int) ev.getY())) {
						dragFrom = position;
						return true;
					}
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragFrom == AdapterView.INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			// A lift outside any row snaps to the first row when above the list and to the last
			// row otherwise; below a five-row list it gives 4. A cancel only clears the drag.
			if (to == AdapterView.INVALID_POSITION) {
				to = ev.getY() < 0 ? 0 : getCount() - 1;
			}
			int from = dragFrom;
			dragFrom = AdapterView.INVALID_POSITION;
			if (to != from && listener != null && ev.getAction() == MotionEvent.ACTION_UP) {
				listener.onDragItemChange(from, to);
			}
		}
		return true;
	}
}
