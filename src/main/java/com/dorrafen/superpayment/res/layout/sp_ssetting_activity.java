/*
 * Builds a full-size FrameLayout that holds only a second full-size FrameLayout with an id, so
 * code can look up that one container and fill it with content.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.R;

public class sp_ssetting_activity {

    public static View getView(Context context) {
			FrameLayout root1 = new FrameLayout(context, null);
			root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

				FrameLayout widget2 = new FrameLayout(context, null);
				widget2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
				widget2.setId(R.id.sp_pmt_payment_activity_fragmentContainer_fl);
				root1.addView(widget2);

		return root1;
    }

}
