/*
 * Builds a scrollable screen on the background color: a title bar, then a list view without
 * dividers, then a white row with an icon on the left, an arrow on the right and fixed text
 * between. All three views carry ids for lookup. The single LinearLayout root2 is needed because a
 * ScrollView holds only one direct child.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_withdraw_choosebank_factivity {

    public static View getView(Context context) {
			ScrollView root1 = new ScrollView(context, null);
			root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			root1.setBackgroundColor(ResColors.getColor(R.color.background));

			
			LinearLayout root2 = new LinearLayout(context, null);
				// WRAP_CONTENT height lets this column grow taller than the screen, so the
				// ScrollView can scroll it.
				root2.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
				root2.setOrientation(LinearLayout.VERTICAL);
			
				TitleBar widget3 = new TitleBar(context, null);
				widget3.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
				widget3.setId(R.id.sp_withdraw_choosebank_factivity_titlebar);
				root2.addView(widget3);

				ListView widget4 = new ListView(context, null);
				LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
				// The sp_margin top gap separates the list from the title bar; the row below uses
				// the same gap.
				layoutParams5.setMargins(0, ResDimens.getDimen(R.dimen.sp_margin), 0, 0);
				widget4.setLayoutParams(layoutParams5);
				widget4.setId(R.id.sp_withdraw_choosebank_factivity_banklist_lv);
				// A null divider draws no line between list items.
				widget4.setDivider(null);
				root2.addView(widget4);

				TextView widget6 = new TextView(context, null);
					LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
					layoutParams7.setMargins(0, ResDimens.getDimen(R.dimen.sp_margin), 0, 0);
					widget6.setLayoutParams(layoutParams7);
					widget6.setId(R.id.sp_withdraw_choosebank_factivity_addcard_ll);
					widget6.setBackgroundColor(ResColors.getColor(R.color.white));
					// sp_margin_ss is the gap between each side drawable and the text.
					widget6.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
					widget6.setGravity(android.view.Gravity.CENTER_VERTICAL);
					widget6.setText("添加银行卡");
					if(ResColors.containsInColorStats(R.color.sp_textColor))
						widget6.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
					else
						widget6.setTextColor(ResColors.getColor(R.color.sp_textColor));
					// COMPLEX_UNIT_PX takes the size as raw pixels, the same unit getDimen
					// supplies to the margins in this file, so it is not scaled a second time.
					widget6.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
					// The left and right drawables are drawn at their intrinsic sizes; the nulls
					// leave top and bottom empty.
					widget6.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_addcard), null, ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
					// The row wraps its content, so sp_margin horizontal padding and sp_margin_ss
					// vertical padding, together with the text and icons, set its height.
					widget6.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss));
				root2.addView(widget6);

			root1.addView(root2);

		return root1;
    }

}
