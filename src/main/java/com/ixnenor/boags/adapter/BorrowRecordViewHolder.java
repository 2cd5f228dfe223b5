/*
 * Holds the icon, clickable container, title, amount, time and status views that
 * BorrowRecordAdapter looks up once per inflated row.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BorrowRecordViewHolder {
	ImageView img_icon;
	RelativeLayout rl_item;
	TextView tv_title;
	TextView tv_money;
	TextView tv_time;
	TextView tv_status;
	final BorrowRecordAdapter adapter;

	BorrowRecordViewHolder(BorrowRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
