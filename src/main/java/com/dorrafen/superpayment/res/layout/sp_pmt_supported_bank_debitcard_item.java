/*
 * Builds one white row in code and returns it without a parent. An icon sits at the left with a
 * default image, and to its right a vertical column holds a bank name above a line split between
 * two one-line limit texts. The icon, name and both limit views carry ids so the code that binds
 * the row can find them. No text is set here.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_pmt_supported_bank_debitcard_item {
	public static View getView(Context context) {
		LinearLayout linearLayout_1 = new  LinearLayout(context, null);
		// MATCH_PARENT width and WRAP_CONTENT height let the row span its container and grow with
		// its text. The row keeps LinearLayout's default horizontal orientation, which puts the
		// icon and the column side by side.
		linearLayout_1.setLayoutParams(new  FrameLayout.LayoutParams(-1, -2));
		linearLayout_1.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout_1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_s));
		
		WebImageView bankicon_iv = new  WebImageView(context, null);
		// The icon is square, because width and height both come from sp_bankicon_width.
		LinearLayout.LayoutParams paramsBankicon_iv = new  LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_bankicon_width), ResDimens.getDimen(R.dimen.sp_bankicon_width));
		paramsBankicon_iv.gravity = Gravity.CENTER_VERTICAL;
		bankicon_iv.setLayoutParams(paramsBankicon_iv);
		bankicon_iv.setId(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
		// The image starts as sp_ic_defaultbank before anything is bound to the row.
		bankicon_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_defaultbank));
		linearLayout_1.addView(bankicon_iv);
		
		LinearLayout linearLayout_2 = new  LinearLayout(context, null);
		LinearLayout.LayoutParams paramsLinearLayout_2 = new  LinearLayout.LayoutParams(-1, -2);
		paramsLinearLayout_2.gravity = Gravity.CENTER_VERTICAL;
		// sp_margin_s separates the text column from the icon.
		paramsLinearLayout_2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
		linearLayout_2.setLayoutParams(paramsLinearLayout_2);
		linearLayout_2.setOrientation(LinearLayout.VERTICAL);
		
		TextView bankname_tv = new  TextView(context, null);
		bankname_tv.setLayoutParams(new  LinearLayout.LayoutParams(-2, -2));
		bankname_tv.setId(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			bankname_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			bankname_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		bankname_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout_2.addView(bankname_tv);
		
		LinearLayout linearLayout_3 = new  LinearLayout(context, null);
		LinearLayout.LayoutParams paramsLinearLayout_3 = new  LinearLayout.LayoutParams(-1, -2);
		// sp_margin_sss is the gap between the bank name and the limits line.
		paramsLinearLayout_3.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
		linearLayout_3.setLayoutParams(paramsLinearLayout_3);
		
		TextView daylimit_tv = new  TextView(context, null);
		// Both limit texts get weight 1, so LinearLayout splits the leftover width between them
		// equally. For example, if both base widths are 0 and the line is 300 px wide, the second
		// text's 20 px left margin leaves 280 px, so each gets 140 px.
		LinearLayout.LayoutParams paramsDaylimit_tv = new  LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -2);
		paramsDaylimit_tv.weight = 1.0f;
		daylimit_tv.setLayoutParams(paramsDaylimit_tv);
		daylimit_tv.setId(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
		daylimit_tv.setEllipsize(TextUtils.TruncateAt.END);
		// setMaxLines(1) with END ellipsize keeps each limit on one line and cuts it with an
		// ellipsis when it outgrows its share.
		daylimit_tv.setMaxLines(1);
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			daylimit_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			daylimit_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		daylimit_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout_3.addView(daylimit_tv);
		
		TextView perlimit_tv = new  TextView(context, null);
		LinearLayout.LayoutParams paramsPerlimit_tv = new  LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -2);
		paramsPerlimit_tv.weight = 1.0f;
		// sp_margin spaces the second limit from the first and is taken out before the weighted
		// split.
		paramsPerlimit_tv.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		perlimit_tv.setLayoutParams(paramsPerlimit_tv);
		perlimit_tv.setId(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
		perlimit_tv.setEllipsize(TextUtils.TruncateAt.END);
		perlimit_tv.setMaxLines(1);
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			perlimit_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			perlimit_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		perlimit_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout_3.addView(perlimit_tv);
		
		linearLayout_2.addView(linearLayout_3);
		
		linearLayout_1.addView(linearLayout_2);
		
		return linearLayout_1;
	}
}
