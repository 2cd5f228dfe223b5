/*
 * Builds the payment-success screen in code and returns its root view. Top to bottom, getView
 * stacks a title bar, a status line with a leading icon, a white block with product name and
 * amount, a divider, and a white block of four label/value rows for seller name, trade number,
 * time and status. Fixed texts come from ResStrings. The views that carry ids are left empty,
 * except the status value, so the caller can find them by id and fill them. Each call builds a new
 * tree, so calls share no state.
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
 * Holds only a static factory method and stores nothing on the class.
 */
public class sp_pmt_resultsuccess_factivity {
	/**
	 * Every view is built with a null AttributeSet, so no XML attributes apply. Each property that
	 * matters is set explicitly below, and the returned root has no parent yet.
	 */
	public static View getView(Context context) {
		LinearLayout linearLayout_1 = new  LinearLayout(context, null);
		// -1 is MATCH_PARENT in both directions, so the root fills the FrameLayout-style container
		// it is given.
		linearLayout_1.setLayoutParams(new  FrameLayout.LayoutParams(-1, -1));
		linearLayout_1.setBackgroundColor(ResColors.getColor(R.color.background));
		// Vertical orientation makes the order of the addView calls on the root the top-to-bottom
		// order on screen.
		linearLayout_1.setOrientation(LinearLayout.VERTICAL);
		
		TitleBar titleBar_1 = new  TitleBar(context, null);
		// The title bar spans the root's width, and its height is fixed by the sp_titleBar_height
		// dimension rather than wrapping its content.
		LinearLayout.LayoutParams paramsTitleBar_1 = new  LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
		titleBar_1.setLayoutParams(paramsTitleBar_1);
		// The id is how the owning screen reaches the title bar with findViewById after this
		// method returns.
		titleBar_1.setId(R.id.sp_pmt_resultsuccess_factivity_titlebar);
		linearLayout_1.addView(titleBar_1);
		
		TextView textView_1 = new  TextView(context, null);
		LinearLayout.LayoutParams paramsTextView_1 = new  LinearLayout.LayoutParams(-1, -2);
		paramsTextView_1.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		paramsTextView_1.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView_1.setLayoutParams(paramsTextView_1);
		// The icon set below sits left of the text, and this padding spaces the two by sp_margin,
		// the same value used for the outer margins.
		textView_1.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
		textView_1.setGravity(Gravity.CENTER_VERTICAL);
		textView_1.setText(ResStrings.getString(R.string.sp_pmt_paysuc_label));
		// When ResColors reports the resource among its state colors, the whole ColorStateList is
		// applied so the color can follow view state. Otherwise the single color int from getColor
		// is used. Every TextView below repeats this choice.
		if(ResColors.containsInColorStats(R.color.sp_secondPrimary)){
			textView_1.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
		}else{
			textView_1.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
		}
		// COMPLEX_UNIT_PX takes the getDimen value as raw pixels, so the text is not scaled again
		// by density or the user's font-size setting.
		textView_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
		// sp_ic_paysuc is drawn at its intrinsic size on the left of the text; the three nulls
		// leave the top, right and bottom slots empty.
		textView_1.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_paysuc), null, null, null);
		linearLayout_1.addView(textView_1);
		
		// The first white block holds the two centred values; its top margin separates it from the
		// status line.
		LinearLayout linearLayout_2 = new  LinearLayout(context, null);
		LinearLayout.LayoutParams paramsLinearLayout_2 = new  LinearLayout.LayoutParams(-1, -2);
		paramsLinearLayout_2.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout_2.setLayoutParams(paramsLinearLayout_2);
		linearLayout_2.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout_2.setOrientation(LinearLayout.VERTICAL);
		// Vertical padding is sp_margin_s. The horizontal sides use whatever ResDimens.getPx
		// returns for the string "0".
		linearLayout_2.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s));
		
		TextView productname_tv = new  TextView(context, null);
		// WRAP_CONTENT width with CENTER_HORIZONTAL gravity centres the name inside the full-width
		// block; the side margins keep a long name off both edges.
		LinearLayout.LayoutParams paramsProductname_tv = new  LinearLayout.LayoutParams(-2, -2);
		paramsProductname_tv.gravity = Gravity.CENTER_HORIZONTAL;
		paramsProductname_tv.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		paramsProductname_tv.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		productname_tv.setLayoutParams(paramsProductname_tv);
		// No text is set here; the caller fills the product name through this id.
		productname_tv.setId(R.id.sp_pmt_resultsuccess_factivity_productname_tv);
		// Single line with END ellipsize cuts a name wider than the space between the margins with
		// an ellipsis instead of wrapping, so the block stays one line tall at this position.
		productname_tv.setEllipsize(TextUtils.TruncateAt.END);
		productname_tv.setSingleLine(true);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			productname_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			productname_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		productname_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		linearLayout_2.addView(productname_tv);
		
		TextView amount_tv = new  TextView(context, null);
		LinearLayout.LayoutParams paramsAmount_tv = new  LinearLayout.LayoutParams(-2, -2);
		paramsAmount_tv.gravity = Gravity.CENTER_HORIZONTAL;
		// sp_margin_sss sets the gap between the product name and the amount below it.
		paramsAmount_tv.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
		amount_tv.setLayoutParams(paramsAmount_tv);
		// Like the product name, the amount starts empty and is reached by this id.
		amount_tv.setId(R.id.sp_pmt_resultsuccess_factivity_amount_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			amount_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		amount_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
		linearLayout_2.addView(amount_tv);
		
		linearLayout_1.addView(linearLayout_2);
		
		// A full-width view with a sp_lineColor background draws a rule between the two white
		// blocks. Its height comes from ResDimens.getPx given a literal size string.
		View view_1 = new  View(context, null);
		LinearLayout.LayoutParams paramsView_1 = new  LinearLayout.LayoutParams(-1, ResDimens.getPx("1px"));
		view_1.setLayoutParams(paramsView_1);
		view_1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout_1.addView(view_1);
		
		LinearLayout linearLayout_3 = new  LinearLayout(context, null);
		linearLayout_3.setLayoutParams(new  LinearLayout.LayoutParams(-1, -2));
		linearLayout_3.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout_3.setOrientation(LinearLayout.VERTICAL);
		// This block's vertical padding is sp_margin_ss, unlike the sp_margin_s used on the upper
		// block.
		linearLayout_3.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss));
		
		// Each of the following RelativeLayout rows pairs a label with no position rules, placed
		// at the top-left, and a value that has an id and is pinned by ALIGN_PARENT_RIGHT. All of
		// them use sp_margin horizontal and sp_margin_sss vertical padding.
		RelativeLayout relativeLayout_1 = new  RelativeLayout(context, null);
		LinearLayout.LayoutParams paramsRelativeLayout_1 = new  LinearLayout.LayoutParams(-2, -2);
		paramsRelativeLayout_1.gravity = Gravity.CENTER_VERTICAL;
		relativeLayout_1.setLayoutParams(paramsRelativeLayout_1);
		relativeLayout_1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		
		TextView sellername_tv_label = new  TextView(context, null);
		sellername_tv_label.setLayoutParams(new  RelativeLayout.LayoutParams(-2, -2));
		sellername_tv_label.setText(ResStrings.getString(R.string.sp_result_sellername));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			sellername_tv_label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			sellername_tv_label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		sellername_tv_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_1.addView(sellername_tv_label);
		
		TextView sellername_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsSellername_tv = new  RelativeLayout.LayoutParams(-2, -2);
		paramsSellername_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The left margin keeps a gap between the seller name and whatever sits to its left in the
		// row.
		paramsSellername_tv.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		sellername_tv.setLayoutParams(paramsSellername_tv);
		sellername_tv.setId(R.id.sp_pmt_resultsuccess_factivity_sellername_tv);
		// The seller name is the only value in these rows that is single-line with END ellipsis,
		// so a long name is truncated rather than wrapping.
		sellername_tv.setEllipsize(TextUtils.TruncateAt.END);
		sellername_tv.setSingleLine(true);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			sellername_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			sellername_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		sellername_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_1.addView(sellername_tv);
		
		linearLayout_3.addView(relativeLayout_1);
		
		RelativeLayout relativeLayout_2 = new  RelativeLayout(context, null);
		relativeLayout_2.setLayoutParams(new  LinearLayout.LayoutParams(-2, -2));
		relativeLayout_2.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		
		TextView tradeno_tv_label = new  TextView(context, null);
		tradeno_tv_label.setLayoutParams(new  RelativeLayout.LayoutParams(-2, -2));
		tradeno_tv_label.setText(ResStrings.getString(R.string.sp_result_tradeno));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			tradeno_tv_label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			tradeno_tv_label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		relativeLayout_2.addView(tradeno_tv_label);
		
		TextView tradeno_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsTradeno_tv = new  RelativeLayout.LayoutParams(-2, -2);
		paramsTradeno_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tradeno_tv.setLayoutParams(paramsTradeno_tv);
		tradeno_tv.setId(R.id.sp_pmt_resultsuccess_factivity_tradeno_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			tradeno_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			tradeno_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		relativeLayout_2.addView(tradeno_tv);
		
		// Rows are added to the vertical detail block in reading order: seller name, trade number,
		// time, then status.
		linearLayout_3.addView(relativeLayout_2);
		
		RelativeLayout relativeLayout_3 = new  RelativeLayout(context, null);
		relativeLayout_3.setLayoutParams(new  LinearLayout.LayoutParams(-1, -2));
		relativeLayout_3.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		
		TextView time_tv_label = new  TextView(context, null);
		time_tv_label.setLayoutParams(new  RelativeLayout.LayoutParams(-2, -2));
		time_tv_label.setText(ResStrings.getString(R.string.sp_result_time));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			time_tv_label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			time_tv_label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		time_tv_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_3.addView(time_tv_label);
		
		TextView time_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsTime_tv = new  RelativeLayout.LayoutParams(-2, -2);
		paramsTime_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		time_tv.setLayoutParams(paramsTime_tv);
		time_tv.setId(R.id.sp_pmt_resultsuccess_factivity_time_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			time_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			time_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		time_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_3.addView(time_tv);
		
		linearLayout_3.addView(relativeLayout_3);
		
		RelativeLayout relativeLayout_4 = new  RelativeLayout(context, null);
		relativeLayout_4.setLayoutParams(new  LinearLayout.LayoutParams(-1, -2));
		relativeLayout_4.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		
		TextView status_tv_label = new  TextView(context, null);
		status_tv_label.setLayoutParams(new  RelativeLayout.LayoutParams(-2, -2));
		status_tv_label.setText(ResStrings.getString(R.string.sp_result_status));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			status_tv_label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			status_tv_label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		status_tv_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_4.addView(status_tv_label);
		
		TextView status_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsStatus_tv = new  RelativeLayout.LayoutParams(-2, -2);
		paramsStatus_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		status_tv.setLayoutParams(paramsStatus_tv);
		status_tv.setId(R.id.sp_pmt_resultsuccess_factivity_status_tv);
		// Status is the only value prefilled here, with sp_pmt_resultsuccess_label. It still has
		// an id, so the caller can replace it.
		status_tv.setText(ResStrings.getString(R.string.sp_pmt_resultsuccess_label));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			status_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			status_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		status_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		relativeLayout_4.addView(status_tv);
		
		linearLayout_3.addView(relativeLayout_4);
		
		// The detail block is added last, so it sits below the divider.
		linearLayout_1.addView(linearLayout_3);
		
		// The root returns with its full subtree built but not attached to any parent.
		return linearLayout_1;
	}
}
