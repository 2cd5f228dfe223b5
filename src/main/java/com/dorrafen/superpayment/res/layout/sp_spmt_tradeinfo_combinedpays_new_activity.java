/*
 * Builds a full-screen white layout with a title bar of height sp_titleBar_height above a list
 * view, both with ids so code can look them up.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_spmt_tradeinfo_combinedpays_new_activity {

    public static View getView(Context context) {
			LinearLayout root1 = new LinearLayout(context, null);
			root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			root1.setBackgroundColor(ResColors.getColor(R.color.white));
			root1.setOrientation(LinearLayout.VERTICAL);

				TitleBar widget2 = new TitleBar(context, null);
				widget2.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
				widget2.setId(R.id.sp_spmt_tradeinfo_combinedpay_titlebar);
				root1.addView(widget2);

				ListView widget3 = new ListView(context, null);
				// The list comes after the title bar in a vertical LinearLayout and has
				// MATCH_PARENT height, so it takes the height left below the bar.
				widget3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
				widget3.setId(R.id.sp_spmt_tradeinfo_combinedpay_lv);
				widget3.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				// The list background uses the line color. Its divider is the drawable that
				// ResColors.getDrawable returns for the white color value.
				widget3.setDivider(ResColors.getDrawable(ResColors.getColor(R.color.white)));
				root1.addView(widget3);

		return root1;
    }

}
