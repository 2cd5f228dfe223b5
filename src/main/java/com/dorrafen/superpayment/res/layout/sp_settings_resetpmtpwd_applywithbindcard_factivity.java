/*
 * Builds the view tree, in code, for a screen that pairs a list of cards with an add-card row.
 * getView stacks these into one vertical LinearLayout and returns the root unattached: a title
 * bar, a hint line, a fixed-height white ListView, and a white row. The row places an add-card
 * icon, a label and a right arrow using RelativeLayout rules. The list and the row carry ids, so
 * code holding the root can give the list an adapter and attach a listener to the row.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_settings_resetpmtpwd_applywithbindcard_factivity {

	/**
	 * Creates new views on every call. The FrameLayout.LayoutParams of -1 by -1 make the root fill
	 * a FrameLayout parent.
	 */
	public static View getView(final Context ctx) {
		LinearLayout root = new LinearLayout(ctx, null);
		root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		root.setOrientation(LinearLayout.VERTICAL);
		{
			TitleBar titleBar = new TitleBar(ctx, null);
			titleBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			titleBar.setId(R.id.sp_settings_resetpmtpwd_applywithbindcard_factivity_titlebar);
			root.addView(titleBar);
		}
		{
			TextView hintText = new TextView(ctx, null);
			LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, -2);
			hintParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			hintParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			// The hint has side margins only and no top margin, so it sits directly under the
			// title bar.
			hintText.setLayoutParams(hintParams);
			hintText.setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_applywithbindcard_hint));
			root.addView(hintText);
		}
		{
			ListView cardsList = new ListView(ctx, null);
			// The list height is fixed at 200dp whatever the item count. Extra cards scroll inside
			// the ListView, and a short list leaves white space below it.
			LinearLayout.LayoutParams cardsListParams = new LinearLayout.LayoutParams(-1, ResDimens.getPx("200dp"));
			cardsListParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			cardsList.setLayoutParams(cardsListParams);
			cardsList.setId(R.id.sp_settings_resetpmtpwd_applywithbindcard_factivity_cards_lv);
			cardsList.setBackgroundColor(ResColors.getColor(R.color.white));
			root.addView(cardsList);
		}
		{
			RelativeLayout addCardRow = new RelativeLayout(ctx, null);
			LinearLayout.LayoutParams addCardRowParams = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
			addCardRowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			addCardRow.setLayoutParams(addCardRowParams);
			// The row itself has an id and the right-hand arrow has none. That makes the whole
			// row, rather than its parts, the natural target for a listener.
			addCardRow.setId(R.id.sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_rl);
			addCardRow.setBackgroundColor(ResColors.getColor(R.color.white));
			{
				ImageView addCardIcon = new ImageView(ctx, null);
				RelativeLayout.LayoutParams addCardIconParams = new RelativeLayout.LayoutParams(-2, -2);
				// The icon is pinned to the row's left edge and centered vertically, indented by
				// sp_margin.
				addCardIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				addCardIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
				addCardIconParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				addCardIcon.setLayoutParams(addCardIconParams);
				// This id must be set because the label's RIGHT_OF rule names it. Without a
				// matching id the label would lose its anchor and fall back to the row's left
				// edge.
				addCardIcon.setId(R.id.sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_iv);
				addCardIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_addcard));
				addCardRow.addView(addCardIcon);
			}
			{
				TextView addCardLabel = new TextView(ctx, null);
				RelativeLayout.LayoutParams addCardLabelParams = new RelativeLayout.LayoutParams(-2, -2);
				addCardLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
				addCardLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
				// The label sits just right of the icon, with an sp_margin gap, and is vertically
				// centered like the icon.
				addCardLabelParams.addRule(RelativeLayout.RIGHT_OF, R.id.sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_iv);
				addCardLabel.setLayoutParams(addCardLabelParams);
				addCardLabel.setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_applywithbindcard_label));
				addCardRow.addView(addCardLabel);
			}
			{
				ImageView arrowIcon = new ImageView(ctx, null);
				RelativeLayout.LayoutParams arrowIconParams = new RelativeLayout.LayoutParams(-2, -2);
				// The arrow is pinned to the right edge and centered vertically, so it stays at
				// the far side whatever the label's length.
				arrowIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				arrowIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
				arrowIconParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
				arrowIcon.setLayoutParams(arrowIconParams);
				arrowIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right));
				addCardRow.addView(arrowIcon);
			}
			root.addView(addCardRow);
		}
		return root;
	}
}
