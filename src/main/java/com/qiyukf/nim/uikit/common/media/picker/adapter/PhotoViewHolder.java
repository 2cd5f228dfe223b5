/*
 * Caches one grid cell's thumbnail, selection checkbox and tap area. PhotoGridAdapter stores it as
 * the cell's tag and reads it back on rebind or refresh.
 */
package com.qiyukf.nim.uikit.common.media.picker.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qiyukf.nim.uikit.common.media.picker.activity.CheckboxImageView;

public final class PhotoViewHolder {

    public ImageView image;
    public CheckboxImageView checkbox;
    public RelativeLayout selectHotpot;

    final PhotoGridAdapter adapter;

    public PhotoViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
