/*
 * Caches the icon, bank name and card-code views of a card choice row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class BindCardChooseHolder {
    WebImageView icon;
    TextView bankName;
    TextView cardCode;
}
