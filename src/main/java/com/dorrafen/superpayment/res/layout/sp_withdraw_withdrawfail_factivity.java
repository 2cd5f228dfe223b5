/*
 * Builds, in code, the withdrawal-failed screen and returns a new root on every call. A
 * RelativeLayout places a title bar at the top, a horizontally centred "withdrawal failed" text
 * with an icon above it, and a failure-reason text beneath that. The reason text is positioned
 * relative to the failed text's id.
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
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_withdraw_withdrawfail_factivity {
	public static View getView(Context context) {
		RelativeLayout __relativelayout_1 = new RelativeLayout(context, null);
		// The RelativeLayout root fills its parent and places its children by rules. Unlike the
		// other screens, no background colour is set here.
		__relativelayout_1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		{
			TitleBar __titlebar_2 = new TitleBar(context, null);
			RelativeLayout.LayoutParams titlebar_2_lp = new RelativeLayout.LayoutParams(
					-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
			// ALIGN_PARENT_TOP pins the title bar to the top edge at a fixed sp_titleBar_height.
			titlebar_2_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			__titlebar_2.setLayoutParams(titlebar_2_lp);
			__titlebar_2
					.setId(R.id.sp_withdraw_withdrawfail_factivity_titlebar);
			__relativelayout_1.addView(__titlebar_2);
		}
		{
			TextView __textview_3 = new TextView(context, null);
			RelativeLayout.LayoutParams textview_3_lp = new RelativeLayout.LayoutParams(-2, -2);
			// With no BELOW rule, the 100dp top margin is measured from the parent's top and so
			// includes the title bar's height. For example, under a 48dp title bar the text starts
			// 52dp below it.
			textview_3_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textview_3_lp.topMargin = ResDimens.getPx("100dp");
			__textview_3.setLayoutParams(textview_3_lp);
			__textview_3.setId(R.id.sp_withdraw_withdrawfail_factivity_tv);
			__textview_3.setCompoundDrawablePadding(ResDimens
					.getDimen(R.dimen.sp_margin_ss));
			__textview_3.setGravity(Gravity.CENTER_HORIZONTAL);
			__textview_3.setText("提现失败");
			if (ResColors.containsInColorStats(R.color.sp_withdraw_fail)) {
				__textview_3.setTextColor(ResColors
						.getColorStateList(R.color.sp_withdraw_fail));
			} else {
				__textview_3.setTextColor(ResColors
						.getColor(R.color.sp_withdraw_fail));
			}
			__textview_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens
					.getDimen(R.dimen.sp_textSize_xx));
			// The failure icon sits above the text at its intrinsic size, sp_margin_ss away from
			// it.
			__textview_3.setCompoundDrawablesWithIntrinsicBounds(null,
					ResDrawables.getDrawable(R.drawable.sp_ic_withdrawfail),
					null, null);
			__relativelayout_1.addView(__textview_3);
		}
		{
			TextView __textview_4 = new TextView(context, null);
			RelativeLayout.LayoutParams textview_4_lp = new RelativeLayout.LayoutParams(-2, -2);
			// BELOW is resolved through the failed text's id. If that id changes here without also
			// changing the setId call, the rule matches nothing and this text moves to the top of
			// the parent.
			textview_4_lp.addRule(RelativeLayout.BELOW, R.id.sp_withdraw_withdrawfail_factivity_tv);
			textview_4_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			textview_4_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
			__textview_4.setLayoutParams(textview_4_lp);
			__textview_4.setId(R.id.sp_withdraw_withdrawfail_factivity_reason_tv);
			// The reason is fixed literal text with TextView's default size and colour, and
			// nothing in this method changes it.
			__textview_4.setText("失败原因: 网络异常");
			__relativelayout_1.addView(__textview_4);
		}
		return __relativelayout_1;
	}
}
