/*
 * Builds, in code, a full-screen page for entering a payment password and returns its root view.
 * The page is a vertical column holding a TitleBar, a centred label, a masked input field, a
 * right-aligned text link and a full-width button. The static getView creates a new view tree on
 * each call and keeps no state. All colors, sizes, strings and drawables are read through the
 * ResColors, ResDimens, ResStrings and ResDrawables helpers, so those must be able to answer
 * before the call.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_pmt_verifypmtpwd_cardmgr_factivity {
	/**
	 * Each view is built with a null AttributeSet, so no XML attributes or styles apply and every
	 * property below is set by hand.
	 */
	public static View getView(Context context) {
	LinearLayout _linear0;
	TitleBar _titleBar1;
	TextView _textView2;
	EditText _editText3;
	TextView _textView4;
	Button _button5;

	_linear0 = new LinearLayout(context, null);
	// -1 is MATCH_PARENT, so the root fills its parent both ways; the params are FrameLayout ones,
	// typed for a FrameLayout parent.
	_linear0.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
	_linear0.setBackgroundColor(ResColors.getColor(R.color.background));
	_linear0.setOrientation(LinearLayout.VERTICAL);
	_titleBar1 = new TitleBar(context, null);
	_titleBar1.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
	_titleBar1.setId(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar);
	// A vertical LinearLayout stacks children in addView order, so the order of these addView
	// calls is the top-to-bottom order on screen.
	_linear0.addView(_titleBar1);
	_textView2 = new TextView(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-2,-2);
		_params.gravity = Gravity.CENTER;
		_params.topMargin = ResDimens.getPx("45dp");
		_textView2.setLayoutParams(_params);
	}
	_textView2.setText(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_label));
	// When containsInColorStats finds the id, the color is applied as a ColorStateList, which can
	// change with the view's state; otherwise one plain color is applied. Every text color in this
	// method goes through the same check.
	if(ResColors.containsInColorStats(R.color.sp_textColor)) {
		_textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
	} else {
		_textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
	}
	_linear0.addView(_textView2);
	_editText3 = new EditText(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_editText3.setLayoutParams(_params);
	}
	// The id is what lets the returned tree be searched with findViewById to read the typed
	// password; the title bar, link and button get ids for the same reason.
	_editText3.setId(R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et);
	_editText3.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_pwdet));
	_editText3.setGravity(Gravity.CENTER);
	_editText3.setHint(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_hint));
	// The password variation only works combined with TYPE_CLASS_TEXT; together they make the
	// field hide the typed characters.
	_editText3.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
	_editText3.setMaxLines(1);
	// COMPLEX_UNIT_PX takes the size as raw pixels, so the dimen value is used as given with no
	// extra scaling.
	_editText3.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	_linear0.addView(_editText3);
	_textView4 = new TextView(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-2,-2);
		_params.gravity = Gravity.RIGHT;
		_textView4.setLayoutParams(_params);
	}
	_textView4.setId(R.id.sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv);
	_textView4.setText(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_fgtpwd));
	if(ResColors.containsInColorStats(R.color.sp_secondPrimary)) {
		_textView4.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
	} else {
		_textView4.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
	}
	// Equal padding on all four sides enlarges this wrap-content link, and so its tappable area,
	// around the text.
	_textView4.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin));
	_linear0.addView(_textView4);
	_button5 = new Button(context, null);
	{
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
		_button5.setLayoutParams(_params);
	}
	_button5.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
	if(ResColors.containsInColorStats(R.color.white)) {
		_button5.setTextColor(ResColors.getColorStateList(R.color.white));
	} else {
		_button5.setTextColor(ResColors.getColor(R.color.white));
	}
	_button5.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
	_button5.setId(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn);
	_button5.setText(ResStrings.getString(R.string.sp_nextStep));
	_linear0.addView(_button5);
		
		return _linear0;
	}
}
