/*
 * Caches the image view of one photo cell together with its owning adapter.
 */
package com.dorrafen.adapter;

import android.widget.ImageView;

class PhotoViewHolder {
    ImageView imageView;
    final PhotoAdapter adapter;

    PhotoViewHolder(PhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
