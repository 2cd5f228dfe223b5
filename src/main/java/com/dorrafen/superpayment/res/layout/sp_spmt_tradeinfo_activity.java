/*
 * Builds, in code rather than from XML, a full-screen white view tree that shows one trade's
 * details. It has a title bar, then three fixed-height rows for product name, seller name and
 * order number, each preceded by a thin inset divider. Every row is a RelativeLayout with a label
 * on the left, whose text comes from ResStrings, and a value TextView on the right that is created
 * with no text. The title bar and the three value views carry ids so calling code can find them
 * with findViewById. All colors and sizes come through ResColors and ResDimens.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_spmt_tradeinfo_activity {

    /**
     * Each call builds and returns a new view tree with nothing cached, so two calls give two
     * independent sets of views that share the same ids. In the layout params below, -1 is
     * MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    public static View getView(Context context) {
			LinearLayout root1 = new LinearLayout(context, null);
			// The root is sized to fill its container in both directions.
			root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			root1.setBackgroundColor(ResColors.getColor(R.color.white));
			root1.setOrientation(LinearLayout.VERTICAL);

				TitleBar widget2 = new TitleBar(context, null);
				widget2.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
				widget2.setId(R.id.sp_spmt_tradeinfo_activity_titlebar);
				root1.addView(widget2);

				View widget3 = new View(context, null);
					// Each divider is 1dp high and full width. Its left margin of sp_margin makes
					// it start in line with the row labels, which use the same margin.
					LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
					layoutParams4.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget3.setLayoutParams(layoutParams4);
					widget3.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				root1.addView(widget3);


			
			RelativeLayout root4 = new RelativeLayout(context, null);
				// Every row has the fixed height sp_item_height. Its label and value use
				// MATCH_PARENT height with CENTER_VERTICAL gravity, so their text sits in the
				// vertical middle of the row.
				LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
				root4.setLayoutParams(layoutParams5);
			
				TextView widget5 = new TextView(context, null);
					RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams6.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget5.setLayoutParams(layoutParams6);
					// The value view's RIGHT_OF rule below uses this id; without it that rule
					// would have no anchor.
					widget5.setId(R.id.sp_spmt_tradeinfo_tradename);
					widget5.setGravity(android.view.Gravity.CENTER_VERTICAL);
					widget5.setText(ResStrings.getString(R.string.sp_spmt_tradeinfo_productname));
					// If sp_textColorLabel is registered as a state list, its ColorStateList is
					// applied so the text color can follow view state; otherwise a single color
					// int is used. The same check repeats for every TextView in this file.
					if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
						widget5.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
					else
						widget5.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
				root4.addView(widget5);

				TextView widget6 = new TextView(context, null);
					RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams7.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
					// The value is anchored both to the label's right side and to the parent's
					// right edge, so its width is the space between them minus the sp_margin gaps.
					// Single line with END ellipsis cuts a long product name, and RIGHT gravity
					// keeps short names flush right. For example, a 360px row, a 100px label and a
					// 16px sp_margin put the label at 16 to 116px and the value at 132 to 344px, a
					// width of 212px.
					layoutParams7.addRule(RelativeLayout.RIGHT_OF , R.id.sp_spmt_tradeinfo_tradename);
					widget6.setLayoutParams(layoutParams7);
					widget6.setId(R.id.sp_spmt_tradeinfo_activity_productname_tv);
					widget6.setEllipsize(TextUtils.TruncateAt.END);
					widget6.setGravity(android.view.Gravity.RIGHT|android.view.Gravity.CENTER_VERTICAL);
					widget6.setSingleLine(true);
					if(ResColors.containsInColorStats(R.color.sp_textColor))
						widget6.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
					else
						widget6.setTextColor(ResColors.getColor(R.color.sp_textColor));
				root4.addView(widget6);

			root1.addView(root4);

			
				View widget11 = new View(context, null);
					LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
					layoutParams12.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget11.setLayoutParams(layoutParams12);
					widget11.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				root1.addView(widget11);


			
			RelativeLayout root13 = new RelativeLayout(context, null);
				LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
				root13.setLayoutParams(layoutParams14);
			
				// This label needs no id because no rule in its row refers to it.
				TextView widget14 = new TextView(context, null);
					RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams15.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams15.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget14.setLayoutParams(layoutParams15);
					widget14.setGravity(android.view.Gravity.CENTER_VERTICAL);
					widget14.setText(ResStrings.getString(R.string.sp_spmt_tradeinfo_sellername));
					if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
						widget14.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
					else
						widget14.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
				root13.addView(widget14);

				TextView widget15 = new TextView(context, null);
					// Unlike the product row, this value is only aligned to the parent's right
					// edge with an sp_margin gap. It has no RIGHT_OF rule, single-line setting or
					// ellipsis, so its width follows its text.
					RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams16.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams16.setMargins(0, 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
					widget15.setLayoutParams(layoutParams16);
					widget15.setId(R.id.sp_spmt_tradeinfo_activity_sellername_tv);
					widget15.setGravity(android.view.Gravity.CENTER_VERTICAL);
					if(ResColors.containsInColorStats(R.color.sp_textColor))
						widget15.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
					else
						widget15.setTextColor(ResColors.getColor(R.color.sp_textColor));
				root13.addView(widget15);

			root1.addView(root13);

			
				View widget20 = new View(context, null);
					LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
					layoutParams21.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget20.setLayoutParams(layoutParams21);
					widget20.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				root1.addView(widget20);


			
			RelativeLayout root22 = new RelativeLayout(context, null);
				LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
				root22.setLayoutParams(layoutParams23);
			
				TextView widget23 = new TextView(context, null);
					RelativeLayout.LayoutParams layoutParams24 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams24.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams24.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
					widget23.setLayoutParams(layoutParams24);
					widget23.setGravity(android.view.Gravity.CENTER_VERTICAL);
					widget23.setText(ResStrings.getString(R.string.sp_spmt_tradeinfo_ordernum));
					if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
						widget23.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
					else
						widget23.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
				root22.addView(widget23);

				// The order number value follows the seller row's pattern: pinned right, width
				// taken from its text, and no text set here.
				TextView widget24 = new TextView(context, null);
					RelativeLayout.LayoutParams layoutParams25 = new RelativeLayout.LayoutParams(-2, -1);
					layoutParams25.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams25.setMargins(0, 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
					widget24.setLayoutParams(layoutParams25);
					widget24.setId(R.id.sp_spmt_tradeinfo_activity_orderno_tv);
					widget24.setGravity(android.view.Gravity.CENTER_VERTICAL);
					if(ResColors.containsInColorStats(R.color.sp_textColor))
						widget24.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
					else
						widget24.setTextColor(ResColors.getColor(R.color.sp_textColor));
				root22.addView(widget24);

			root1.addView(root22);

		// The returned root has no parent yet; the caller attaches it.
		return root1;
    }

}
