/*
 * Builds in code the full form screen: a vertical column on the background color with a title bar,
 * a type row, a username row, a divider, a number-entry row and a finish button. Rows are white
 * strips of sp_item_height separated by sp_margin gaps, except the username and number rows, which
 * only a 1dp line separates. The views the screen needs later get ids: the spinner, username text,
 * two clear icons, type label, number field and button. Texts and visibility set here are only the
 * starting state, which the caller's code can change after getView returns.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_realname_byair_factivity{

	public static View getView(Context context)
	{
		LinearLayout layout0 = new LinearLayout(context,null);
		FrameLayout.LayoutParams layout0_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		layout0.setLayoutParams(layout0_params);
		layout0.setBackgroundColor(ResColors.getColor(R.color.background));
		layout0.setOrientation(LinearLayout.VERTICAL);

		TitleBar titleBar = new TitleBar(context,null);
		// The title bar's height is fixed to sp_titleBar_height, and its width fills the root.
		LinearLayout.LayoutParams titleBar_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_titleBar_height));
		titleBar.setLayoutParams(titleBar_params);
		titleBar.setId(R.id.sp_realname_byair_factivity_titlebar);
		layout0.addView(titleBar);

		LinearLayout layout1 = new LinearLayout(context,null);
		// No setOrientation call follows, so this row uses LinearLayout's default horizontal
		// orientation. The same holds for layout5.
		LinearLayout.LayoutParams layout1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		layout1_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout1.setLayoutParams(layout1_params);
		layout1.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView tv2 = new TextView(context,null);
		LinearLayout.LayoutParams tv2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		tv2_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv2.setLayoutParams(tv2_params);
		tv2.setGravity(Gravity.CENTER_VERTICAL);
		tv2.setText("证件类型");
		layout1.addView(tv2);

		TextView tv3 = new TextView(context,null);
		// This view and the spinner both have zero width and weight 1. While this view is GONE it
		// takes no space, so the spinner gets all the width after the label. If this view is made
		// visible, the two split that width evenly.
		LinearLayout.LayoutParams tv3_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		tv3_params.weight = 1.00f;
		tv3.setLayoutParams(tv3_params);
		tv3.setGravity(Gravity.CENTER_VERTICAL);
		tv3.setText("护照");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
		{
			tv3.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			tv3.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		// GONE removes the view from layout entirely, unlike the INVISIBLE icons further down,
		// which still reserve their space.
		tv3.setVisibility(View.GONE);
		tv3.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		layout1.addView(tv3);

		// MODE_DROPDOWN makes the choices open as a list anchored to the spinner, not as a dialog.
		Spinner sp4 = new Spinner(context,Spinner.MODE_DROPDOWN);
		LinearLayout.LayoutParams sp4_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		sp4_params.weight = 1.00f;
		sp4.setLayoutParams(sp4_params);
		sp4.setId(R.id.sp_realname_byair_downlist_sp);
		// Clearing the background removes the platform's spinner frame, so the row's white shows
		// through.
		sp4.setBackgroundDrawable(null);
		sp4.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		layout1.addView(sp4);

		layout0.addView(layout1);
		LinearLayout layout5 = new LinearLayout(context,null);
		LinearLayout.LayoutParams layout5_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		layout5_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout5.setLayoutParams(layout5_params);
		layout5.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView tv6 = new TextView(context,null);
		// Both field labels are fixed at 70dp with the same left margin, so the username value and
		// the number field start at the same x position.
		LinearLayout.LayoutParams tv6_params = new LinearLayout.LayoutParams(ResDimens.getPx("70dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		tv6_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv6.setLayoutParams(tv6_params);
		tv6.setGravity(Gravity.CENTER_VERTICAL);
		tv6.setText(ResStrings.getString(R.string.sp_realname_username_label));
		layout5.addView(tv6);

		TextView tv7 = new TextView(context,null);
		LinearLayout.LayoutParams tv7_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		tv7_params.weight = 1.00f;
		tv7.setLayoutParams(tv7_params);
		tv7.setId(R.id.sp_realname_byair_username_tv);
		tv7.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		tv7.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		layout5.addView(tv7);

		ImageView img8 = new ImageView(context,null);
		LinearLayout.LayoutParams img8_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		img8.setLayoutParams(img8_params);
		img8.setId(R.id.sp_realname_bybank_factivity_cardno_clear_img);
		img8.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		// INVISIBLE rather than GONE keeps the icon's width reserved. The weighted text beside it
		// therefore keeps the same width when the icon is shown.
		img8.setVisibility(View.INVISIBLE);
		img8.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss));
		layout5.addView(img8);

		layout0.addView(layout5);
		View view9 = new View(context,null);
		// A 1dp divider indented on the left by sp_margin, so the line starts under the labels and
		// runs to the right edge.
		LinearLayout.LayoutParams view9_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
		view9_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view9.setLayoutParams(view9_params);
		view9.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		layout0.addView(view9);

		LinearLayout layout10 = new LinearLayout(context,null);
		// There is no top margin, so this row sits directly under the divider and forms one block
		// with the username row.
		LinearLayout.LayoutParams layout10_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		layout10.setLayoutParams(layout10_params);
		layout10.setBackgroundColor(ResColors.getColor(R.color.white));
		layout10.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv11 = new TextView(context,null);
		LinearLayout.LayoutParams tv11_params = new LinearLayout.LayoutParams(ResDimens.getPx("70dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		tv11_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv11.setLayoutParams(tv11_params);
		tv11.setId(R.id.sp_realname_byair_type_tv);
		tv11.setGravity(Gravity.CENTER_VERTICAL);
		// This is only the starting text; the id lets the screen replace it at run time.
		tv11.setText("二代身份证");
		layout10.addView(tv11);

		EditText et12 = new EditText(context,null);
		LinearLayout.LayoutParams et12_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.MATCH_PARENT);
		et12_params.weight = 1.00f;
		et12.setLayoutParams(et12_params);
		et12.setId(R.id.sp_realname_byair_num_et);
		// Dropping the default edit-text background leaves the field flat on the row's white.
		et12.setBackgroundDrawable(null);
		et12.setHint("请输入您的护照号码");
		et12.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		// The size is in raw pixels, as with every getDimen-based text size here.
		et12.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
		et12.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		layout10.addView(et12);

		ImageView img13 = new ImageView(context,null);
		LinearLayout.LayoutParams img13_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		img13.setLayoutParams(img13_params);
		img13.setId(R.id.sp_realname_byair_delete_iv);
		img13.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		img13.setVisibility(View.INVISIBLE);
		img13.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss));
		layout10.addView(img13);

		layout0.addView(layout10);
		Button btn14 = new Button(context,null);
		// The button spans the width minus sp_margin on each side and sits sp_margin below the
		// number row.
		LinearLayout.LayoutParams btn14_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		btn14_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		btn14_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		btn14_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		btn14.setLayoutParams(btn14_params);
		btn14.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white))
		{
			btn14.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			btn14.setTextColor(ResColors.getColor(R.color.white));
		}
		// The button text uses sp_textSize_xx, the largest size key set in this layout.
		btn14.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
		btn14.setId(R.id.sp_realname_byair_finish_btn);
		btn14.setText(ResStrings.getString(R.string.sp_finish));
		layout0.addView(btn14);
		// The returned tree is not attached to any window yet; the caller must set it as content
		// or add it to a parent.
		return layout0;
	}
}
