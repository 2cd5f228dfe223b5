/*
 * Builds the full-screen page shown after a real-name application: a vertical LinearLayout with
 * the title bar, a status line whose success icon is drawn above the text, and a tip under it.
 * getView returns a new tree on each call and attaches no listeners. The title bar is the only
 * child with an id, sp_realname_applysuccess_titlebar, so it is the one view the caller can reach
 * to configure; both text lines are fixed here.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Builds the real-name application screen, done: a title bar, the success icon with the applied message, and the tip.
 */
public class sp_realname_applysuccess_factivity {
	public static View getView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		TitleBar titleBar = new TitleBar(context, null);
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		titleBar.setId(R.id.sp_realname_applysuccess_titlebar);
		root.addView(titleBar);
		TextView state = new TextView(context, null);
		// Wrap-content width with CENTER_HORIZONTAL layout gravity centres the status line as one
		// block, icon and text together.
		LinearLayout.LayoutParams stateLp = new LinearLayout.LayoutParams(-2, -2);
		stateLp.gravity = Gravity.CENTER_HORIZONTAL;
		stateLp.topMargin = ResDimens.getPx("40dp");
		state.setLayoutParams(stateLp);
		state.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		state.setCompoundDrawablesWithIntrinsicBounds(null,
				ResDrawables.getDrawable(R.drawable.sp_ic_realname_apply_suc), null, null);
		state.setText(ResStrings.getString(R.string.sp_realname_applysuccess));
		state.setTextColor(ResColors.getColor(R.color.sp_textColor));
		root.addView(state);
		TextView tip = new TextView(context, null);
		// Full width with equal side margins, so the tip's centred text wraps within the screen
		// inset.
		LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(-1, -2);
		tipLp.setMargins(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin), 0);
		tip.setLayoutParams(tipLp);
		tip.setGravity(Gravity.CENTER_HORIZONTAL);
		tip.setText(ResStrings.getString(R.string.sp_realname_applysuccess_tip));
		tip.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		root.addView(tip);
		return root;
	}
}
