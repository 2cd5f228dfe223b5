/*
 * Supplies the rows of an album-folder list, each showing a cover thumbnail, the folder name and
 * how many photos it holds. getView reuses row views through a FolderViewHolder stored as the
 * row's tag. Covers load asynchronously. A result is applied only if the row's image view still
 * carries the same path tag, so a recycled row never shows another folder's cover.
 */
package com.qiyukf.nim.uikit.common.media.picker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nim.uikit.ImageLoaderHelper;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoFolderInfo;
import com.qiyukf.nim.uikit.common.util.media.BitmapDecoder;
import com.qiyukf.nim.uikit.common.media.picker.util.ThumbnailsUtil;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.List;

/**
 * 文件夹列表适配器
 */
public final class FolderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is held by reference, not copied. Positions passed to getItem and getView index
     * straight into it.
     */
    private List<PhotoFolderInfo> folders;

    public FolderAdapter(Context context, List<PhotoFolderInfo> folders) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.folders = folders;
    }

    public final int getCount() {
        return folders.size();
    }

    public final Object getItem(int position) {
        return folders.get(position);
    }

    public final long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;

        // A null convertView means no row is available for reuse. A new row is inflated and its
        // views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new FolderViewHolder(this);
            convertView = inflater.inflate(R.layout.ysf_picker_photofolder_item, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.picker_photofolder_cover);
            holder.info = (TextView) convertView.findViewById(R.id.picker_photofolder_info);
            holder.count = (TextView) convertView.findViewById(R.id.picker_photofolder_num);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        final PhotoFolderInfo folder = folders.get(position);

        // 加载并显示缩略图
        String path = ThumbnailsUtil.getThumbnailPath(folder.getImageId(), folder.getThumbPath());
        // The tag records which thumbnail this image view was last bound to. The load callback
        // compares against it before drawing.
        holder.cover.setTag(path);
        // The placeholder replaces any cover left from the row's previous folder while the new one
        // loads.
        holder.cover.setImageResource(R.drawable.ysf_image_default);

        // Covers are requested at 75dp square, converted to pixels for the current screen.
        ImageLoaderHelper.loadImage(path, ScreenUtil.dipToPx(75F), ScreenUtil.dipToPx(75F),
                new ImageLoaderListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap) {
                        // If the row was rebound to another folder before loading finished, its
                        // tag holds a different path and this stale bitmap is dropped.
                        if (path.equals(holder.cover.getTag())) {
                            // Rotation is corrected using the folder's absolute path, not the
                            // thumbnail path that was loaded.
                            Bitmap thumbnail = BitmapDecoder.correctRotation(folder.getAbsolutePath(), bitmap);
                            holder.cover.setImageBitmap(thumbnail);
                        }
                    }

                    @Override
                    public void onLoadFailed(Throwable throwable) {

                    }
                });

        // 显示文件夹名
        holder.info.setText(folder.getFolderName());
        // 显示文件夹内图片数目
        holder.count.setText(String.format(
                context.getResources().getString(R.string.ysf_picker_image_folder_info),
                folders.get(position).getPhotoList().size()));

        return convertView;

    }
}
