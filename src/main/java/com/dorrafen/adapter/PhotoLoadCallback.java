/*
 * Receives bitmaps finished by the loader and puts each one into the grid's image view whose tag
 * equals the loaded path. If no view currently carries that tag, or the bitmap is null, nothing
 * changes.
 */
package com.dorrafen.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorrafen.superpayment.utils.BitmapCallback;

class PhotoLoadCallback implements BitmapCallback {
    final PhotoAdapter adapter;

    PhotoLoadCallback(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bm, String url) {
        ImageView view = (ImageView) adapter.gridView.findViewWithTag(url);
        if (bm != null && view != null) view.setImageBitmap(bm);
    }
}
