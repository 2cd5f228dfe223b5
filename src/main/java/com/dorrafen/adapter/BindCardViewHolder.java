/*
 * Holds the five child views of one bound-card row, so BindCardAdapter looks them up once per
 * inflated row instead of on every bind.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class BindCardViewHolder {
    WebImageView icon;
    TextView     bankNameText;
    TextView     cardTypeText;
    TextView     cardNoText;
    View         line;
}
