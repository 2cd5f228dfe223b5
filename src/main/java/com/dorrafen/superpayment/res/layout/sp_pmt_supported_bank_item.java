/*
 * Builds one white row in code and returns it without a parent: an icon at the left, a name to its
 * right, and a type text at the right edge. The row is a RelativeLayout, so positions come from
 * rules tied to the parent and to the icon's id rather than from add order. The icon starts with
 * sp_ic_balance, and each child carries an id for the code that fills it.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_pmt_supported_bank_item {
	public static View getView(Context context) {
		RelativeLayout relativeLayout_1 = new  RelativeLayout(context, null);
		// The row height wraps its content, so it follows the height its children measure.
		relativeLayout_1.setLayoutParams(new  FrameLayout.LayoutParams(-1, -2));
		relativeLayout_1.setBackgroundColor(ResColors.getColor(R.color.white));
		
		WebImageView bankicon_iv = new  WebImageView(context, null);
		// Icon and name both take sp_item_height as their height, which sets the row's height. The
		// icon's width wraps the drawable plus its sp_margin_ss padding on each side.
		RelativeLayout.LayoutParams paramsBankicon_iv = new  RelativeLayout.LayoutParams(-2, ResDimens.getDimen(R.dimen.sp_item_height));
		paramsBankicon_iv.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsBankicon_iv.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		bankicon_iv.setLayoutParams(paramsBankicon_iv);
		// The name's RIGHT_OF rule refers to this same id, so changing it here without changing
		// that rule would make the name lose its place beside the icon.
		bankicon_iv.setId(R.id.sp_pmt_supported_bank_item_bankicon_iv);
		bankicon_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_balance));
		bankicon_iv.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		relativeLayout_1.addView(bankicon_iv);
		
		TextView bankname_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsBankname_tv = new  RelativeLayout.LayoutParams(-2, ResDimens.getDimen(R.dimen.sp_item_height));
		paramsBankname_tv.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsBankname_tv.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// The name is placed right of the icon and its params are applied on this same line.
		paramsBankname_tv.addRule(RelativeLayout.RIGHT_OF, R.id.sp_pmt_supported_bank_item_bankicon_iv);bankname_tv.setLayoutParams(paramsBankname_tv);
		bankname_tv.setId(R.id.sp_pmt_supported_bank_item_bankname_tv);
		// Vertical gravity centres the text inside its sp_item_height-tall box.
		bankname_tv.setGravity(Gravity.CENTER_VERTICAL);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			bankname_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			bankname_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		bankname_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
		relativeLayout_1.addView(bankname_tv);
		
		TextView type_tv = new  TextView(context, null);
		RelativeLayout.LayoutParams paramsType_tv = new  RelativeLayout.LayoutParams(-2, -2);
		// ALIGN_PARENT_RIGHT pins the type text to the right edge, inset by the sp_margin right
		// margin, while CENTER_IN_PARENT centres it vertically in the row.
		paramsType_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		paramsType_tv.addRule(RelativeLayout.CENTER_IN_PARENT);
		paramsType_tv.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		type_tv.setLayoutParams(paramsType_tv);
		type_tv.setId(R.id.sp_pmt_supported_bank_item_cardtype_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			type_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			type_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		type_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
		relativeLayout_1.addView(type_tv);
		
		return relativeLayout_1;
	}
}
