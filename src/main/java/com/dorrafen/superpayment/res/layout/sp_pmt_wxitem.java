/*
 * Builds, in code, one entry for a list of records and returns its root from the static getView.
 * The entry is a vertical column with two RelativeLayout rows, each with one text pinned left and
 * one pinned right, and then a 1dp-tall full-width view used as a divider line. A new tree is made
 * on each call and no state is kept. None of the four text views gets any text here, so the caller
 * fills them by looking them up by id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;

public class sp_pmt_wxitem {
	public static View getView(Context context) {
	LinearLayout _linear0;
	RelativeLayout _relative1;
	TextView _textView2;
	TextView _textView3;
	RelativeLayout _relative4;
	TextView _textView5;
	TextView _textView6;
	TextView _textView7;

	_linear0 = new LinearLayout(context, null);
	{
		// The root matches its parent in both directions, and the side margins inset the whole
		// entry, divider included, from the parent's edges.
		FrameLayout.LayoutParams _params = new FrameLayout.LayoutParams(-1,-1);
		_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_linear0.setLayoutParams(_params);
	}
	_linear0.setOrientation(LinearLayout.VERTICAL);
	_relative1 = new RelativeLayout(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,-2);
		// The small sp_margin_ss top margin sets the gap above the first row.
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		_relative1.setLayoutParams(_params);
	}
	_textView2 = new TextView(context, null);
	{
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(-2,-2);
		// Two rules, ALIGN_PARENT_LEFT here and ALIGN_PARENT_RIGHT on the next text, put the pair
		// at opposite ends of one row. Neither has a vertical rule, so both sit at the row's top.
		_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_textView2.setLayoutParams(_params);
	}
	_textView2.setId(R.id.sp_wx_item_no);
	if(ResColors.containsInColorStats(R.color.sp_wxtradeinfo_firsttext)) {
		_textView2.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_firsttext));
	} else {
		_textView2.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_firsttext));
	}
	// Pixel units mean the dimen value is used as the exact text size. The first row uses
	// sp_textSize and the second row the sp_textSize_x dimen.
	_textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	_relative1.addView(_textView2);
	_textView3 = new TextView(context, null);
	{
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(-2,-2);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_textView3.setLayoutParams(_params);
	}
	_textView3.setId(R.id.sp_wx_item_tradeno);
	if(ResColors.containsInColorStats(R.color.sp_wxtradeinfo_secondtext)) {
		_textView3.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_secondtext));
	} else {
		_textView3.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_secondtext));
	}
	_textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	_relative1.addView(_textView3);
	_linear0.addView(_relative1);
	_relative4 = new RelativeLayout(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,-2);
		// The second row's gap is a literal 8dp converted by ResDimens.getPx rather than a dimen
		// resource.
		_params.topMargin = ResDimens.getPx("8dp");
		_relative4.setLayoutParams(_params);
	}
	// The right-hand text of this row is added before the left one. In a RelativeLayout, position
	// comes from the rules, so this order affects only drawing order, not placement.
	_textView5 = new TextView(context, null);
	{
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(-2,-2);
		_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_textView5.setLayoutParams(_params);
	}
	// The id is the only handle the caller has on this text; the other three texts in the entry
	// are reached the same way.
	_textView5.setId(R.id.sp_wx_item_reason);
	if(ResColors.containsInColorStats(R.color.sp_wxtradeinfo_actiontext)) {
		_textView5.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_actiontext));
	} else {
		_textView5.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_actiontext));
	}
	_textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
	_relative4.addView(_textView5);
	_textView6 = new TextView(context, null);
	{
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(-2,-2);
		_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_textView6.setLayoutParams(_params);
	}
	_textView6.setId(R.id.sp_wx_item_money);
	if(ResColors.containsInColorStats(R.color.sp_wxtradeinfo_firsttext)) {
		_textView6.setTextColor(ResColors.getColorStateList(R.color.sp_wxtradeinfo_firsttext));
	} else {
		_textView6.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_firsttext));
	}
	_textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
	_relative4.addView(_textView6);
	_linear0.addView(_relative4);
	_textView7 = new TextView(context, null);
	{
		// A height of 1dp with MATCH_PARENT width makes this view a thin full-width rule under the
		// two rows.
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,ResDimens.getPx("1dp"));
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		_textView7.setLayoutParams(_params);
	}
	// The rule's color is a fixed hex value, not a resource color, so it does not follow
	// ResColors. With no text, only this background shows.
	_textView7.setBackgroundColor(Color.parseColor("#dddddd"));
	_linear0.addView(_textView7);
		
		return _linear0;
	}
}
