/*
 * Builds a white dropdown row in code rather than from XML. A vertical root, indented on the left
 * by sp_margin, holds one horizontal row with a weighted text label and an arrow image. Each call
 * to getView creates a new tree, so rows share no views. The caller attaches the returned root and
 * finds the label by sp_realname_byair_item_tv.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_realname_byair_dropdown_default_item{

	public static View getView(Context context)
	{
		LinearLayout layout0 = new LinearLayout(context,null);
		// The root gets FrameLayout params, full width and content height, since it has no
		// LinearLayout parent of its own here.
		FrameLayout.LayoutParams layout0_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layout0.setLayoutParams(layout0_params);
		layout0.setBackgroundColor(ResColors.getColor(R.color.white));
		layout0.setOrientation(LinearLayout.VERTICAL);
		// Only the left edge is padded; top, right and bottom get zero pixels.
		layout0.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));

		LinearLayout layout1 = new LinearLayout(context,null);
		LinearLayout.LayoutParams layout1_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layout1.setLayoutParams(layout1_params);
		layout1.setGravity(Gravity.CENTER);
		layout1.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv1 = new TextView(context,null);
		// A zero width with weight 1 gives the label all the width left after the arrow is
		// measured, so long text wraps instead of pushing the arrow out of the row.
		LinearLayout.LayoutParams tv1_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		tv1_params.weight = 1.00f;
		tv1.setLayoutParams(tv1_params);
		tv1.setId(R.id.sp_realname_byair_item_tv);
		// Uses the ColorStateList overload of setTextColor when containsInColorStats reports the
		// id, and the single-color overload otherwise; every text color in these layouts follows
		// this pattern.
		if(ResColors.containsInColorStats(R.color.sp_textColor))
		{
			tv1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			tv1.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		// The size is applied as raw pixels, so getDimen's result must already be converted to
		// pixels.
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
		layout1.addView(tv1);

		ImageView img2 = new ImageView(context,null);
		LinearLayout.LayoutParams img2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		img2.setLayoutParams(img2_params);
		img2.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_arrow_up_down));
		// Equal sp_margin_s padding on all four sides enlarges the arrow's box around its
		// drawable.
		img2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s));
		layout1.addView(img2);

		layout0.addView(layout1);		return layout0;
	}
}
