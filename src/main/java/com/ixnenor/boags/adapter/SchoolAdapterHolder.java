/*
 * Caches the name TextView of a recycled school row; setId passes the row position on to it.
 */
package com.ixnenor.boags.adapter;

import android.widget.TextView;

class SchoolAdapterHolder {

    final SchoolAdapter adapter;

    SchoolAdapterHolder(SchoolAdapter adapter) {
        this.adapter = adapter;
    }

    TextView view;

    void setId(final int id) {
        view.setId(id);
    }

}
