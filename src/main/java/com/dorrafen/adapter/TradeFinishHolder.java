/*
 * Caches the status, amount, trade name and beneficiary views of a finished-trade row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

class TradeFinishHolder {

    TextView   status;
    TextView   orderAmount;
    TextView tradeName;
    TextView  beneficiary;
}
