/*
 * Holds the views of one info row, stored as the row's tag so recycled rows reuse them instead of
 * searching again.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ServiceInfoListAdapterViewCache {

    final ServiceInfoListAdapter adapter;

    public ServiceInfoListAdapterViewCache(ServiceInfoListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView tv_time;
    TextView text_title;
    TextView tv_abstract;
    ImageView img_img;
    //详情按钮
    RelativeLayout Details_rl;

}
