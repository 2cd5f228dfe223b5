/*
 * Builds a vertical LinearLayout that fills its parent and holds one full-width WheelView, which
 * code elsewhere finds by its id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.customviews.WheelView;

public class sp_realname_byschool_wheel_view {

	public static View getView(Context context) {
		LinearLayout ILinearLayout = new LinearLayout(context, null);
		ILinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ILinearLayout.setOrientation(LinearLayout.VERTICAL);

		// The wheel takes its own height (WRAP_CONTENT), so space below it in the full-height root
		// stays empty.
		WheelView IWheelView = new WheelView(context, null);
		IWheelView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		IWheelView.setId(R.id.sp_realname_byschool_wheel_view_wv);
		ILinearLayout.addView(IWheelView);

		return ILinearLayout;
	}

}
