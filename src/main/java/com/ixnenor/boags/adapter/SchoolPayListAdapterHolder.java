/*
 * Holds the six text views of one pay row, looked up once in getView and attached as the row's
 * tag.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

public final class SchoolPayListAdapterHolder {

    final SchoolPayListAdapter adapter;

    public SchoolPayListAdapterHolder(SchoolPayListAdapter adapter) {

        this.adapter = adapter;
    }

    TextView tv_date;
    TextView tv_pay_time_cycle;
    TextView tv_pay_title;
    TextView tv_status;
    TextView tv_value;
    TextView tv_batch;
}
