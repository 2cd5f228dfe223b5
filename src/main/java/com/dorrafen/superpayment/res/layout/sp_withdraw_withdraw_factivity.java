/*
 * Builds, in code, the withdrawal screen used when no card is shown, and returns a new root view
 * on every call. A vertical column stacks four parts: a title bar, an "add bank card" row with an
 * arrow, an amount row, and a next-step button. The amount row holds a label, an edit field and a
 * clear icon that starts invisible. The caller finds the parts it controls through their R.id
 * constants: the title bar, the add-card row, the amount field, the clear icon and the button. The
 * arrow and the label have no id.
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
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_withdraw_withdraw_factivity {
	public static View getView(Context context) {
		LinearLayout __linearlayout_1 = new LinearLayout(context, null);
		// The root fills its parent in both directions and paints the screen background colour
		// behind the white rows.
		__linearlayout_1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		__linearlayout_1.setBackgroundColor(ResColors.getColor(R.color.background));
		__linearlayout_1.setOrientation(LinearLayout.VERTICAL);
		{
			// The title bar gets a fixed height of sp_titleBar_height and an id so the caller can
			// configure it after inflation.
			TitleBar __titlebar_2 = new TitleBar(context, null);
			__titlebar_2.setLayoutParams(new LinearLayout.LayoutParams(-1,
					ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			__titlebar_2.setId(R.id.sp_withdraw_withdraw_factivity_titlebar);
			__linearlayout_1.addView(__titlebar_2);
		}
		{
			// The add-card row is 60dp tall and sets no orientation, so LinearLayout's horizontal
			// default applies. Its own CENTER_VERTICAL gravity centres both the text and the arrow
			// vertically.
			LinearLayout __linearlayout_3 = new LinearLayout(context, null);
			LinearLayout.LayoutParams linearlayout_3_lp = new LinearLayout.LayoutParams(-1, ResDimens
					.getPx("60dp"));
			linearlayout_3_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			__linearlayout_3.setLayoutParams(linearlayout_3_lp);
			__linearlayout_3.setId(R.id.sp_withdraw_withdraw_factivity_addcard_ll);
			__linearlayout_3.setBackgroundColor(ResColors.getColor(R.color.white));
			__linearlayout_3.setGravity(Gravity.CENTER_VERTICAL);
			{
				TextView __textview_4 = new TextView(context, null);
				// The text has zero width and weight 1, so it takes all the width the arrow leaves
				// free, which holds the arrow against the right margin.
				LinearLayout.LayoutParams textview_4_lp = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),
						-2);
				textview_4_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				textview_4_lp.weight = 1.0f;
				__textview_4.setLayoutParams(textview_4_lp);
				// The blue add-card icon is drawn at its intrinsic size on the left of the text,
				// with an sp_margin gap between them.
				__textview_4.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
				__textview_4.setGravity(Gravity.CENTER_VERTICAL);
				__textview_4.setText("添加银行卡");
				if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
					__textview_4.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
				} else {
					__textview_4.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
				}
				__textview_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize_x));
				__textview_4.setCompoundDrawablesWithIntrinsicBounds(ResDrawables
						.getDrawable(R.drawable.sp_ic_addcard_blue), null, null, null);
				__linearlayout_3.addView(__textview_4);
			}
			{
				// The arrow has no id, so callers cannot look it up; only the row's id is exposed.
				ImageView __imageview_5 = new ImageView(context, null);
				LinearLayout.LayoutParams imageview_5_lp = new LinearLayout.LayoutParams(-2, -2);
				imageview_5_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
				__imageview_5.setLayoutParams(imageview_5_lp);
				__imageview_5.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_nextarrow_blue));
				__linearlayout_3.addView(__imageview_5);
			}
			__linearlayout_1.addView(__linearlayout_3);
		}
		{
			// The amount row sets no container gravity, so each child places itself. The label
			// centres through its layout gravity, while the field and the clear icon use -1 height
			// to fill the row.
			LinearLayout __linearlayout_6 = new LinearLayout(context, null);
			LinearLayout.LayoutParams linearlayout_6_lp = new LinearLayout.LayoutParams(-1, ResDimens
					.getDimen(R.dimen.sp_item_height));
			linearlayout_6_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			__linearlayout_6.setLayoutParams(linearlayout_6_lp);
			__linearlayout_6.setBackgroundColor(ResColors.getColor(R.color.white));
			__linearlayout_6.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView __textview_7 = new TextView(context, null);
				LinearLayout.LayoutParams textview_7_lp = new LinearLayout.LayoutParams(-2, -2);
				textview_7_lp.gravity = Gravity.CENTER_VERTICAL;
				textview_7_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				__textview_7.setLayoutParams(textview_7_lp);
				__textview_7.setText("提现金额");
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					__textview_7.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				} else {
					__textview_7.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}
				__textview_7.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize));
				__linearlayout_6.addView(__textview_7);
			}
			{
				EditText __edittext_8 = new EditText(context, null);
				// WRAP_CONTENT width with weight 1 measures the field at its content width first
				// and then adds all leftover width to it. For example, in a 360px row with a
				// 16+80px label, a 48px icon and a 16+100px field, the 100px left over is added
				// and the field becomes 200px wide.
				LinearLayout.LayoutParams edittext_8_lp = new LinearLayout.LayoutParams(-2, -1);
				edittext_8_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				edittext_8_lp.weight = 1.0f;
				__edittext_8.setLayoutParams(edittext_8_lp);
				__edittext_8.setId(R.id.sp_withdraw_withdraw_inputamount_et);
				// A null background removes the EditText's own background drawing, so the text
				// sits directly on the white row.
				__edittext_8.setBackgroundDrawable(null);
				// The hint is fixed literal text, and nothing in this method changes it.
				__edittext_8.setHint("可提现余额为:23333");
				__edittext_8.setInputType(InputType.TYPE_CLASS_TEXT);
				__edittext_8.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				__edittext_8.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize));
				__linearlayout_6.addView(__edittext_8);
			}
			{
				ImageView __imageview_9 = new ImageView(context, null);
				LinearLayout.LayoutParams imageview_9_lp = new LinearLayout.LayoutParams(-2, -1);
				__imageview_9.setLayoutParams(imageview_9_lp);
				__imageview_9.setId(R.id.sp_withdraw_inputamount_clear_img);
				__imageview_9.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
				// INVISIBLE rather than GONE keeps the icon's width reserved, so the field does
				// not resize when the caller shows the icon. The padding widens the view around
				// the drawable and so enlarges the touch area.
				__imageview_9.setVisibility(View.INVISIBLE);
				final int imageview_9_padding = ResDimens.getDimen(R.dimen.sp_margin_ss);
				__imageview_9.setPadding(imageview_9_padding, imageview_9_padding,
						imageview_9_padding, imageview_9_padding);
				__linearlayout_6.addView(__imageview_9);
			}
			__linearlayout_1.addView(__linearlayout_6);
		}
		{
			// The button spans the width minus sp_margin on each side, sits sp_margin_xxx below
			// the amount row, and uses the gray shape in place of the standard button background.
			// Unlike the literal texts above, its label comes from a string resource.
			Button __button_10 = new Button(context, null);
			LinearLayout.LayoutParams button_10_lp = new LinearLayout.LayoutParams(-1, ResDimens
					.getDimen(R.dimen.sp_item_height));
			button_10_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			button_10_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			button_10_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
			__button_10.setLayoutParams(button_10_lp);
			__button_10.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_gray_button));
			if (ResColors.containsInColorStats(R.color.white)) {
				__button_10.setTextColor(ResColors.getColorStateList(R.color.white));
			} else {
				__button_10.setTextColor(ResColors.getColor(R.color.white));
			}
			__button_10.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens
					.getDimen(R.dimen.sp_textSize_xx));
			__button_10.setId(R.id.sp_withdraw_withdraw_next_btn);
			__button_10.setText(ResStrings.getString(R.string.sp_nextStep));
			__linearlayout_1.addView(__button_10);
		}
		return __linearlayout_1;
	}
}
