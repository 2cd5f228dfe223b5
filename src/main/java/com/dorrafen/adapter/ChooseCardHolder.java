/*
 * Caches the icon, bank name, card type, number tail and divider of one card-choice row.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class ChooseCardHolder {

    WebImageView icon;
    TextView bankName;
    TextView cardType;
    TextView cardNoTail;
    View divider;
}
