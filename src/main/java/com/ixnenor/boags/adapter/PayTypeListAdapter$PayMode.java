/*
 * Holds one payment-type row's views for PayTypeListAdapter, plus the adapter that made it;
 * getView builds a new one per call.
 */
package com.ixnenor.boags.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class PayTypeListAdapter$PayMode {


    final PayTypeListAdapter adapter;
    TextView  tv_bank_name;
    TextView  tv_tail_number;
    TextView  tv_name;
    TextView  tv_tail;
    ImageView iv_bank_icon;
    public CheckBox cb_select;

    public PayTypeListAdapter$PayMode(PayTypeListAdapter adapter) {
        this.adapter = adapter;
    }
}
