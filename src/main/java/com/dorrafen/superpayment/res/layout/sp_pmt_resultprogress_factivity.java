/*
 * Builds, in code rather than from XML, the view tree for the payment in-progress result screen.
 * The tree is a vertical root holding a title bar, an icon heading, a tip line, a white card for
 * the product name and amount, a divider, and a white card of label/value rows. Every color, size,
 * string and drawable comes from the Res* helpers keyed by R ids. Most value TextViews get an id
 * but no text, so the caller looks them up with findViewById after getView returns and fills them
 * in.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Has no fields and no instance state, only the static factory below.
 */
public class sp_pmt_resultprogress_factivity {
	
	/**
	 * Each call builds a new, unattached tree from the given context. The root carries FrameLayout
	 * params, so it is meant to sit in a FrameLayout parent.
	 */
	public static View getView(Context context){
		LinearLayout linearLayout0 = new LinearLayout(context, null);
		// Throughout, -1 is MATCH_PARENT and -2 is WRAP_CONTENT; here the root fills its parent in
		// both directions.
		linearLayout0.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		linearLayout0.setBackgroundColor(ResColors.getColor(R.color.background));
		// Orientation 1 is VERTICAL, so the children appear top to bottom in the order of the
		// addView calls below.
		linearLayout0.setOrientation(1);

		TitleBar titleBar = new TitleBar(context, null);
		// The bar's height is a fixed dimension resource, not wrap content.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		// The id is the only way to reach the bar from outside, since getView returns just the
		// root.
		titleBar.setId(R.id.sp_pmt_resultprocess_factivity_titlebar);
		linearLayout0.addView(titleBar);

		TextView textView = new TextView(context, null);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layoutParams2.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView.setLayoutParams(layoutParams2);
		// Sets the gap between the left icon attached below and the heading text.
		textView.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setText(ResStrings.getString(R.string.sp_pmt_payprocess_label));
		// Every colored TextView here follows the same pattern. If the color id is registered as a
		// state list, the state list is applied, so the color can follow view state; otherwise the
		// single color int is used.
		if(ResColors.containsInColorStats(R.color.sp_pmt_payproccess))
			textView.setTextColor(ResColors.getColorStateList(R.color.sp_pmt_payproccess));
		else
			textView.setTextColor(ResColors.getColor(R.color.sp_pmt_payproccess));
		// COMPLEX_UNIT_PX is used because getDimen values are already pixels, the same values used
		// for margins. Passing them as SP would scale them a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
		// The icon goes on the left only, at the drawable's intrinsic size.
		textView.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_payprocess),null,null,null);
		linearLayout0.addView(textView);

		TextView textView4 = new TextView(context, null);
		// Unlike the full-width heading, the tip wraps its width and is inset by the same margin
		// on all four sides.
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
		layoutParams4.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layoutParams4.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layoutParams4.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layoutParams4.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView4.setLayoutParams(layoutParams4);
		textView4.setText(ResStrings.getString(R.string.sp_pmt_payproccess_tip));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
			textView4.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		else
			textView4.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout0.addView(textView4);

		// First white card: only a top margin separates it from the tip.
		LinearLayout linearLayout5 = new LinearLayout(context, null);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams5.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout5.setLayoutParams(layoutParams5);
		linearLayout5.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout5.setOrientation(1);
		// Padding is vertical only. getPx("0") supplies the zero left and right values, and the
		// children below center themselves with layout gravity instead.
		linearLayout5.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s));

		TextView textView6 = new TextView(context, null);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
		// Centers this child horizontally inside the vertical card.
		layoutParams6.gravity = Gravity.CENTER_HORIZONTAL;
		textView6.setLayoutParams(layoutParams6);
		// Left empty here; the caller fills the product name through this id.
		textView6.setId(R.id.sp_pmt_resultprocess_factivity_productname_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView6.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView6.setTextColor(ResColors.getColor(R.color.sp_textColor));
		textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		linearLayout5.addView(textView6);

		TextView textView7 = new TextView(context, null);
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-2, -2);
		layoutParams7.gravity = Gravity.CENTER_HORIZONTAL;
		// A small gap keeps the amount visually tied to the name above it.
		layoutParams7.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
		textView7.setLayoutParams(layoutParams7);
		textView7.setId(R.id.sp_pmt_resultprocess_factivity_amount_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView7.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView7.setTextColor(ResColors.getColor(R.color.sp_textColor));
		textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
		linearLayout5.addView(textView7);
		linearLayout0.addView(linearLayout5);

		View view = new View(context, null);
		// Height comes from getPx("1px"), giving a thin line between the amount card and the
		// details card.
		view.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("1px")));
		view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout0.addView(view);

		// Second white card: a vertical stack of rows, each pairing a label on the left with a
		// value pinned to the right.
		LinearLayout linearLayout9 = new LinearLayout(context, null);
		linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		linearLayout9.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout9.setOrientation(1);
		// Horizontal padding matches sp_margin, so the rows line up with the heading and tip
		// margins above.
		linearLayout9.setPadding(ResDimens.getDimen((R.dimen.sp_margin)), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen((R.dimen.sp_margin)), ResDimens.getDimen(R.dimen.sp_margin_ss));

		RelativeLayout relativeLayout10 = new RelativeLayout(context, null);
		LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-2, -2);
		layoutParams10.gravity = Gravity.CENTER_VERTICAL;
		relativeLayout10.setLayoutParams(layoutParams10);
		// Each row gets the same small top and bottom padding, which sets the spacing between
		// rows.
		relativeLayout10.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss));

		TextView textView11 = new TextView(context, null);
		textView11.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
		// This id exists so the value view below can be positioned with RIGHT_OF against it.
		textView11.setId(R.id.sp_pmt_resultprogress_factivity_sellername);
		textView11.setText(ResStrings.getString(R.string.sp_result_sellername));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
			textView11.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		else
			textView11.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		textView11.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout10.addView(textView11);

		TextView textView12 = new TextView(context, null);
		RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-2, -2);
		layoutParams12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams12.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// With both ALIGN_PARENT_RIGHT and RIGHT_OF, the value spans from the label's right edge
		// plus the margin to the parent's right edge. Together with single line and end ellipsis,
		// a long seller name is cut off with an ellipsis instead of running into the label.
		// Gravity.RIGHT keeps short names flush right inside that span.
		layoutParams12.addRule(RelativeLayout.RIGHT_OF, R.id.sp_pmt_resultprogress_factivity_sellername);
		textView12.setLayoutParams(layoutParams12);
		textView12.setId(R.id.sp_pmt_resultprocess_factivity_sellername_tv);
		textView12.setEllipsize(TextUtils.TruncateAt.END);
		textView12.setGravity(Gravity.RIGHT);
		textView12.setSingleLine(true);
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView12.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView12.setTextColor(ResColors.getColor(R.color.sp_textColor));
		textView12.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout10.addView(textView12);
		linearLayout9.addView(relativeLayout10);

		RelativeLayout relativeLayout13 = new RelativeLayout(context, null);
		relativeLayout13.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
		relativeLayout13.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss));

		// Neither view in this trade-number row calls setTextSize, so both use TextView's default
		// size rather than sp_textSize.
		TextView textView14 = new TextView(context, null);
		textView14.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
		textView14.setText(ResStrings.getString(R.string.sp_result_tradeno));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
			textView14.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		else
			textView14.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		relativeLayout13.addView(textView14);

		TextView textView15 = new TextView(context, null);
		RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(-2, -2);
		// The value is pinned to the right edge only, with no rule relating it to the label.
		layoutParams15.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textView15.setLayoutParams(layoutParams15);
		// Left empty here; the caller fills the trade number through this id.
		textView15.setId(R.id.sp_pmt_resultprocess_factivity_tradeno_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView15.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView15.setTextColor(ResColors.getColor(R.color.sp_textColor));
		relativeLayout13.addView(textView15);
		linearLayout9.addView(relativeLayout13);

		// Time row, built the same way as the seller row but without the RIGHT_OF rule or
		// ellipsis.
		RelativeLayout relativeLayout16 = new RelativeLayout(context, null);
		relativeLayout16.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		relativeLayout16.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss));

		TextView textView17 = new TextView(context, null);
		textView17.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
		textView17.setText(ResStrings.getString(R.string.sp_result_time));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
			textView17.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		else
			textView17.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		textView17.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout16.addView(textView17);

		TextView textView18 = new TextView(context, null);
		RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(-2, -2);
		layoutParams18.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textView18.setLayoutParams(layoutParams18);
		// Left empty here; the caller fills the time through this id.
		textView18.setId(R.id.sp_pmt_resultprocess_factivity_time_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView18.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView18.setTextColor(ResColors.getColor(R.color.sp_textColor));
		textView18.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout16.addView(textView18);
		linearLayout9.addView(relativeLayout16);

		// Status row, the last row in the card.
		RelativeLayout relativeLayout19 = new RelativeLayout(context, null);
		relativeLayout19.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		relativeLayout19.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss));

		TextView textView20 = new TextView(context, null);
		textView20.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
		textView20.setText(ResStrings.getString(R.string.sp_result_status));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
			textView20.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		else
			textView20.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		textView20.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout19.addView(textView20);

		TextView textView21 = new TextView(context, null);
		RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(-2, -2);
		layoutParams21.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textView21.setLayoutParams(layoutParams21);
		textView21.setId(R.id.sp_pmt_resultprocess_factivity_status_tv);
		// This is the only value preset with text, the in-progress label, so the status shows even
		// before the caller fills any fields.
		textView21.setText(ResStrings.getString(R.string.sp_pmt_resultprogress_label));
		if(ResColors.containsInColorStats(R.color.sp_textColor))
			textView21.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		else
			textView21.setTextColor(ResColors.getColor(R.color.sp_textColor));
		textView21.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout19.addView(textView21);
		linearLayout9.addView(relativeLayout19);
		linearLayout0.addView(linearLayout9);

		// The caller must attach this root, for example as the activity's content, and then
		// populate the id'd views.
		return linearLayout0;
	}
}
