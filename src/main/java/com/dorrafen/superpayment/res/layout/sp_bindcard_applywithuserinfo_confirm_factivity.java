/*
 * Builds, in code, the view tree for a confirmation screen. The tree is a vertical LinearLayout
 * that stacks, in the order they are added, a title bar, a tip label, an empty FrameLayout and a
 * full-width button. Every size, color, string and drawable comes from the ResDimens, ResColors,
 * ResStrings and ResDrawables lookups keyed by R constants, so no XML is inflated. The ids set on
 * the title bar, label, container and button are the handles for finding those views in the
 * returned root.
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

public class sp_bindcard_applywithuserinfo_confirm_factivity{
	/**
	 * Each call creates a new, unattached tree, so two calls give two independent trees. Views are
	 * built with a null attribute set, so all styling comes from the setters that follow.
	 */
	public static View getView(Context context){

		android.widget.FrameLayout.LayoutParams layoutParams;
		LinearLayout.LayoutParams linearLayoutParams;
		
		LinearLayout llroot	 = new LinearLayout(context,null);
		// The root's FrameLayout params are MATCH_PARENT both ways, so it fills a FrameLayout it
		// is placed in.
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		llroot.setLayoutParams(layoutParams);
		llroot.setOrientation(LinearLayout.VERTICAL);
		TitleBar tbview	 = new TitleBar(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
		tbview.setLayoutParams(linearLayoutParams);
		tbview.setId(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_titlebar);
		llroot.addView(tbview);
		TextView checkCaptchaTv	 = new TextView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		checkCaptchaTv.setLayoutParams(linearLayoutParams);
		checkCaptchaTv.setId(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv);
		checkCaptchaTv.setText(ResStrings.getString(R.string.sp_check_captcha_send_label));
		// When the color resource is registered as a state list, the list is applied so the text
		// color can follow view state; otherwise one fixed color is used. The same check recurs
		// for every text color below.
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){ 
			checkCaptchaTv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			checkCaptchaTv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		llroot.addView(checkCaptchaTv);
		FrameLayout flcaptchacontainer	 = new FrameLayout(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		flcaptchacontainer.setLayoutParams(linearLayoutParams);
		// The container gets no children here, and its id is the only handle for locating it in
		// the returned tree.
		flcaptchacontainer.setId(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl);
		llroot.addView(flcaptchacontainer);

		Button nextBtn	 = new Button(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// The button's top margin uses sp_margin_x, not the sp_margin used between the rows above
		// it.
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
		nextBtn.setLayoutParams(linearLayoutParams);
		nextBtn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)){ 
			nextBtn.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			nextBtn.setTextColor(ResColors.getColor(R.color.white));
		}
		// COMPLEX_UNIT_PX applies the dimension as raw pixels, so the value from ResDimens is not
		// scaled a second time: 30 px stays 30 px.
		nextBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		nextBtn.setId(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn);
		nextBtn.setText(ResStrings.getString(R.string.sp_ok));
		llroot.addView(nextBtn);

		return llroot;
	}
}
