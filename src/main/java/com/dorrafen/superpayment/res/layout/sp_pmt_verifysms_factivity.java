/*
 * Builds, in code, a vertical page and returns it from the static getView. The page holds a
 * TitleBar, a tip text, an empty FrameLayout container and a full-width pay button. Each call
 * makes a new tree and keeps no state. The tip text and the container are given no text or
 * children here, so code that holds the returned root has to fill them by finding them through
 * their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_pmt_verifysms_factivity {
	public static View getView(Context context) {
	LinearLayout _linear0;
	TitleBar _titleBar1;
	TextView _textView2;
	FrameLayout _frame3;
	Button _button4;

	_linear0 = new LinearLayout(context, null);
	_linear0.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
	// No background is set on this root, unlike its children's explicit colors, so whatever lies
	// behind it shows through.
	_linear0.setOrientation(LinearLayout.VERTICAL);
	_titleBar1 = new TitleBar(context, null);
	_titleBar1.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
	_titleBar1.setId(R.id.sp_pmt_verifysms_factivity_titlebar);
	_linear0.addView(_titleBar1);
	_textView2 = new TextView(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,-2);
		_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_textView2.setLayoutParams(_params);
	}
	// Only the id, margins and color are set here and no text is set, so the tip stays blank until
	// something sets it through this id.
	_textView2.setId(R.id.sp_pmt_verifysms_factivity_tips_tv);
	if(ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		_textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
	} else {
		// If containsInColorStats does not find the label color, it is applied as one plain color
		// instead of a state list.
		_textView2.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
	}
	_linear0.addView(_textView2);
	_frame3 = new FrameLayout(context, null);
	{
		// Because the height is wrap-content and the container starts with no children, it takes
		// up only its top margin until views are added under this id.
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,-2);
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_frame3.setLayoutParams(_params);
	}
	_frame3.setId(R.id.sp_pmt_verifysms_factivity_smscontainer_fl);
	_linear0.addView(_frame3);
	_button4 = new Button(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// The larger sp_margin_xx top margin sets the button farther below the container than the
		// other gaps on the page.
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
		_button4.setLayoutParams(_params);
	}
	_button4.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
	if(ResColors.containsInColorStats(R.color.white)) {
		_button4.setTextColor(ResColors.getColorStateList(R.color.white));
	} else {
		_button4.setTextColor(ResColors.getColor(R.color.white));
	}
	_button4.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
	_button4.setId(R.id.sp_pmt_verifysms_factivity_paynow_btn);
	_button4.setText(ResStrings.getString(R.string.sp_pmt_payNow));
	_linear0.addView(_button4);
		
		return _linear0;
	}
}
