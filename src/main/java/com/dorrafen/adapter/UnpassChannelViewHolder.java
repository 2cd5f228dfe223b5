/*
 * Caches the icon, name, tip and validate-marker views of one unpassed-channel row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class UnpassChannelViewHolder {
    WebImageView icon;
    TextView     nameText;
    TextView     labelText;
    TextView validateText;
}
