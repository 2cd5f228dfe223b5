/*
 * Caches the icon, the text views, the default and unavailable tags, and the divider of a
 * managed-card row.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class BindCardManagerHolder {

    WebImageView icon;
    TextView bankName;
    TextView cardType;
    TextView defaultTag;
    TextView unavailableTag;
    TextView cardNo;
    View divider;
}
