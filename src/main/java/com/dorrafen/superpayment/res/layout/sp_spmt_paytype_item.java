/*
 * Builds one row view in code and returns it. The row is white and sp_item_height tall. A 1dp
 * separator along its top starts at the content margin. A padded icon is held on the left, and a
 * text on the right is followed by a checkbox drawable. Neither the icon image nor the text is set
 * here; both are reached by their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_spmt_paytype_item {

	public static View getView(Context context) {
		RelativeLayout paytypeLayoutItem = new RelativeLayout(context, null);
		// The fixed sp_item_height sets the row height. The children below centre themselves
		// within it.
		FrameLayout.LayoutParams paytypeLayoutItemParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		paytypeLayoutItem.setLayoutParams(paytypeLayoutItemParams);
		{
			paytypeLayoutItem.setBackgroundColor(ResColors.getColor(R.color.white));
		}

		{
			// With no position rule, the 1dp divider sits at the row's top edge. Its left margin
			// of sp_margin starts it in line with the icon.
			View divider = new View(context, null);
			RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
			dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			divider.setLayoutParams(dividerParams);
			{
				divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			}
			paytypeLayoutItem.addView(divider);
		}
		ImageView icon = new ImageView(context, null);
		{
			RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The icon is pinned left and centred vertically, with sp_margin_ss padding on each
			// side. Its image is not set here.
			iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			iconLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			icon.setLayoutParams(iconLayoutParams);
			icon.setId(R.id.sp_spmt_paytype_icon_iv);
			icon.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		}

		paytypeLayoutItem.addView(icon);

		TextView desc = new TextView(context, null);
		{
			// The text spans the full row height and uses CENTER_VERTICAL gravity, which centres
			// it in the row. It is pinned to the right edge with sp_margin.
			RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ResDimens.getDimen(R.dimen.sp_item_height));
			descParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			descParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			desc.setLayoutParams(descParams);
			desc.setId(R.id.sp_spmt_paytype_tv);
			desc.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
			desc.setGravity(Gravity.CENTER_VERTICAL);
			if(ResColors.containsInColorStats(R.color.sp_textColor)){
				desc.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
			}else{
				desc.setTextColor(ResColors.getColor(R.color.sp_textColor));
			}
			desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
			// The drawable is placed to the right of the text at its intrinsic size.
			// setCompoundDrawablePadding keeps sp_margin between it and the text.
			desc.setCompoundDrawablesWithIntrinsicBounds(null, null, ResDrawables.getDrawable(R.drawable.sp_selector_checkbox), null);
		}
		paytypeLayoutItem.addView(desc);
		return paytypeLayoutItem;
	}

}
