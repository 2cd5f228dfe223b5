/*
 * Caches the serial number, trade number, amount and failure-reason views of a trade row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

class WxTradeItemHolder {

    TextView serialNo;
    TextView tradeNo;
    TextView amount;
    TextView failReason;
}
