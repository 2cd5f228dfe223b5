/*
 * Caches the three views of one folder row so FolderAdapter can reuse them through the row's tag.
 */
package com.qiyukf.nim.uikit.common.media.picker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class FolderViewHolder {

    public TextView count;

    public ImageView cover;

    public TextView info;

    final FolderAdapter adapter;

    public FolderViewHolder(FolderAdapter adapter) {
        this.adapter = adapter;
    }
}
