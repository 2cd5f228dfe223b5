/*
 * Caches the amount text, selection icon and select line of one option row.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MoneyOptionHolder {
    TextView moneyText;
    ImageView selectIcon;
    View selectLine;
}
