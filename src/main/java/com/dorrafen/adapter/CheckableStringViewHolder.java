/*
 * Caches the text view and check box of one picker row.
 */
package com.dorrafen.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableStringViewHolder {

    TextView nameText;
    CheckBox checkBox;
}
