/*
 * Builds, in code, the withdrawal screen used when a bound card is shown, and returns a new root
 * view on every call. A vertical column stacks four parts: a title bar, a tappable card row, an
 * amount row, and a next-step button. The card row holds a bank icon, the bank name and the card
 * number, with a right arrow after the number. The amount row holds a label, an edit field and a
 * clear icon that starts invisible. Every part the caller fills or listens to has an id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_withdraw_withdraw_withbindcard_factivity {
	public static View getView(Context context) {
		LinearLayout __linearlayout_1 = new LinearLayout(context, null);
		// The root fills its parent and paints the background colour that shows in the sp_margin
		// gaps between the white rows.
		__linearlayout_1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		__linearlayout_1.setBackgroundColor(ResColors.getColor(R.color.background));
		__linearlayout_1.setOrientation(LinearLayout.VERTICAL);
		{
			TitleBar __titlebar_2 = new TitleBar(context, null);
			__titlebar_2.setLayoutParams(new LinearLayout.LayoutParams(-1,
					ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			__titlebar_2.setId(R.id.sp_withdraw_withbindcard_factivity_titlebar);
			__linearlayout_1.addView(__titlebar_2);
		}
		{
			// The card row is 60dp tall and sets neither orientation nor gravity. It is therefore
			// horizontal by LinearLayout's default, and each child centres itself through its own
			// layout gravity.
			LinearLayout __linearlayout_3 = new LinearLayout(context, null);
			LinearLayout.LayoutParams linearlayout_3_lp = new LinearLayout.LayoutParams(
					-1, ResDimens.getPx("60dp"));
			linearlayout_3_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);

			__linearlayout_3.setLayoutParams(linearlayout_3_lp);
			__linearlayout_3
					.setId(R.id.sp_withdraw_withbindcard_factivity_changebank_ll);
			__linearlayout_3.setBackgroundColor(ResColors
					.getColor(R.color.white));
			{
				// The icon is a square box sp_bankicon_width on each side with no padding, so the
				// drawable fills the whole box. It starts on the default bank drawable.
				WebImageView __imageview_4 = new WebImageView(context, null);
				LinearLayout.LayoutParams imageview_4_lp = new LinearLayout.LayoutParams(
						ResDimens.getDimen(R.dimen.sp_bankicon_width),
						ResDimens.getDimen(R.dimen.sp_bankicon_width));
				imageview_4_lp.gravity = Gravity.CENTER_VERTICAL;
				imageview_4_lp.leftMargin = ResDimens
						.getDimen(R.dimen.sp_margin);
				__imageview_4.setLayoutParams(imageview_4_lp);
				__imageview_4
						.setId(R.id.sp_withdraw_withbindcard_factivity_icon_imageview);
				__imageview_4.setImageDrawable(ResDrawables
						.getDrawable(R.drawable.sp_ic_defaultbank));

				__linearlayout_3.addView(__imageview_4);
			}
			{
				TextView __textview_5 = new TextView(context, null);
				// The bank name has zero width and weight 1, so it absorbs the spare width and
				// pushes the card-number text and its arrow to the right margin.
				LinearLayout.LayoutParams textview_5_lp = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"), -2);
				textview_5_lp.gravity = Gravity.CENTER_VERTICAL;
				textview_5_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				textview_5_lp.weight = 1.0f;
				__textview_5.setLayoutParams(textview_5_lp);
				__textview_5
						.setId(R.id.sp_withdraw_withbindcard_factivity_bankname_tv);
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__textview_5.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
				} else {
					__textview_5.setTextColor(ResColors
							.getColor(R.color.sp_textColor));
				}
				__linearlayout_3.addView(__textview_5);
			}
			{
				TextView __textview_6 = new TextView(context, null);
				LinearLayout.LayoutParams textview_6_lp = new LinearLayout.LayoutParams(
						-2, -2);
				textview_6_lp.gravity = Gravity.CENTER_VERTICAL;
				textview_6_lp.rightMargin = ResDimens
						.getDimen(R.dimen.sp_margin);
				__textview_6.setLayoutParams(textview_6_lp);
				__textview_6.setId(R.id.sp_withdraw_withbindcard_factivity_cardno_tv);
				__textview_6.setCompoundDrawablePadding(ResDimens
						.getDimen(R.dimen.sp_margin));
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__textview_6.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
				} else {
					__textview_6.setTextColor(ResColors
							.getColor(R.color.sp_textColor));
				}
				// The right arrow is drawn at its intrinsic size after the card number, with an
				// sp_margin gap.
				__textview_6.setCompoundDrawablesWithIntrinsicBounds(null, null,
						ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right),
						null);
				__linearlayout_3.addView(__textview_6);
			}
			__linearlayout_1.addView(__linearlayout_3);
		}
		{
			// The amount row is a white, fixed-height horizontal row placed sp_margin below the
			// card row.
			LinearLayout __linearlayout_7 = new LinearLayout(context, null);
			LinearLayout.LayoutParams linearlayout_7_lp = new LinearLayout.LayoutParams(
					-1, ResDimens.getDimen(R.dimen.sp_item_height));
			linearlayout_7_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			__linearlayout_7.setLayoutParams(linearlayout_7_lp);
			__linearlayout_7.setBackgroundColor(ResColors.getColor(R.color.white));
			__linearlayout_7.setOrientation(LinearLayout.HORIZONTAL);
			{
				// No text size is set on this label, so it keeps TextView's default size, while
				// the field beside it uses sp_textSize.
				TextView __textview_8 = new TextView(context, null);
				LinearLayout.LayoutParams textview_8_lp = new LinearLayout.LayoutParams(
						-2, -2);
				textview_8_lp.gravity = Gravity.CENTER_VERTICAL;
				textview_8_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				__textview_8.setLayoutParams(textview_8_lp);
				__textview_8.setText("提现金额");
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__textview_8.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
				} else {
					__textview_8.setTextColor(ResColors
							.getColor(R.color.sp_textColor));
				}
				__linearlayout_7.addView(__textview_8);
			}
			{
				EditText __edittext_9 = new EditText(context, null);
				// The field has zero width and weight 1, so it gets exactly the width left by the
				// label and the clear icon, and no more.
				LinearLayout.LayoutParams edittext_9_lp = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"), -1);
				edittext_9_lp.weight = 1.0f;
				__edittext_9.setLayoutParams(edittext_9_lp);
				__edittext_9.setId(R.id.sp_withdraw_withbindcard_inputamount_et);
				__edittext_9.setBackgroundDrawable(null);
				__edittext_9.setInputType(InputType.TYPE_CLASS_TEXT);
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__edittext_9.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
				} else {
					__edittext_9.setTextColor(ResColors
							.getColor(R.color.sp_textColor));
				}
				__edittext_9
						.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				__edittext_9.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				// The explicit padding is sp_margin on the left and zero on the other sides. The
				// gap from the label therefore lies inside the field, where taps still reach it,
				// rather than in a margin.
				__edittext_9.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				__linearlayout_7.addView(__edittext_9);
			}
			{
				ImageView __imageview_10 = new ImageView(context, null);
				LinearLayout.LayoutParams imageview_10_lp = new LinearLayout.LayoutParams(
						-2, -1);

				__imageview_10.setLayoutParams(imageview_10_lp);
				__imageview_10
						.setId(R.id.sp_withdraw_withbindcard_inputamount_clear_img);
				__imageview_10.setImageDrawable(ResDrawables
						.getDrawable(R.drawable.sp_ic_delete));
				// INVISIBLE keeps the icon's width reserved, so the field does not resize when the
				// caller shows the icon. The sp_margin_ss padding enlarges the icon's touch area.
				__imageview_10.setVisibility(View.INVISIBLE);
				final int imageview_10_padding = ResDimens
						.getDimen(R.dimen.sp_margin_ss);
				__imageview_10.setPadding(imageview_10_padding,
						imageview_10_padding, imageview_10_padding,
						imageview_10_padding);
				__linearlayout_7.addView(__imageview_10);
			}
			__linearlayout_1.addView(__linearlayout_7);
		}
		{
			// The button spans the width minus side margins, sits sp_margin_xxx below the amount
			// row, and uses sp_shape_button as its background. The gray variant appears only on
			// the no-card screen.
			Button __button_11 = new Button(context, null);
			LinearLayout.LayoutParams button_11_lp = new LinearLayout.LayoutParams(
					-1, ResDimens.getDimen(R.dimen.sp_item_height));
			button_11_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			button_11_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			button_11_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
			__button_11.setLayoutParams(button_11_lp);
			__button_11.setBackgroundDrawable(ResDrawables
					.getDrawable(R.drawable.sp_shape_button));
			if (ResColors.containsInColorStats(R.color.white)) {
				__button_11
						.setTextColor(ResColors.getColorStateList(R.color.white));
			} else {
				__button_11.setTextColor(ResColors.getColor(R.color.white));
			}
			__button_11.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ResDimens.getDimen(R.dimen.sp_textSize_xx));
			__button_11.setId(R.id.sp_withdraw_withbindcard_next_btn);
			__button_11.setText(ResStrings.getString(R.string.sp_nextStep));
			__linearlayout_1.addView(__button_11);
		}
		return __linearlayout_1;
	}
}
