/*
 * Builds in code one row of a card list and returns it: a white vertical block holding a
 * horizontal detail strip with a 1px divider under it. The strip holds, in order, a 24dp
 * WebImageView icon, a bank-name text, a card-type text and a card-number text that ends in a
 * right arrow. No image or text is filled in here, so the code using the row finds those views by
 * their R.id values and sets their content. Each call returns a new, independent tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_settings_retrievepmtpwd_choosebindcard_bindcard_item {

	public static View getView(Context context) {

		// The root wraps its height, so the row is as tall as the padded detail strip plus the 1px
		// line.
		LinearLayout ll_item = new LinearLayout(context, null);
		ll_item.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll_item.setBackgroundColor(ResColors.getColor(R.color.white));
		ll_item.setOrientation(LinearLayout.VERTICAL);

		// With no orientation set, the strip lays out horizontally. Its padding is sp_margin at
		// the sides and sp_margin_ss at the top and bottom, and these set the row's height around
		// the tallest child.
		LinearLayout ll_detail = new LinearLayout(context, null);
		ll_detail.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll_detail.setBackgroundColor(ResColors.getColor(R.color.white));
		ll_detail.setPadding(ResDimens
				.getDimen(R.dimen.sp_margin), ResDimens
				.getDimen(R.dimen.sp_margin_ss), ResDimens
				.getDimen(R.dimen.sp_margin), ResDimens
				.getDimen(R.dimen.sp_margin_ss));

		WebImageView iv_icon = new WebImageView(context, null);
		// The icon is a fixed 24dp square, so images of different sizes take the same space and
		// the texts stay aligned from row to row.
		LinearLayout.LayoutParams iv_icon_lp = new LinearLayout.LayoutParams(
				ResDimens.getPx("24dp"), ResDimens.getPx("24dp"));
		iv_icon_lp.gravity = Gravity.CENTER_VERTICAL;
		iv_icon.setLayoutParams(iv_icon_lp);
		iv_icon.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv);
		ll_detail.addView(iv_icon);

		TextView tv_bankname = new TextView(context, null);
		LinearLayout.LayoutParams tv_bankname_lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_bankname_lp.gravity = Gravity.CENTER_VERTICAL;
		tv_bankname_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_bankname.setLayoutParams(tv_bankname_lp);
		tv_bankname
				.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv);
		// If ResColors has a color state list for sp_textColor it is used; otherwise a single
		// color is applied.
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
			tv_bankname
					.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColor));
		}else{
			tv_bankname.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		tv_bankname.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize));
		ll_detail.addView(tv_bankname);

		TextView tv_cardtype = new TextView(context, null);
		LinearLayout.LayoutParams tv_cardtype_lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_cardtype_lp.gravity = Gravity.CENTER_VERTICAL;
		// The card type sits closer to the bank name, using sp_margin_sss, than the bank name sits
		// to the icon, which uses sp_margin.
		tv_cardtype_lp.leftMargin = ResDimens
				.getDimen(R.dimen.sp_margin_sss);
		tv_cardtype.setLayoutParams(tv_cardtype_lp);
		tv_cardtype.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv);
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
			tv_cardtype
					.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColorLabel));
		}else{
			tv_cardtype.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		tv_cardtype.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize));
		ll_detail.addView(tv_cardtype);

		TextView tv_cardno = new TextView(context, null);
		// As the last child with MATCH_PARENT width, the card-number view takes all the width left
		// in the strip.
		LinearLayout.LayoutParams tv_cardno_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_cardno_lp.gravity = Gravity.CENTER_VERTICAL;
		tv_cardno.setLayoutParams(tv_cardno_lp);
		tv_cardno.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv);
		tv_cardno.setCompoundDrawablePadding(ResDimens
				.getDimen(R.dimen.sp_margin_ss));
		// Right gravity pushes the number to the right end of that leftover width, next to the
		// arrow, whatever its length.
		tv_cardno.setGravity(Gravity.RIGHT);
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
			tv_cardno
					.setTextColor(ResColors
							.getColorStateList(R.color.sp_textColorLabel));
		}else{
			tv_cardno.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		tv_cardno.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, ResDimens
						.getDimen(R.dimen.sp_textSize));
		// The arrow is the right compound drawable, placed at its own size, with sp_margin_ss
		// between it and the text.
		tv_cardno.setCompoundDrawablesWithIntrinsicBounds(null, null,
				ResDrawables
						.getDrawable(R.drawable.sp_ic_arrow_right),
				null);
		ll_detail.addView(tv_cardno);

		ll_item.addView(ll_detail);

		View v_line = new View(context, null);
		LinearLayout.LayoutParams v_line_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
		// Like the other dividers, the line starts at sp_margin, level with the padded content,
		// and not at the row's edge.
		v_line_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		v_line.setLayoutParams(v_line_lp);
		v_line.setId(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line);
		v_line.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));

		ll_item.addView(v_line);

		return ll_item;
	}
}
