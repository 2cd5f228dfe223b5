/*
 * Holds one bank-card row's views for PayModeListAdapter, plus the adapter that made it; getView
 * builds a new one per call.
 */
package com.ixnenor.boags.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class PayModeListAdapter$PayMode {


    final PayModeListAdapter adapter;
    TextView  tv_bank_name;
    TextView  tv_tail_number;
    TextView  tv_name;
    TextView  tv_tail;
    ImageView iv_bank_icon;
    public CheckBox cb_select;

    public PayModeListAdapter$PayMode(PayModeListAdapter adapter) {
        this.adapter = adapter;
    }
}
