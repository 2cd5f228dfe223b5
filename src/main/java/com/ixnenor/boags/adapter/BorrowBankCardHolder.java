/*
 * Holds the views of one BorrowBankCardListAdapter row. Besides the plain card fields, it holds
 * views for the card number, verify type, maintaining bank and bank type.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class BorrowBankCardHolder {
	ImageView iv_bank_icon;
	TextView tv_bank_name;
	TextView tv_tail_number;
	TextView tv_default_flag;
	TextView tv_card_no;
	TextView tv_tail_number_lable;
	
	TextView tv_ver_type;
	TextView tv_maintain_bank;
	TextView tv_banktype;
	final BorrowBankCardListAdapter adapter;

	public BorrowBankCardHolder(BorrowBankCardListAdapter adapter) {
		this.adapter = adapter;
	}
}
