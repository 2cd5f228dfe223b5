/*
 * Caches the icon and label views of one payment-method row.
 */
package com.dorrafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayTypeViewHolder {
    ImageView icon;
    TextView  labelText;
}
