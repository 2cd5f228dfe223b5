/*
 * Caches the icon, name and detail text views of one passed-channel row.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class PassChannelViewHolder {
    WebImageView icon;
    TextView     nameText;
    TextView     labelText;
}
