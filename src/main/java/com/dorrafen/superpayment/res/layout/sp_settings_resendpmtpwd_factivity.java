/*
 * Builds the view tree for a password-setting screen in code, with no XML inflation. getView
 * stacks these into one vertical LinearLayout, from top to bottom: a title bar, a tip line, an
 * empty container, a white section holding a password row and a confirm row split by a hairline, a
 * tip with an icon, and a full-width OK button. Every color, size, string and drawable comes from
 * the ResColors, ResDimens, ResStrings and ResDrawables lookups, keyed by R ids. The title bar,
 * tip line, container, both inputs, both clear icons and the button get ids so that code holding
 * the returned root can reach them. The labels, rows, divider and password tip get none.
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
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_settings_resendpmtpwd_factivity {

	/**
	 * Creates a new set of views on every call and caches nothing, so each caller owns the root it
	 * gets back. The root carries FrameLayout.LayoutParams of -1 by -1 (MATCH_PARENT), so it fills
	 * a FrameLayout parent on both axes.
	 */
	public static View getView(final Context ctx) {
		LinearLayout root = new LinearLayout(ctx, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		root.setOrientation(LinearLayout.VERTICAL);
		{
			TitleBar titleBar = new TitleBar(ctx, null);
			// Full width, with a fixed height taken from sp_titleBar_height rather than measured
			// from the bar's content.
			titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			titleBar.setId(R.id.sp_settings_resendpmtpwd_factivity_titlebar);
			root.addView(titleBar);
		}
		{
			TextView tipText = new TextView(ctx, null);
			// -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the tip spans the width and grows with
			// its text, with sp_margin on all four sides.
			LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(-1, -2);
			tipParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			tipParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			tipParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			tipParams.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
			tipText.setLayoutParams(tipParams);
			// No text is set here, so the id is the only way to fill this line.
			tipText.setId(R.id.sp_settings_resendpmtpwd_factivity_tip_tv);
			{
				// If sp_textColorLabel is known to ResColors as a state list, the whole
				// ColorStateList is applied so the color can follow view state. Otherwise the
				// single color is used. The same check repeats for every text color below.
				if (ResColors.containsInColorStats(R.color.sp_textColorLabel))
					tipText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
				else
					tipText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
			root.addView(tipText);
		}
		{
			// The container starts with no children and wrap-content height, so it measures zero
			// height until views are added to it through its id.
			FrameLayout captchaContainer = new FrameLayout(ctx, null);
			captchaContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
			captchaContainer.setId(R.id.sp_settings_resendpmtpwd_captchacontainer_fl);
			root.addView(captchaContainer);
		}
		{
			// This vertical group holds the section label, the two input rows and the divider
			// between them, in that order.
			LinearLayout passwordSection = new LinearLayout(ctx, null);
			passwordSection.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
			passwordSection.setOrientation(LinearLayout.VERTICAL);
			{
				TextView sectionLabel = new TextView(ctx, null);
				LinearLayout.LayoutParams sectionLabelParams = new LinearLayout.LayoutParams(-2, -2);
				sectionLabelParams.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
				sectionLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				// The top margin uses sp_margin_x instead of sp_margin, which separates the
				// section label from the container above.
				sectionLabelParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
				sectionLabel.setLayoutParams(sectionLabelParams);
				sectionLabel.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset));
				{
					if (ResColors.containsInColorStats(R.color.sp_textColorLabel))
						sectionLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
					else
						sectionLabel.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
				}
				passwordSection.addView(sectionLabel);
			}
			{
				// No orientation is set, so the default horizontal LinearLayout places label,
				// input and clear icon left to right at sp_item_height. The white fill sets the
				// row apart from the root's background color.
				LinearLayout setPwdRow = new LinearLayout(ctx, null);
				setPwdRow.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
				setPwdRow.setBackgroundColor(ResColors.getColor(R.color.white));
				{
					TextView setPwdLabel = new TextView(ctx, null);
					LinearLayout.LayoutParams setPwdLabelParams = new LinearLayout.LayoutParams(-2, -2);
					// The label only wraps its text, so CENTER_VERTICAL is what puts it in the
					// middle of the taller row.
					setPwdLabelParams.gravity = Gravity.CENTER_VERTICAL;
					setPwdLabel.setLayoutParams(setPwdLabelParams);
					setPwdLabel.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset_setpwd_label));
					{
						if (ResColors.containsInColorStats(R.color.sp_textColor))
							setPwdLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
						else
							setPwdLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
					}
					// COMPLEX_UNIT_PX applies the sp_textSize value from getDimen as raw pixels,
					// with no further scaling.
					setPwdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
					// Only left padding is set, which indents the label text by sp_margin from the
					// row edge.
					setPwdLabel.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
					setPwdRow.addView(setPwdLabel);
				}
				{
					EditText setPwdInput = new EditText(ctx, null);
					// Weight 1 on a zero base width gives the input whatever width the label and
					// icon leave. For example, if the row is 360 px and the label and icon take 80
					// and 40 px, the input gets 240 px.
					LinearLayout.LayoutParams setPwdInputParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
					setPwdInputParams.weight = (float) 1.0;
					setPwdInput.setLayoutParams(setPwdInputParams);
					setPwdInput.setId(R.id.sp_settings_resendpmtpwd_factivity_setpwd_et);
					// Passing null drops the EditText's default background, so the field blends
					// into the white row.
					setPwdInput.setBackgroundDrawable(null);
					setPwdInput.setHint(ResStrings.getString(R.string.sp_password_setting_hing));
					// 0x80 | 0x01 is InputType TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD,
					// so typed characters are masked.
					setPwdInput.setInputType(0x00000080 | 0x00000001);
					setPwdInput.setMaxLines(1);
					setPwdInput.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
					setPwdInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
					setPwdInput.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
					setPwdRow.addView(setPwdInput);
				}
				{
					ImageView setPwdClear = new ImageView(ctx, null);
					setPwdClear.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
					setPwdClear.setId(R.id.sp_settings_resendpmtpwd_factivity_pwdclear_iv);
					setPwdClear.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
					// INVISIBLE, unlike GONE, keeps the icon's space in the row. Showing or hiding
					// it later therefore never changes the input's width.
					setPwdClear.setVisibility(View.INVISIBLE);
					// Equal sp_margin_ss padding on every side keeps the delete drawable away from
					// the row edges inside the full-height icon.
					setPwdClear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
					setPwdRow.addView(setPwdClear);
				}
				passwordSection.addView(setPwdRow);
			}
			{
				View divider = new View(ctx, null);
				// The divider is a 1dp line. Its sp_margin left margin starts it in line with the
				// labels' left padding rather than at the edge.
				LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
				dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				divider.setLayoutParams(dividerParams);
				divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				passwordSection.addView(divider);
			}
			{
				// This row repeats the password row's structure. Its input and clear icon get
				// their own ids, so code can tell the two fields apart.
				LinearLayout confirmPwdRow = new LinearLayout(ctx, null);
				confirmPwdRow.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
				confirmPwdRow.setBackgroundColor(ResColors.getColor(R.color.white));
				{
					TextView confirmPwdLabel = new TextView(ctx, null);
					confirmPwdLabel.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
					confirmPwdLabel.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset_confirm_label));
					{
						if (ResColors.containsInColorStats(R.color.sp_textColor))
							confirmPwdLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
						else
							confirmPwdLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
					}
					confirmPwdLabel.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
					confirmPwdRow.addView(confirmPwdLabel);
				}
				{
					EditText confirmPwdInput = new EditText(ctx, null);
					LinearLayout.LayoutParams confirmPwdInputParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
					confirmPwdInputParams.weight = (float) 1.0;
					confirmPwdInput.setLayoutParams(confirmPwdInputParams);
					confirmPwdInput.setId(R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et);
					confirmPwdInput.setBackgroundDrawable(null);
					confirmPwdInput.setHint(ResStrings.getString(R.string.sp_bindcard_confirmandset_confirm_hint));
					// The same masked text-password input type as the first field.
					confirmPwdInput.setInputType(0x00000080 | 0x00000001);
					confirmPwdInput.setMaxLines(1);
					confirmPwdInput.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
					confirmPwdInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
					confirmPwdInput.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
					confirmPwdRow.addView(confirmPwdInput);
				}
				{
					ImageView confirmPwdClear = new ImageView(ctx, null);
					confirmPwdClear.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
					confirmPwdClear.setId(R.id.sp_settings_resendpmtpwd_factivity_confirmclear_iv);
					confirmPwdClear.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
					confirmPwdClear.setVisibility(View.INVISIBLE);
					confirmPwdClear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
					confirmPwdRow.addView(confirmPwdClear);
				}
				passwordSection.addView(confirmPwdRow);
			}
			root.addView(passwordSection);
		}
		{
			TextView passwordTip = new TextView(ctx, null);
			LinearLayout.LayoutParams passwordTipParams = new LinearLayout.LayoutParams(-2, -2);
			passwordTipParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			passwordTipParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			passwordTip.setLayoutParams(passwordTipParams);
			// The sp_margin_ss compound padding is the gap between the tip icon and the text
			// beside it.
			passwordTip.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
			passwordTip.setText(ResStrings.getString(R.string.sp_password_tip));
			{
				if (ResColors.containsInColorStats(R.color.sp_textColorLabel))
					passwordTip.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
				else
					passwordTip.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
			passwordTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
			// The icon goes on the left at its intrinsic size. The three null arguments leave the
			// top, right and bottom without drawables.
			passwordTip.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip), null, null, null);
			root.addView(passwordTip);
		}
		{
			Button okButton = new Button(ctx, null);
			// The button spans the width less sp_margin on each side, is sp_item_height tall, and
			// gets the larger sp_margin_xx top gap.
			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
			okButtonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			okButtonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			okButtonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
			okButton.setLayoutParams(okButtonParams);
			{
				// The shape drawable replaces the Button's default background.
				okButton.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
			}
			{
				if (ResColors.containsInColorStats(R.color.white))
					okButton.setTextColor(ResColors.getColorStateList(R.color.white));
				else
					okButton.setTextColor(ResColors.getColor(R.color.white));
			}
			okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
			// The id is the handle through which a click listener can be attached to the OK
			// button.
			okButton.setId(R.id.sp_settings_resendpmtpwd_factivity_next_btn);
			okButton.setText(ResStrings.getString(R.string.sp_ok));
			root.addView(okButton);
		}
		// The root is returned without being attached to any parent; the caller decides where it
		// goes.
		return root;
	}
}
