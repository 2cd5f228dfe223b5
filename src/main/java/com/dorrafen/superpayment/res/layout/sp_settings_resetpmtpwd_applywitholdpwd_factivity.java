/*
 * Builds the view tree, in code, for a screen with one password field: a title bar, a centered
 * prompt, a masked input with its own shaped background, and a full-width next-step button.
 * getView stacks these into one vertical LinearLayout and returns the root unattached. Only the
 * title bar, the input and the button get ids, which is how code holding the root reaches them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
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

public class sp_settings_resetpmtpwd_applywitholdpwd_factivity {

	/**
	 * Creates new views on every call. The root fills a FrameLayout parent through its -1 by -1
	 * FrameLayout.LayoutParams.
	 */
	public static View getView(final Context ctx) {
		LinearLayout root = new LinearLayout(ctx, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		root.setOrientation(LinearLayout.VERTICAL);
		{
			TitleBar titleBar = new TitleBar(ctx, null);
			titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			titleBar.setId(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_titlebar);
			root.addView(titleBar);
		}
		{
			TextView label = new TextView(ctx, null);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
			// In a vertical LinearLayout only the horizontal part of Gravity.CENTER takes effect,
			// so the wrap-content label is centered across the width.
			labelParams.gravity = Gravity.CENTER;
			// This 45dp gap comes from getPx with a literal, not from a dimen resource, so it does
			// not follow the sp_margin values used elsewhere.
			labelParams.topMargin = ResDimens.getPx("45dp");
			label.setLayoutParams(labelParams);
			label.setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_applywitholdpwd_label));
			{
				if (ResColors.containsInColorStats(R.color.sp_textColor))
					label.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				else
					label.setTextColor(ResColors.getColor(R.color.sp_textColor));
			}
			root.addView(label);
		}
		{
			EditText verifyPwdInput = new EditText(ctx, null);
			// The field spans the width less sp_margin on each side and is sp_item_height tall.
			LinearLayout.LayoutParams verifyPwdParams = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
			verifyPwdParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			verifyPwdParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			verifyPwdParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			verifyPwdInput.setLayoutParams(verifyPwdParams);
			verifyPwdInput.setId(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et);
			{
				// The shape drawable replaces the EditText's default background and gives the
				// field its own outline.
				verifyPwdInput.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_pwdet));
			}
			// setGravity centers both the typed text and the hint inside the field.
			verifyPwdInput.setGravity(Gravity.CENTER);
			verifyPwdInput.setHint(ResStrings.getString(R.string.sp_settings_resetpmtpwd_applywitholdpwd_hint));
			// 0x80 | 0x01 is InputType TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD, so the
			// entry is masked.
			verifyPwdInput.setInputType(0x00000080 | 0x00000001);
			// The size is applied as raw pixels through COMPLEX_UNIT_PX.
			verifyPwdInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
			root.addView(verifyPwdInput);
		}
		{
			Button nextButton = new Button(ctx, null);
			LinearLayout.LayoutParams nextButtonParams = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
			nextButtonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			nextButtonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			// The larger sp_margin_xx top gap separates the button from the field above it.
			nextButtonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
			nextButton.setLayoutParams(nextButtonParams);
			{
				nextButton.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
			}
			{
				if (ResColors.containsInColorStats(R.color.white))
					nextButton.setTextColor(ResColors.getColorStateList(R.color.white));
				else
					nextButton.setTextColor(ResColors.getColor(R.color.white));
			}
			nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
			// The button's id is how code holding the root can attach the next-step click handler.
			nextButton.setId(R.id.sp_settings_resetpmtpwd_applythidildpwd_next_btn);
			nextButton.setText(ResStrings.getString(R.string.sp_nextStep));
			root.addView(nextButton);
		}
		return root;
	}
}
