package com.dorrafen.adapter;

import android.widget.TextView;

/**
 * Holds the name text view of one profession row.
 */
class ProfessionViewHolder {
    TextView nameText;
}
