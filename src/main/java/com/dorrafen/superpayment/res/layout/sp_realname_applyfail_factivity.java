/*
 * Builds the full-screen failure page as a vertical LinearLayout filled top to bottom: title bar,
 * a status line with its icon drawn above the text, the reason line and a full-width button.
 * getView returns a fresh tree each time and sets no listeners; the caller looks up the title bar,
 * the reason view and the button by their ids, fills the reason and wires the button. Sizes come
 * from ResDimens, either as dimension resources or as dp strings converted to pixels.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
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

/**
 * Builds the real-name failure screen: a title bar, the failure icon, the reason text and the
 * button that starts the verification again.
 */
public class sp_realname_applyfail_factivity {
	public static View getView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		TitleBar titleBar = new TitleBar(context, null);
		// Height comes from the shared title-bar dimension, the same resource the under-review and
		// success pages use.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		titleBar.setId(R.id.sp_realname_applyfail_factivity_titlebar);
		root.addView(titleBar);
		// This status line has no id, so callers cannot reach it by findViewById; its icon and
		// text are set once here.
		TextView title = new TextView(context, null);
		LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-2, -2);
		titleLp.gravity = Gravity.CENTER_HORIZONTAL;
		titleLp.topMargin = ResDimens.getPx("40dp");
		title.setLayoutParams(titleLp);
		title.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		// The icon goes in the top slot, so it sits above the text, spaced by sp_margin_ss;
		// intrinsic bounds keep the drawable at its own size.
		title.setCompoundDrawablesWithIntrinsicBounds(null,
				ResDrawables.getDrawable(R.drawable.sp_ic_realname_apply_fail), null, null);
		title.setText(ResStrings.getString(R.string.sp_realname_applyfail_messagetitle));
		title.setTextColor(ResColors.getColor(R.color.sp_textColor));
		root.addView(title);
		// Starts empty; the caller sets the failure reason through its id.
		TextView reason = new TextView(context, null);
		LinearLayout.LayoutParams reasonLp = new LinearLayout.LayoutParams(-1, -2);
		reasonLp.setMargins(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin), 0);
		reason.setLayoutParams(reasonLp);
		reason.setId(R.id.sp_realname_applyfail_factivity_reason_tv);
		reason.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		root.addView(reason);
		Button reapply = new Button(context, null);
		LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(-1, -2);
		// The button sits 30dp below the reason and keeps the same side margins as the text above
		// it.
		btnLp.setMargins(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("30dp"),
				ResDimens.getDimen(R.dimen.sp_margin), 0);
		reapply.setLayoutParams(btnLp);
		reapply.setId(R.id.sp_realname_applyfail_factivity_reapply_btn);
		reapply.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		reapply.setTextColor(ResColors.getColor(R.color.white));
		reapply.setText(ResStrings.getString(R.string.sp_realname_applyfail_reapply_btn));
		root.addView(reapply);
		return root;
	}
}
