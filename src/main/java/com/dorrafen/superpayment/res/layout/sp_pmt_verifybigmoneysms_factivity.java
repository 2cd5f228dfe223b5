/*
 * Builds in code the full-screen view for a large-amount SMS verification step and returns its
 * root, a vertical LinearLayout that fills its parent. From top to bottom it stacks a TitleBar, a
 * tip row with an icon and text, an empty FrameLayout, and a full-width button labeled with the
 * finish string. The title bar, tip text, frame and button carry ids, so code elsewhere can find
 * and set them up.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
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

public class sp_pmt_verifybigmoneysms_factivity {
	public static View getView(Context context){
		LinearLayout rl = new LinearLayout(context,null);
		rl.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1,-1));
		rl.setOrientation(LinearLayout.VERTICAL);


		TitleBar titlebar = new TitleBar(context,null);
		// The title bar's height is fixed by the sp_titleBar_height dimension rather than wrapping
		// its content.
		titlebar.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		titlebar.setId(R.id.sp_pmt_verifybigmoneysms_factivity_titlebar);
		rl.addView(titlebar);

		// With the default horizontal orientation, the icon sits left of the tip text. The text's
		// MATCH_PARENT width lets it wrap within the space the icon leaves.
		LinearLayout linearLayout = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayoutLp = new LinearLayout.LayoutParams(-1,-2);
		linearLayoutLp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutLp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutLp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout.setLayoutParams(linearLayoutLp);

		ImageView imageView = new ImageView(context,null);
		LinearLayout.LayoutParams imageViewlp = new LinearLayout.LayoutParams(-2,-2);
		// The small top margin moves the icon down relative to the top edge of the tip text beside
		// it.
		imageViewlp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
		imageView.setLayoutParams(imageViewlp);
		imageView.setImageDrawable(ResDrawables.getDrawable( R.drawable.sp_ic_tip));
		linearLayout.addView(imageView);

		TextView textView = new TextView(context,null);
		LinearLayout.LayoutParams textViewlp = new LinearLayout.LayoutParams(-1,-2);
		textViewlp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
		textView.setLayoutParams(textViewlp);
		textView.setId(R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv);
		textView.setText(ResStrings.getString(R.string.sp_pmt_verifybigmoneysms_tip));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout.addView(textView);
		rl.addView(linearLayout);

		// No children are added here, so any verification content shown in this frame must be
		// added to it through its id.
		FrameLayout frameLayout = new FrameLayout(context,null);
		LinearLayout.LayoutParams frameLayoutlp = new LinearLayout.LayoutParams(-1,-2);
		frameLayoutlp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		frameLayout.setLayoutParams(frameLayoutlp);
		frameLayout.setId(R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl);
		rl.addView(frameLayout);

		// The button has a fixed height from sp_item_height. Its larger sp_margin_xx top margin
		// separates it from the frame above.
		Button button = new Button(context,null);
		LinearLayout.LayoutParams buttonlp = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
		buttonlp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		buttonlp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		buttonlp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
		button.setLayoutParams(buttonlp);
		button.setBackgroundDrawable(ResDrawables.getDrawable( R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)){
			button.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			button.setTextColor(ResColors.getColor(R.color.white));
		}
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		button.setId(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn);
		button.setText(ResStrings.getString(R.string.sp_finish));
		rl.addView(button);

		return rl;
	}
}
