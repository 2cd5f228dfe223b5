/*
 * Builds one row of a bank-card picker list entirely in code and returns a new, unshared view tree
 * on every call. The tree is a vertical container holding a fixed-height horizontal row and a 1dp
 * divider beneath it. The row holds a bank icon that starts on the default bank drawable, a
 * bank-name text, a card-type text that stretches to fill the spare width, and a card-number text
 * with a check selector on its right. Text, icon and check state are left for the caller, who
 * finds each child through its R.id constant.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_withdraw_choosecards_item {
	public static View getView(Context context) {
		// The -1/-2 pair is MATCH_PARENT width and WRAP_CONTENT height, so the item's height is
		// the fixed row plus the divider. A parent of another type converts these FrameLayout
		// params when the view is added.
		LinearLayout __linearlayout_1 = new LinearLayout(context, null);
		__linearlayout_1.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
		__linearlayout_1.setBackgroundColor(ResColors.getColor(R.color.white));
		__linearlayout_1.setOrientation(LinearLayout.VERTICAL);
		{
			// The row height is fixed at sp_item_height, and CENTER_VERTICAL on the container
			// centres every child vertically inside it.
			LinearLayout __linearlayout_2 = new LinearLayout(context, null);
			__linearlayout_2.setLayoutParams(new LinearLayout.LayoutParams(-1,
					ResDimens.getDimen(R.dimen.sp_item_height)));
			__linearlayout_2.setGravity(Gravity.CENTER_VERTICAL);
			__linearlayout_2.setOrientation(LinearLayout.HORIZONTAL);
			{
				// The icon is square, with both sides set to sp_bankicon_width, and the padding
				// shrinks the drawing area inside it. For example, a 40px box with 4px padding
				// leaves 32px for the image.
				WebImageView __imageview_3 = new WebImageView(context, null);
				LinearLayout.LayoutParams imageview_3_lp = new LinearLayout.LayoutParams(
						ResDimens.getDimen(R.dimen.sp_bankicon_width),
						ResDimens.getDimen(R.dimen.sp_bankicon_width));
				imageview_3_lp.leftMargin = ResDimens
						.getDimen(R.dimen.sp_margin);
				__imageview_3.setLayoutParams(imageview_3_lp);
				__imageview_3
						.setId(R.id.sp_withdraw_choosecards_item_icon_img);
				__imageview_3.setImageDrawable(ResDrawables
						.getDrawable(R.drawable.sp_ic_defaultbank));
				final int imageview_3_padding = ResDimens
						.getDimen(R.dimen.sp_margin_sss);
				__imageview_3.setPadding(imageview_3_padding,
						imageview_3_padding, imageview_3_padding,
						imageview_3_padding);
				__linearlayout_2.addView(__imageview_3);
			}
			{
				TextView __textview_4 = new TextView(context, null);
				LinearLayout.LayoutParams textview_4_lp = new LinearLayout.LayoutParams(
						-2, -2);
				textview_4_lp.gravity = Gravity.CENTER_VERTICAL;
				textview_4_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				__textview_4.setLayoutParams(textview_4_lp);
				__textview_4
						.setId(R.id.sp_withdraw_choosecards_item_bankname_tv);
				// containsInColorStats decides whether the colour resource is applied as a
				// ColorStateList or as a single int colour. The same test repeats for every
				// coloured text in these layouts.
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__textview_4.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
				} else {
					__textview_4.setTextColor(ResColors
							.getColor(R.color.sp_textColor));
				}
				// COMPLEX_UNIT_PX makes the TextView use the dimension as raw pixels, so no
				// further font scaling is applied to it.
				__textview_4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				__linearlayout_2.addView(__textview_4);
			}
			{
				TextView __textview_5 = new TextView(context, null);
				// A zero width with weight 1 gives this text all the width left after the other
				// children are measured, which pushes the card-number text to the right edge. For
				// example, in a 360px row where the icon, name and number take 220px including
				// margins, this view gets 140px.
				LinearLayout.LayoutParams textview_5_lp = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"), -2);
				textview_5_lp.leftMargin = ResDimens
						.getDimen(R.dimen.sp_margin_sss);
				textview_5_lp.weight = 1.0f;
				__textview_5.setLayoutParams(textview_5_lp);
				__textview_5
						.setId(R.id.sp_withdraw_choosecards_item_cardtype_tv);
				if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
					__textview_5.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColorLabel));
				} else {
					__textview_5.setTextColor(ResColors
							.getColor(R.color.sp_textColorLabel));
				}
				__linearlayout_2.addView(__textview_5);
			}
			{
				TextView __textview_6 = new TextView(context, null);
				LinearLayout.LayoutParams textview_6_lp = new LinearLayout.LayoutParams(
						-2, -2);
				textview_6_lp.rightMargin = ResDimens
						.getDimen(R.dimen.sp_margin);
				__textview_6.setLayoutParams(textview_6_lp);
				__textview_6
						.setId(R.id.sp_withdraw_choosecards_item_bankno_tvx);
				__textview_6.setCompoundDrawablePadding(ResDimens
						.getDimen(R.dimen.sp_margin));
				__textview_6.setGravity(Gravity.CENTER_VERTICAL);
				// The checkbox selector is drawn at its intrinsic size to the right of the number
				// text, sp_margin away from it. It follows this TextView's drawable state.
				__textview_6.setCompoundDrawablesWithIntrinsicBounds(null, null,
						ResDrawables
								.getDrawable(R.drawable.sp_selector_checkbox),
						null);
				__linearlayout_2.addView(__textview_6);
			}
			__linearlayout_1.addView(__linearlayout_2);
		}
		{
			// The divider is 1dp tall and indented by sp_margin, the same left margin the icon
			// uses, so the line starts under the icon's left edge.
			View __view_7 = new View(context, null);
			LinearLayout.LayoutParams view_7_lp = new LinearLayout.LayoutParams(
					-1, ResDimens.getPx("1dp"));
			view_7_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			__view_7.setLayoutParams(view_7_lp);
			__view_7.setId(R.id.sp_withdraw_choosecards_item_line);
			__view_7.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			__linearlayout_1.addView(__view_7);
		}
		return __linearlayout_1;
	}
}
