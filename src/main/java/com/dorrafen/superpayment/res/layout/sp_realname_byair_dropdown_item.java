/*
 * Builds in code the checkable version of the dropdown row. A vertical root, indented on the left,
 * wraps a horizontal row with a weighted label and a square check box. Unlike the default row, it
 * sets no background and uses white text. The label reuses sp_realname_byair_item_tv, so code that
 * fills rows by that id works on either layout. The check box is found by
 * sp_realname_byair_item_default_iv.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_realname_byair_dropdown_item{

	public static View getView(Context context)
	{
		LinearLayout layout0 = new LinearLayout(context,null);
		FrameLayout.LayoutParams layout0_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layout0.setLayoutParams(layout0_params);
		layout0.setOrientation(LinearLayout.VERTICAL);
		// Left padding only, matching the default row so labels line up when both kinds appear in
		// one list.
		layout0.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));

		LinearLayout layout1 = new LinearLayout(context,null);
		LinearLayout.LayoutParams layout1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layout1.setLayoutParams(layout1_params);
		layout1.setGravity(Gravity.CENTER);
		layout1.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv1 = new TextView(context,null);
		// Zero width plus weight 1 makes the label fill whatever width the fixed-size check box
		// leaves.
		LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		tv1_params.weight = 1.00f;
		tv1.setLayoutParams(tv1_params);
		tv1.setId(R.id.sp_realname_byair_item_tv);
		if(ResColors.containsInColorStats(R.color.white))
		{
			tv1.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			tv1.setTextColor(ResColors.getColor(R.color.white));
		}
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
		layout1.addView(tv1);

		CheckBox cb2 = new CheckBox(context,null);
		// Both dimensions use sp_bankicon_width, so the box is always square.
		LinearLayout.LayoutParams cb2_params = new LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_bankicon_width),ResDimens.getDimen(R.dimen.sp_bankicon_width));
		cb2_params.gravity = Gravity.CENTER_VERTICAL;
		cb2.setLayoutParams(cb2_params);
		cb2.setId(R.id.sp_realname_byair_item_default_iv);
		// The button drawable is cleared on the next line, so this background is the only image
		// drawn for the box. Any checked or unchecked look must come from this drawable.
		cb2.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_btndefault));
		cb2.setButtonDrawable(null);
		layout1.addView(cb2);

		layout0.addView(layout1);		return layout0;
	}
}
