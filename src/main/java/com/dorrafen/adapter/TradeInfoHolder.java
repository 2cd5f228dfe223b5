/*
 * Caches the trade name, amount, order number and seller views of a trade row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

class TradeInfoHolder {

    TextView   tradeName;
    TextView   orderAmount;
    TextView  productName;
    TextView sellerName;
}
