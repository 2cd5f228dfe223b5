/*
 * Caches the five text views of one phone recharge record row, kept as the row's tag, with its
 * adapter.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

public final class PhoneRechargeRecordListAdapter$Record {
    final PhoneRechargeRecordListAdapter adapter;
    TextView tv_payable;
    TextView tv_name;
    TextView tv_actually_paid;
    TextView tv_time;
    TextView tv_recharge_status;


    public PhoneRechargeRecordListAdapter$Record(PhoneRechargeRecordListAdapter adapter) {
        this.adapter = adapter;
    }
}
