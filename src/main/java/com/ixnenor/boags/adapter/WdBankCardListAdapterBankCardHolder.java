/*
 * Holds the logo, the name, both tail-number text views and the selection flag of one bank-card
 * row, attached as the row's tag.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class WdBankCardListAdapterBankCardHolder {

    final WdBankCardListAdapter adapter;

    public WdBankCardListAdapterBankCardHolder(WdBankCardListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView iv_bank_icon;
    TextView tv_bank_name;
    TextView tv_tail_number;
    TextView tv_tail_number_lable;
    ImageView img_default_flag;
}
