/*
 * Caches the four text views of one trade row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

class TradeInfoViewHolder {
    TextView nameText;
    TextView amountText;
    TextView statusText;
    TextView beneficiaryText;
}
