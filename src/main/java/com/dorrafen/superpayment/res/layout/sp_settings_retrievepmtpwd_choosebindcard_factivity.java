/*
 * Builds in code a scrollable screen for choosing a card: a ScrollView holding a vertical
 * LinearLayout with a title bar, a tip text, an empty frame and an add-card row. The frame has an
 * id and no children, so it shows nothing until views are added to it through that id. The
 * add-card row is a single TextView with a leading icon and a trailing arrow, not a layout with
 * separate children. Colors, sizes, strings and drawables come from the Res helper classes.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_settings_retrievepmtpwd_choosebindcard_factivity {

	public static View getView(Context context) {
		
		// The ScrollView is the root and fills the parent, and it draws the page background behind
		// everything it holds.
		ScrollView sv_all=new ScrollView(context,null);
		sv_all.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sv_all.setBackgroundColor(ResColors.getColor(R.color.background));
		
		LinearLayout ll_all = new LinearLayout(context, null);
		// The column wraps its height so it can grow taller than the screen and scroll. Because
		// the title bar is inside it, the title bar scrolls away with the content.
		ll_all.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll_all.setOrientation(LinearLayout.VERTICAL);

		com.dorrafen.superpayment.ui.customviews.TitleBar titleBar = new com.dorrafen.superpayment.ui.customviews.TitleBar(
				context, null);
		LinearLayout.LayoutParams titleBar_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_titleBar_height));
		titleBar.setLayoutParams(titleBar_lp);
		titleBar.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar);
		ll_all.addView(titleBar);

		// The tip text gets no color or size here, so it uses TextView defaults; the margins of
		// sp_margin on three sides inset it from the edges and the title bar.
		TextView tv_bakckinput = new TextView(context, null);
		LinearLayout.LayoutParams tv_backinput_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		tv_backinput_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_backinput_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_backinput_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_bakckinput.setLayoutParams(tv_backinput_lp);
		tv_bakckinput.setId(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv);
		tv_bakckinput.setText(ResStrings.getString(R.string.sp_settings_retrievepmtpwd_choosebindcard_hint));
		ll_all.addView(tv_bakckinput);

		// The card list goes into this frame; while it is empty, only its top margin of sp_margin
		// takes space.
		FrameLayout fl_container = new FrameLayout(context, null);
		LinearLayout.LayoutParams fl_container_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		fl_container_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		fl_container.setLayoutParams(fl_container_lp);
		fl_container.setId(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl);
		ll_all.addView(fl_container);

		// This row gets its height from its text, the compound drawables and the sp_margin_ss top
		// and bottom padding, and vertical centering keeps the text level with the icons.
		TextView tv_addcard = new TextView(context, null);
		LinearLayout.LayoutParams tv_addcard_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		tv_addcard_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_addcard.setLayoutParams(tv_addcard_lp);
		tv_addcard.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl);
		tv_addcard.setBackgroundColor(ResColors.getColor(R.color.white));
		tv_addcard.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		tv_addcard.setGravity(Gravity.CENTER_VERTICAL);
		tv_addcard.setText(ResStrings.getString(R.string.sp_setting_retrievepmtpwd_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
			tv_addcard
					.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			tv_addcard.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		tv_addcard.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// The add-card icon sits on the left and the arrow on the right.
		// setCompoundDrawablePadding above puts sp_margin_ss between each drawable and the text.
		tv_addcard.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_addcard),
				null,
				ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
		tv_addcard.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss));
		ll_all.addView(tv_addcard);
		
		// A ScrollView holds a single direct child, so every part of the screen goes inside ll_all
		// and only ll_all is added here.
		sv_all.addView(ll_all);

		return sv_all;
	}
}
