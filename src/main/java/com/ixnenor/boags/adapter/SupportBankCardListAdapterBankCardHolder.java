/*
 * Holds the logo and name views of one bank-card row, attached as that row's tag by getView.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SupportBankCardListAdapterBankCardHolder {

    final SupportBankCardListAdapter adapter;

    public SupportBankCardListAdapterBankCardHolder(SupportBankCardListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView iv_bank_icon;
    TextView tv_bank_name;
}
