/*
 * Builds in code the view tree for a payment failure result screen: a vertical root holding a
 * title bar, a failure label with an icon, a white details card of label and value rows, and a
 * full-width button. getView creates each view and sets its layout params, sizes, colors, text and
 * drawables from the ResDimens, ResColors, ResStrings and ResDrawables helpers. It adds children
 * to parents from the inside out and returns the root. The value text views, the reason text view,
 * the title bar and the button carry ids, so a caller can find them with findViewById and fill
 * them in. No state is kept, so each call returns a new, separate tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
 * Holds only the static getView factory and has no fields, so it never needs an instance.
 */
public class sp_pmt_resultfail_factivity {

	/**
	 * Returns the root view without attaching it to any parent, so the caller must set it as
	 * content or add it to a container. The root uses FrameLayout params, which match a
	 * FrameLayout parent. The -1 and -2 values in every LayoutParams constructor are Android's
	 * MATCH_PARENT and WRAP_CONTENT, so this root fills its parent in both directions.
	 */
	public static View getView(Context ctx){
		LinearLayout ret=new LinearLayout(ctx, null);
		FrameLayout.LayoutParams retParams=new FrameLayout.LayoutParams(-1, -1);
		ret.setLayoutParams(retParams);
		ret.setBackgroundColor(ResColors.getColor(R.color.background));
		ret.setOrientation(LinearLayout.VERTICAL);
		TitleBar ret_0=new TitleBar(ctx, null);
		// The title bar spans the full width, and its fixed height comes from a dimension resource
		// rather than wrapping its content.
		LinearLayout.LayoutParams ret_0Params=new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
		ret_0.setLayoutParams(ret_0Params);
		// This id is the only handle a caller has on the title bar, since getView returns just the
		// root.
		ret_0.setId(R.id.sp_pmt_resultfail_factivity_titlebar);
		ret.addView(ret_0);
		TextView ret_1=new TextView(ctx, null);
		LinearLayout.LayoutParams ret_1Params=new LinearLayout.LayoutParams(-1, -2);
		ret_1Params.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_1Params.topMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_1.setLayoutParams(ret_1Params);
		// Puts sp_margin pixels between the failure icon set below and the label text.
		ret_1.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
		ret_1.setGravity(Gravity.CENTER_VERTICAL);
		ret_1.setText(ResStrings.getString(R.string.sp_pmt_resultfail_label));
		// This is the color pattern used for every text color in this method. If the color id is
		// registered as a state list, the full ColorStateList is applied so state-dependent colors
		// work. Otherwise the single color int is applied.
		if(ResColors.containsInColorStats(R.color.sp_accent)) { ret_1.setTextColor(ResColors.getColorStateList(R.color.sp_accent));}else{ret_1.setTextColor(ResColors.getColor(R.color.sp_accent));}
		// getDimen results are used as raw pixels throughout this method, for margins, heights and
		// padding. The text size is therefore applied with the pixel unit, so it is not scaled a
		// second time as sp.
		ret_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
		// The drawable goes in the first slot, so it sits to the left of the text and is sized to
		// its intrinsic bounds. The other three sides are left empty.
		ret_1.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_payfail),null,null,null);
		ret.addView(ret_1);
		// This white card groups the reason text, a divider and the detail rows. Its top margin
		// separates it from the failure label.
		LinearLayout ret_2=new LinearLayout(ctx, null);
		LinearLayout.LayoutParams ret_2Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2Params.topMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_2.setLayoutParams(ret_2Params);
		ret_2.setBackgroundColor(ResColors.getColor(R.color.white));
		ret_2.setOrientation(LinearLayout.VERTICAL);
		// getPx parses a dimension string, and "0" yields no inset. Only the bottom edge gets
		// sp_margin_ss of padding.
		ret_2.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss));
		TextView ret_2_0=new TextView(ctx, null);
		LinearLayout.LayoutParams ret_2_0Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_0Params.bottomMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_2_0Params.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_2_0Params.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_2_0Params.topMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_2_0.setLayoutParams(ret_2_0Params);
		// The reason text view gets no text here, so it stays empty until a caller looks it up by
		// this id and sets the reason.
		ret_2_0.setId(R.id.sp_pmt_resultfail_factivity_reson_tv);
		ret_2_0.setGravity(Gravity.CENTER_HORIZONTAL);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_0.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		ret_2.addView(ret_2_0);
		View ret_2_1=new View(ctx, null);
		// The divider's height comes from the string "1px", so it is a thin rule whose color comes
		// from sp_lineColor. Its width matches the card.
		LinearLayout.LayoutParams ret_2_1Params=new LinearLayout.LayoutParams(-1, ResDimens.getPx("1px"));
		ret_2_1.setLayoutParams(ret_2_1Params);
		ret_2_1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		ret_2.addView(ret_2_1);
		// Stacks the six detail rows vertically, with sp_margin_sss of padding above the first row
		// and below the last.
		LinearLayout ret_2_2=new LinearLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2.setLayoutParams(ret_2_2Params);
		ret_2_2.setOrientation(LinearLayout.VERTICAL);
		ret_2_2.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_sss));
		// Each detail row is a RelativeLayout with the same padding: sp_margin on each side and
		// sp_margin_sss above and below. With no rules, the label falls at the top left. The value
		// is pinned to the right edge by ALIGN_PARENT_RIGHT.
		RelativeLayout ret_2_2_0=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_0Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_0.setLayoutParams(ret_2_2_0Params);
		ret_2_2_0.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_0_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_0_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_0_0.setLayoutParams(ret_2_2_0_0Params);
		ret_2_2_0_0.setText(ResStrings.getString(R.string.sp_result_amount));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_0_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_0_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_0.addView(ret_2_2_0_0);
		TextView ret_2_2_0_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_0_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_0_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_0_1.setLayoutParams(ret_2_2_0_1Params);
		// The amount value is left blank here, and a caller fills it through this id. The same
		// holds for the seller, trade number and time values below.
		ret_2_2_0_1.setId(R.id.sp_pmt_resultfail_factivity_amount_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_0_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_0_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_0_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_0.addView(ret_2_2_0_1);
		ret_2_2.addView(ret_2_2_0);
		RelativeLayout ret_2_2_1=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_1Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_1.setLayoutParams(ret_2_2_1Params);
		ret_2_2_1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_1_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_1_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_1_0.setLayoutParams(ret_2_2_1_0Params);
		// The trade name label gets an id only so its sibling value view can refer to it with
		// RIGHT_OF. That rule works only while both views stay in the same RelativeLayout.
		ret_2_2_1_0.setId(R.id.sp_pmt_resultfail_factivity_tradename);
		ret_2_2_1_0.setText(ResStrings.getString(R.string.sp_result_tradename));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_1_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_1_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_1.addView(ret_2_2_1_0);
		TextView ret_2_2_1_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_1_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_1_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_1_1Params.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		// With both ALIGN_PARENT_RIGHT and RIGHT_OF, the value view is stretched between the
		// label's right edge plus the left margin and the row's right padding. For example, a
		// 400px inner width with a 120px label and a 16px margin leaves 264px for the product
		// name.
		ret_2_2_1_1Params.addRule(RelativeLayout.RIGHT_OF, R.id.sp_pmt_resultfail_factivity_tradename);
		ret_2_2_1_1.setLayoutParams(ret_2_2_1_1Params);
		ret_2_2_1_1.setId(R.id.sp_pmt_resultfail_factivity_productname_tv);
		// The view is stretched to fill the space, so right gravity keeps the text flush with the
		// row's right edge, in line with the other values.
		ret_2_2_1_1.setGravity(Gravity.RIGHT);
		// A long product name stays on one line, so it cannot make this row taller than the
		// others.
		ret_2_2_1_1.setSingleLine(true);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_1_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_1_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_1_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_1.addView(ret_2_2_1_1);
		ret_2_2.addView(ret_2_2_1);
		RelativeLayout ret_2_2_2=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_2Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_2.setLayoutParams(ret_2_2_2Params);
		ret_2_2_2.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_2_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_2_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_2_0.setLayoutParams(ret_2_2_2_0Params);
		ret_2_2_2_0.setText(ResStrings.getString(R.string.sp_result_sellername));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_2_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_2_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_2.addView(ret_2_2_2_0);
		TextView ret_2_2_2_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_2_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_2_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_2_1.setLayoutParams(ret_2_2_2_1Params);
		ret_2_2_2_1.setId(R.id.sp_pmt_resultfail_factivity_sellername_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_2_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_2_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_2_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_2.addView(ret_2_2_2_1);
		ret_2_2.addView(ret_2_2_2);
		RelativeLayout ret_2_2_3=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_3Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_3.setLayoutParams(ret_2_2_3Params);
		ret_2_2_3.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_3_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_3_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_3_0.setLayoutParams(ret_2_2_3_0Params);
		ret_2_2_3_0.setText(ResStrings.getString(R.string.sp_result_tradeno));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_3_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_3_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_3.addView(ret_2_2_3_0);
		TextView ret_2_2_3_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_3_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_3_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_3_1.setLayoutParams(ret_2_2_3_1Params);
		ret_2_2_3_1.setId(R.id.sp_pmt_resultfail_factivity_tradeno_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_3_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_3_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_3_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_3.addView(ret_2_2_3_1);
		ret_2_2.addView(ret_2_2_3);
		RelativeLayout ret_2_2_4=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_4Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_4.setLayoutParams(ret_2_2_4Params);
		ret_2_2_4.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_4_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_4_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_4_0.setLayoutParams(ret_2_2_4_0Params);
		ret_2_2_4_0.setText(ResStrings.getString(R.string.sp_result_time));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_4_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_4_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_4.addView(ret_2_2_4_0);
		TextView ret_2_2_4_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_4_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_4_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_4_1.setLayoutParams(ret_2_2_4_1Params);
		ret_2_2_4_1.setId(R.id.sp_pmt_resultfail_factivity_tradetime_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_4_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_4_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_4_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_4.addView(ret_2_2_4_1);
		ret_2_2.addView(ret_2_2_4);
		RelativeLayout ret_2_2_5=new RelativeLayout(ctx, null);
		LinearLayout.LayoutParams ret_2_2_5Params=new LinearLayout.LayoutParams(-1, -2);
		ret_2_2_5.setLayoutParams(ret_2_2_5Params);
		ret_2_2_5.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_sss));
		TextView ret_2_2_5_0=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_5_0Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_5_0.setLayoutParams(ret_2_2_5_0Params);
		ret_2_2_5_0.setText(ResStrings.getString(R.string.sp_result_status));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) { ret_2_2_5_0.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));}else{ret_2_2_5_0.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));}
		ret_2_2_5.addView(ret_2_2_5_0);
		TextView ret_2_2_5_1=new TextView(ctx, null);
		RelativeLayout.LayoutParams ret_2_2_5_1Params=new RelativeLayout.LayoutParams(-2, -2);
		ret_2_2_5_1Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ret_2_2_5_1.setLayoutParams(ret_2_2_5_1Params);
		ret_2_2_5_1.setId(R.id.sp_pmt_resultfail_factivity_status_tv);
		// Unlike the other values, the status value is filled in here with the same failure string
		// as the header label. It therefore reads correctly without any input from the caller.
		ret_2_2_5_1.setText(ResStrings.getString(R.string.sp_pmt_resultfail_label));
		if(ResColors.containsInColorStats(R.color.sp_textColor)) { ret_2_2_5_1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));}else{ret_2_2_5_1.setTextColor(ResColors.getColor(R.color.sp_textColor));}
		ret_2_2_5_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		ret_2_2_5.addView(ret_2_2_5_1);
		ret_2_2.addView(ret_2_2_5);
		ret_2.addView(ret_2_2);
		ret.addView(ret_2);
		// The retry button's height comes from sp_item_height. It has side margins of sp_margin
		// and a larger sp_margin_xx gap above, which sets it apart from the card.
		Button ret_3=new Button(ctx, null);
		LinearLayout.LayoutParams ret_3Params=new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
		ret_3Params.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_3Params.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
		ret_3Params.topMargin=ResDimens.getDimen(R.dimen.sp_margin_xx);
		ret_3.setLayoutParams(ret_3Params);
		// The shape drawable replaces the button's default background, so its look comes entirely
		// from sp_shape_button.
		ret_3.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)) { ret_3.setTextColor(ResColors.getColorStateList(R.color.white));}else{ret_3.setTextColor(ResColors.getColor(R.color.white));}
		ret_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		// No click listener is set in this method, so a caller must find the button by this id to
		// handle a tap.
		ret_3.setId(R.id.sp_pmt_resultfail_factivity_repay_btn);
		ret_3.setText(ResStrings.getString(R.string.sp_result_repay));
		// The order of the addView calls on the vertical root sets the screen order from top to
		// bottom: title bar, failure label, details card, then this button.
		ret.addView(ret_3);
		// Returns the root that holds the whole tree. All child views are reached through it,
		// either by the ids set above or by walking its children.
		return ret;
	}
}
