package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;

/**
 * The last row of a bank-card list: the entry that adds a new card. The lists that show it treat
 * a tap on any position past their cards as a tap on this row.
 */
public class PayModeListViewFooter extends LinearLayout {

	public PayModeListViewFooter(Context context) {
		this(context, null);
	}

	public PayModeListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		// 16 dp on every side in pixels for this screen, e.g. 48 px at density 3.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		TextView text = new TextView(context);
		text.setText(R.string.add_bank_card);
		addView(text);
	}
}
