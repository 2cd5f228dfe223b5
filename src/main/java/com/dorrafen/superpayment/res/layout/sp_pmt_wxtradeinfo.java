/*
 * Builds, in code, a vertical view tree that a caller gets by calling getView with a context; each
 * call returns a fresh tree. Colours, strings, drawables and sizes come from ResColors,
 * ResStrings, ResDrawables and ResDimens, so the look follows those resources. The message text
 * and the list rows are left empty here: the caller finds them by the ids set below and fills
 * them, and wires the two buttons the same way, since no listeners are attached.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * Builds the combined-payment failure prompt: a title, the message, the list of failed trades
 * (rows of sp_pmt_wxitem) and the give-up and pay buttons side by side.
 */
public class sp_pmt_wxtradeinfo {
	public static View getView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		// Fixed 300dp width and -2, wrap-content, height; the params are FrameLayout ones, so they
		// take effect when the parent is a FrameLayout.
		root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("300dp"), -2));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_wx));
		TextView title = new TextView(context, null);
		title.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("44dp")));
		title.setId(R.id.sp_wx_title);
		title.setGravity(Gravity.CENTER);
		title.setText(ResStrings.getString(R.string.sp_wxtradeinfo_title));
		title.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_title));
		title.setBackgroundColor(ResColors.getColor(R.color.sp_wxtradeinfo_titlebg));
		root.addView(title);
		// Left without text: the caller sets the message through sp_wx_des_tv.
		TextView des = new TextView(context, null);
		LinearLayout.LayoutParams desLp = new LinearLayout.LayoutParams(-1, -2);
		desLp.setMargins(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin), 0);
		des.setLayoutParams(desLp);
		des.setId(R.id.sp_wx_des_tv);
		des.setTextColor(ResColors.getColor(R.color.sp_wxtradeinfo_firsttext));
		root.addView(des);
		ListView list = new ListView(context, null);
		// Fixed 160dp height, so a long trade list scrolls inside this box instead of stretching
		// the prompt.
		LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(-1, ResDimens.getPx("160dp"));
		list.setLayoutParams(listLp);
		list.setId(R.id.sp_wx_list);
		root.addView(list);
		LinearLayout buttons = new LinearLayout(context, null);
		LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(-1, -2);
		buttonsLp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		buttons.setLayoutParams(buttonsLp);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancel = new Button(context, null);
		// Width 0 with weight 1 on both buttons splits the row evenly between give-up and pay,
		// whatever their text length.
		cancel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
		cancel.setId(R.id.sp_wx_cancel_btn);
		cancel.setText(ResStrings.getString(R.string.sp_wxtradeinfo_quit));
		cancel.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_wxbtn_unselect));
		buttons.addView(cancel);
		Button pay = new Button(context, null);
		pay.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
		pay.setId(R.id.sp_wx_pay_btn);
		pay.setText(ResStrings.getString(R.string.sp_wxtradeinfo_pay));
		pay.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_wxbtn));
		buttons.addView(pay);
		root.addView(buttons);
		return root;
	}
}
