/*
 * Builds in code the trade information panel and returns its root: a white vertical LinearLayout
 * with a summary row and a hidden detail block below it. The summary row pairs a product-name
 * label with a right-aligned single-line value that ends in an up/down arrow selector drawable.
 * The detail block starts GONE and holds a thin divider plus two label/value rows, for seller name
 * and order number. The value views and the detail block carry ids and get no text here, so
 * callers must find them by id to fill in the values and to show or hide the details.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * 交易信息
 */
public class sp_pmt_tradeinfo_fragment {
	public static View getView(Context context){
		LinearLayout rl = new LinearLayout(context,null);
		rl.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1,-2));
		rl.setBackgroundColor(ResColors.getColor(R.color.white));
		rl.setOrientation(LinearLayout.VERTICAL);

		// Summary row. It keeps LinearLayout's default horizontal orientation and sets no
		// background, so the root's white shows through.
		LinearLayout layout1 = new LinearLayout(context,null);
		layout1.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
		layout1.setId(R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl);

		layout1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_s),
				ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_s));

		TextView textView1 = new TextView(context,null);
		LinearLayout.LayoutParams textlp = new LinearLayout.LayoutParams(-2,-2);
		textlp.gravity =Gravity.CENTER_VERTICAL;
		textView1.setLayoutParams(textlp);

		textView1.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_productname));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView1.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView1.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		layout1.addView(textView1);

		TextView textView2 = new TextView(context,null);
		// After the wrap-content label, a MATCH_PARENT width lets this value take all the
		// remaining row width. The left margin keeps a gap between it and the label.
		LinearLayout.LayoutParams textlp2 = new LinearLayout.LayoutParams(-1,-2);
		textlp2.gravity =Gravity.CENTER_VERTICAL;
		textlp2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView2.setLayoutParams(textlp2);
		// Gets no text here; the caller sets the product name on it through this id.
		textView2.setId(R.id.sp_pmt_payment_fragment_productName_tv);
		textView2.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		// Together with single-line mode, a name too long for the remaining width is cut off with
		// an ellipsis at its end. It does not wrap or push the arrow off the row.
		textView2.setEllipsize(TextUtils.TruncateAt.END);
		textView2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		textView2.setSingleLine(true);

		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
		// The selector drawable sits after the text; which image it shows depends on the view's
		// state.
		textView2.setCompoundDrawablesWithIntrinsicBounds(null,null,ResDrawables.getDrawable( R.drawable.sp_selector_arrow_up_down),null);
		layout1.addView(textView2);
		rl.addView(layout1);

		LinearLayout ll = new LinearLayout(context,null);
		ll.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
		ll.setId(R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll);
		ll.setOrientation(LinearLayout.VERTICAL);
		// Starts GONE, so it takes no space and the panel shows only the summary row until code
		// changes its visibility.
		ll.setVisibility(View.GONE);
		ll.setPadding(ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin_sss));

		View lineView = new View(context,null);
		// The divider's height comes from the string "1px". Its side margins equal the rows'
		// sp_margin, so it lines up with the label and value edges below it.
		LinearLayout.LayoutParams lineViewLp = new LinearLayout.LayoutParams(-1,ResDimens.getPx("1px"));
		lineViewLp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		lineViewLp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		lineView.setLayoutParams(lineViewLp);
		lineView.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		ll.addView(lineView);

		// Each detail row is a RelativeLayout. The label sits at the left, and ALIGN_PARENT_RIGHT
		// pins the value to the right edge, with both centered vertically.
		RelativeLayout layout2 = new RelativeLayout(context,null);
		LinearLayout.LayoutParams layout2lp = new LinearLayout.LayoutParams(-1,-2);
		layout2lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout2lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout2lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		layout2.setLayoutParams(layout2lp);
		TextView textView3 = new TextView(context,null);
		RelativeLayout.LayoutParams textView3lp = new RelativeLayout.LayoutParams(-2,-2);
		textView3lp.addRule(RelativeLayout.CENTER_VERTICAL);
		textView3.setLayoutParams(textView3lp);
		textView3.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_sellername));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView3.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView3.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		layout2.addView(textView3);

		TextView textVie4 = new TextView(context,null);
		RelativeLayout.LayoutParams textVie4lp = new RelativeLayout.LayoutParams(-2,-2);
		textVie4lp.addRule(RelativeLayout.CENTER_VERTICAL);
		textVie4lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);

		textVie4.setLayoutParams(textVie4lp);
		// Seller name value. It is left empty and filled by the caller through this id.
		textVie4.setId(R.id.sp_pmt_tradeinfo_fragment_sellername_tv);
		textVie4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textVie4.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textVie4.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		layout2.addView(textVie4);
		ll.addView(layout2);

		RelativeLayout layout3 = new RelativeLayout(context,null);
		// This last row gets a bottom margin as well as a top one, unlike the seller row. That
		// adds space beneath it before the block's bottom padding.
		LinearLayout.LayoutParams layout3lp = new LinearLayout.LayoutParams(-1,-2);
		layout3lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		layout3lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		layout3lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout3lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		layout3.setLayoutParams(layout3lp);
		TextView textView5 = new TextView(context,null);
		RelativeLayout.LayoutParams textView5lp = new RelativeLayout.LayoutParams(-2,-2);
		textView5lp.addRule(RelativeLayout.CENTER_VERTICAL);
		textView5.setLayoutParams(textView5lp);
		textView5.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_ordernum));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView5.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView5.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		layout3.addView(textView5);

		TextView textView6 = new TextView(context,null);
		RelativeLayout.LayoutParams textView6lp = new RelativeLayout.LayoutParams(-2,-2);
		textView6lp.addRule(RelativeLayout.CENTER_VERTICAL);
		textView6lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		textView6.setLayoutParams(textView6lp);
		// Order number value. It is left empty for the caller to fill through this id.
		textView6.setId(R.id.sp_pmt_tradeinfo_fragment_orderno_tv);
		textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView6.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView6.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		layout3.addView(textView6);
		ll.addView(layout3);

		// The detail block is added after the summary row, so when it is shown it opens directly
		// beneath that row.
		rl.addView(ll);

		return rl;
	}
}
