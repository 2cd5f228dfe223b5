/*
 * Shows photos in a GridView, loading each bitmap through the shared BitmapLoader. Each image view
 * is tagged with its photo path. When the loader delivers a bitmap later, PhotoLoadCallback looks
 * up the view in the grid by that path, so a cell recycled for another photo is not filled with
 * the wrong image. If loadBitmap returns a bitmap at once, it is shown immediately. Otherwise the
 * default image stays until the callback arrives.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PhotoItem;
import com.dorrafen.superpayment.utils.BitmapLoader;

import java.util.List;

public class PhotoAdapter extends SuperArrayAdapter<PhotoItem> {

    /**
     * Must be the grid that displays this adapter, because the load callback searches it for the
     * tagged view.
     */
    GridView         gridView;
    private int    layoutId;
    private Context context;

    PhotoViewHolder holder = null;

    public PhotoAdapter(Context context, int itemResoureId, List<PhotoItem> items, GridView gridView) {
        super(context, itemResoureId, items);
        this.context = context;
        this.gridView = gridView;
        this.layoutId = itemResoureId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoItem item = getItem(position);

        if (convertView == null) {
            holder = new PhotoViewHolder(this);
            convertView = inflate(layoutId, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
            // Clears the previous photo at once, so a recycled cell does not keep showing its old
            // image while the new one loads.
            holder.imageView.setImageDrawable(getDrawable(R.drawable.sp_ic_default_img));
        }

        // The tag is set before the load starts, so the callback can find this view by path even
        // if the bitmap arrives later.
        holder.imageView.setTag(item.getPath());
        Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(item.getPath(), null, new PhotoLoadCallback(this));
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setImageDrawable(getDrawable(R.drawable.sp_ic_default_img));
        }

        return convertView;
    }
}
