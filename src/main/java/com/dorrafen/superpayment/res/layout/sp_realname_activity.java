package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.R;

/**
 * 实名认证: a full-size frame on the screen background; the real-name screens place their fragments
 * through the activity.
 */
public class sp_realname_activity {
	/**
	 * Fills its parent on both axes; no id and no children are set here.
	 */
	public static View getView(Context context) {
		FrameLayout root = new FrameLayout(context, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setBackgroundColor(com.dorrafen.superpayment.res.ResColors.getColor(R.color.background));
		return root;
	}
}
