/*
 * Builds in code the view tree for the combined-payment order row and returns its root, so no XML
 * layout is inflated. The root is a white vertical LinearLayout holding one horizontal row. The
 * row has a label on the left and, on the right, a right-aligned single-line text ending in an
 * arrow drawable. The row carries an id, so callers can find it after the tree is attached.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * 交易信息 组合支付下单
 */
public class sp_pmt_trade_combinedpay_fragment {
	public static View getView(Context context){
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the root spans its parent's width and
		// takes the height of its content.
		LinearLayout rl = new LinearLayout(context,null);
		rl.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1,-2));
		rl.setBackgroundColor(ResColors.getColor(R.color.white));
		rl.setOrientation(LinearLayout.VERTICAL);

		// No orientation is set, so this row keeps LinearLayout's default horizontal direction and
		// the label and value sit side by side.
		LinearLayout layout1 = new LinearLayout(context,null);
		layout1.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
		layout1.setId(R.id.sp_pmt_payment_fragment_ll);
		layout1.setBackgroundColor(ResColors.getColor(R.color.white));
		layout1.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_s));
		TextView textView1 = new TextView(context,null);
		LinearLayout.LayoutParams textlp = new LinearLayout.LayoutParams(-2,-2);
		textlp.gravity =Gravity.CENTER_VERTICAL;
		textView1.setLayoutParams(textlp);
		textView1.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_productname));
		// If ResColors.containsInColorStats accepts the color id, the color state list is applied,
		// so the color can change with the view's state. Otherwise a single color is used. The
		// same branch repeats for every text color in these layouts.
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView1.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView1.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		layout1.addView(textView1);

		TextView textView2 = new TextView(context,null);
		// A full width with a left margin makes this text fill whatever space the wrap-content
		// label leaves. RIGHT gravity then pushes its text and arrow to the far edge.
		LinearLayout.LayoutParams textlp2 = new LinearLayout.LayoutParams(-1,-2);
		textlp2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView2.setLayoutParams(textlp2);
		textView2.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		textView2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		textView2.setSingleLine(true);
		textView2.setText(ResStrings.getString(R.string.sp_pmt_combinedorder));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		textView2.setCompoundDrawablesWithIntrinsicBounds(null,null,ResDrawables.getDrawable( R.drawable.sp_ic_arrow_right),null);
		layout1.addView(textView2);

		rl.addView(layout1);
		return rl;
	}
}
