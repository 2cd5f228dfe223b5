/*
 * Caches one recharge record row's amount, name, time and label views, kept as the row's tag.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

public final class RechargeRecordListAdapter$Record {
    final RechargeRecordListAdapter adapter;
    TextView tv_record;
    TextView tv_name;
    TextView tv_time;
    TextView tv_name_lable;

    public RechargeRecordListAdapter$Record(RechargeRecordListAdapter adapter) {
        this.adapter = adapter;
    }
}
