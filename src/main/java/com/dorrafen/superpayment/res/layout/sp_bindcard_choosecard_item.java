/*
 * Builds one row for a card chooser: a white vertical container of fixed height that holds a
 * horizontal line of bank icon, bank name and card code, followed by a thin divider. The icon,
 * name and code views carry ids, which are the handles for setting each row's contents after the
 * tree is built. Each call returns a fresh, unattached row.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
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

public class sp_bindcard_choosecard_item{
	public static View getView(Context context){

		android.widget.FrameLayout.LayoutParams layoutParams;
		LinearLayout.LayoutParams linearLayoutParams;
		
		LinearLayout llroot	 = new LinearLayout(context,null);
		// The root height is fixed at sp_item_height, not wrapped to its content.
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		llroot.setLayoutParams(layoutParams);
		llroot.setBackgroundColor(ResColors.getColor(R.color.white));
		llroot.setOrientation(LinearLayout.VERTICAL);
		// No orientation is set, so the default horizontal layout lines up the icon, the name and
		// the code. Equal sp_margin padding on the left and right keeps them off the row edges.
		LinearLayout cardlayout	 = new LinearLayout(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cardlayout.setLayoutParams(linearLayoutParams);
		cardlayout.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
		WebImageView bankiconiv	 = new WebImageView(context,null);
		// The icon is an 18dp square. CENTER_VERTICAL centers it within the line's height, which
		// the sp_item_height name and code views set.
		linearLayoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("18dp"), ResDimens.getPx("18dp"));
		linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		bankiconiv.setLayoutParams(linearLayoutParams);
		bankiconiv.setId(R.id.sp_bindcard_choosecard_item_bankicon_iv);
		cardlayout.addView(bankiconiv);
		TextView banknametv	 = new TextView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
		banknametv.setLayoutParams(linearLayoutParams);
		banknametv.setId(R.id.sp_bindcard_choosecard_item_bankname_tv);
		banknametv.setGravity(Gravity.CENTER_VERTICAL);
		cardlayout.addView(banknametv);

		TextView cardCodetv	 = new TextView(context,null);
		// MATCH_PARENT width in the horizontal line gives the code view whatever width is left
		// after the icon and the name, which pushes its right-hand drawable to the line's right
		// padding edge.
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		cardCodetv.setLayoutParams(linearLayoutParams);
		cardCodetv.setId(R.id.sp_bindcard_choosecard_item_cardCode_tv);
		cardCodetv.setGravity(Gravity.CENTER_VERTICAL);
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){ 
			cardCodetv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			cardCodetv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		cardCodetv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// The selector goes in the right slot at its intrinsic size, and the other three slots are
		// null.
		cardCodetv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResDrawables.getDrawable(R.drawable.sp_selector_checkbox), null);
		cardlayout.addView(cardCodetv);
		llroot.addView(cardlayout);
		
		View view	 = new View(context,null);
		// A 1px line, inset on the left by sp_margin, lines up with the padded content above it.
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view.setLayoutParams(linearLayoutParams);
		view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		llroot.addView(view);
		
		return llroot;
	}
}
