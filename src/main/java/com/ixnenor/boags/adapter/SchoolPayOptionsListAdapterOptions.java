/*
 * Holds the name and amount views of a recycled option row so later binds skip the lookups.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

public final class SchoolPayOptionsListAdapterOptions {

    final SchoolPayOptionsListAdapter adapter;

    public SchoolPayOptionsListAdapterOptions(
            SchoolPayOptionsListAdapter adapter) {

        this.adapter = adapter;
    }

    TextView tv_item_name;
    TextView tv_value;
}
