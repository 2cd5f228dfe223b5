/*
 * Opens QRcodeSettingActivity and makes it visible, so its DragListView has laid-out rows. A down,
 * move and up gesture is sent through the list to drag the first row's handle to the middle of the
 * third row. The new order is then read from the adapter.
 */
package com.ixnenor.boags.newxifu.qr;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.customview.DragListView;
import com.ixnenor.boags.newxifu.qr.modle.QRsettingPayWay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dragging a pay way by its handle moves it in the pay-way order. */
@RunWith(RobolectricTestRunner.class)
public class HomeQRcodeSettingTest {

	@Test
	public void draggingTheFirstWayBelowTheThirdReordersTheList() {
		// visible() attaches the window, so the rows get real positions; without layout, the
		// coordinates below would all be zero.
		QRcodeSettingActivity activity = Robolectric.buildActivity(QRcodeSettingActivity.class).setup().visible().get();
		DragListView list = (DragListView) activity.findViewById(R.id.activity_qrcodesetting_dragListview);
		View first = list.getChildAt(0);
		View handle = first.findViewById(R.id.iv_activity_qr_setting_drag_image);
		// The point is the handle's centre in list coordinates: the row's offset in the list plus
		// the handle's offset in the row.
		float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
		float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
		// The drop point is the vertical middle of the third row.
		float to = list.getChildAt(2).getTop() + list.getChildAt(2).getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// All three events share one down time, so the list treats them as a single gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));

		StringBuilder order = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			order.append(((QRsettingPayWay) list.getAdapter().getItem(i)).getId());
		}
		// The expected ids read 1, 2, 0, 3, 4, which puts the dragged first way in third place.
		assertEquals("12034", order.toString());
	}
}
