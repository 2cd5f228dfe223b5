/*
 * Builds in code the screen that asks for the current payment password and returns its root, a
 * vertical LinearLayout that fills its parent and uses the background color. It stacks a TitleBar,
 * a centered prompt, a centered password field, a right-aligned forgot-password link and a
 * full-width next-step button. The title bar, field, link and button carry ids, so code elsewhere
 * can find them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 输入原密码
 */
public class sp_pmt_verifypmtpwd_activity {
	public static View getView(Context context){
		LinearLayout rl = new LinearLayout(context,null);
		rl.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1,-1));
		rl.setBackgroundColor(ResColors.getColor(R.color.background));
		rl.setOrientation(LinearLayout.VERTICAL);


		TitleBar titlebar = new TitleBar(context,null);
		titlebar.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		titlebar.setId(R.id.sp_pmt_verifypmtpwd_activity_titlebar);
		rl.addView(titlebar);

		TextView textView = new TextView(context,null);
		LinearLayout.LayoutParams textViewlp= new LinearLayout.LayoutParams(-2,-2);
		// Layout gravity CENTER centers this wrap-content prompt horizontally in the vertical
		// root. The 45dp top margin, passed to ResDimens.getPx as a string, spaces it below the
		// title bar.
		textViewlp.gravity =Gravity.CENTER;
		textViewlp.topMargin =ResDimens.getPx("45dp");
		textView.setLayoutParams(textViewlp);
		textView.setText(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_label));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		rl.addView(textView);

		EditText editText = new EditText(context,null);
		// The field spans the parent width minus its side margins and has a fixed sp_item_height
		// height, the same height as the button below.
		LinearLayout.LayoutParams editTextlp = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		editTextlp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		editTextlp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		editTextlp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		editText.setLayoutParams(editTextlp);
		editText.setId(R.id.sp_pmt_verifypmtpwd_pwd_et);
		editText.setBackgroundDrawable(ResDrawables.getDrawable( R.drawable.sp_shape_pwdet));
		editText.setGravity(Gravity.CENTER);
		editText.setHint(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_hint));
		// Combining the text class with the password variation makes the field mask typed
		// characters. setMaxLines(1) limits its height to one line.
		editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editText.setMaxLines(1);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		rl.addView(editText);

		TextView fgtPwdTV = new TextView(context,null);
		LinearLayout.LayoutParams fgtPwdTVlp = new LinearLayout.LayoutParams(-2,-2);
		// RIGHT layout gravity places the link at the right edge of the vertical root. Padding on
		// all four sides enlarges the area it takes up around its text.
		fgtPwdTVlp.gravity =Gravity.RIGHT;
		fgtPwdTV.setLayoutParams(fgtPwdTVlp);
		fgtPwdTV.setId(R.id.sp_pmt_verifypmtpwd_fgtpwd_tv);
		fgtPwdTV.setText(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_fgtpwd));
		if(ResColors.containsInColorStats(R.color.sp_secondPrimary)){
			fgtPwdTV.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
		}else{
			fgtPwdTV.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
		}
		fgtPwdTV.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin));
		rl.addView(fgtPwdTV);

		Button button = new Button(context,null);
		LinearLayout.LayoutParams buttonlp = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		buttonlp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		buttonlp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// The button sits sp_margin_x below the link. It uses the same side margins as the
		// password field, so their edges line up.
		buttonlp.topMargin =ResDimens.getDimen(R.dimen.sp_margin_x);
		button.setLayoutParams(buttonlp);
		button.setBackgroundDrawable(ResDrawables.getDrawable( R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)){
			button.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			button.setTextColor(ResColors.getColor(R.color.white));
		}
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		button.setId(R.id.sp_pmt_verifypmtpwd_activity_next_btn);
		button.setText(ResStrings.getString(R.string.sp_nextStep));
		rl.addView(button);

		return rl;
	}
}
