/*
 * Builds a centred vertical column holding a 48dp loading image and a text line below it, returned
 * new on each call to getView. The image is given a drawable only, and nothing here animates it;
 * any motion must be started by the caller on the view found by sp_progress_img. The message view
 * starts empty in white, so the caller sets its text through sp_progress_tv.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

/**
 * Builds the progress dialog content: the spinning loading image above an optional message.
 */
public class sp_progress_dialog {
	public static View getView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		root.setOrientation(LinearLayout.VERTICAL);
		// Centres the narrower of the image and text under the wider one, since the root wraps to
		// its widest child.
		root.setGravity(Gravity.CENTER);
		ImageView image = new ImageView(context, null);
		image.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("48dp"), ResDimens.getPx("48dp")));
		image.setId(R.id.sp_progress_img);
		image.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_loading));
		root.addView(image);
		TextView text = new TextView(context, null);
		LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(-2, -2);
		textLp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		text.setLayoutParams(textLp);
		text.setId(R.id.sp_progress_tv);
		text.setTextColor(ResColors.getColor(R.color.white));
		root.addView(text);
		return root;
	}
}
