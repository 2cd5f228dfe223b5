/*
 * Holds the icon, name and two limit views of a bank-limit row, kept in the row's tag.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class BankLimitHolder {

    WebImageView icon;
    TextView bankName;
    TextView dailyLimit;
    TextView singleLimit;
}
