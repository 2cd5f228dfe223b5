/*
 * Caches one pay-type row's name, icon and selection-mark views.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayCenterHolder {
    TextView  pay_type_name;
    ImageView pay_type_imageview;
    ImageView pay_type_choice;
}
