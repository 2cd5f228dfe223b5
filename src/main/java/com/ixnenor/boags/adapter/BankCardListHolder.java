/*
 * getView fills this holder with the five child views of a card row and then stores it in the
 * row's tag.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class BankCardListHolder {
	ImageView iv_bank_icon;
	TextView tv_bank_name;
	TextView tv_tail_number;
	TextView tv_default_flag;
	TextView tv_tail_number_lable;
	final BankCardListAdapter adapter;

	public BankCardListHolder(BankCardListAdapter adapter) {
		this.adapter = adapter;
	}
}
