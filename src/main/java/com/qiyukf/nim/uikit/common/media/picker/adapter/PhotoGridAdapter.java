/*
 * Feeds a GridView of photo thumbnails with optional multi-selection. Cells are a quarter of the
 * screen width in portrait and a sixth in landscape, and the tap area for selection is half a cell
 * on each side. A tap toggles the PhotoInfo's choose flag and keeps selectedCount within
 * maxSelect. It then redraws only that cell's checkbox through refreshItem and reports to the
 * hosting context. Thumbnails load asynchronously and are drawn only if the cell still shows the
 * same path.
 */
package com.qiyukf.nim.uikit.common.media.picker.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qiyukf.nim.uikit.ImageLoaderHelper;
import com.qiyukf.nim.uikit.common.media.picker.activity.CheckboxImageView;
import com.qiyukf.nim.uikit.common.media.picker.fragment.PickerImageFragment;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.nim.uikit.common.util.media.BitmapDecoder;
import com.qiyukf.nim.uikit.common.media.picker.util.ThumbnailsUtil;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.List;

/**
 * 图片选择页面 GridView 适配器
 */
public final class PhotoGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    List<PhotoInfo> items;
    /**
     * The limit on selectedCount. A tap that would select past it shows a toast instead.
     */
    int maxSelect;
    PickerImageFragment.OnPhotoSelectClickListener callback;
    /**
     * A running count adjusted on each toggle. It is seeded by the constructor or setSelectedCount
     * and is never recounted from items.
     */
    int selectedCount = 0;
    /**
     * Portrait default. The constructor overwrites it based on the orientation it is given.
     */
    private int itemSize = ScreenUtil.getScreenWidth() / 4; // Item 大小
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean showSelect;
    /**
     * Used by refreshItem to find the on-screen cell for a position.
     */
    private GridView gridView;

    public PhotoGridAdapter(Context context, List<PhotoInfo> items, GridView gridView,
            boolean showSelect, int selectedCount, int maxSelect, int orientation) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.gridView = gridView;
        this.showSelect = showSelect;
        this.selectedCount = selectedCount;
        this.maxSelect = maxSelect;
        this.orientation = orientation;
        if (this.callback == null) {
            // The context must implement OnPhotoSelectClickListener, otherwise this cast throws
            // ClassCastException.
            this.callback = (PickerImageFragment.OnPhotoSelectClickListener) context;
        }
        // Integer division means a 1080px width gives 180px cells at six per row, or 270px at four.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏时，一行六个
            itemSize = ScreenUtil.getScreenWidth() / 6;
        } else {
            itemSize = ScreenUtil.getScreenWidth() / 4;
        }
    }

    /**
     * Replaces the running count. Later toggles add to or subtract from this value.
     */
    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Only the cell size is recomputed. Existing cells pick it up when getView rebinds them.
     * Nothing changes when gridView is null.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        orientation = configuration.orientation;
        if (gridView != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏时，一行六个
                itemSize = ScreenUtil.getScreenWidth() / 6;
            } else {
                itemSize = ScreenUtil.getScreenWidth() / 4;
            }
        }
    }

    public final void refreshItem(int position) {
        // Grid children are only the visible cells, so the child index is position minus the first
        // visible position. For example, position 14 with 8 first visible is child 6. The position
        // must be on screen for getChildAt to return a view.
        int first = gridView.getFirstVisiblePosition();
        PhotoViewHolder holder = (PhotoViewHolder) gridView.getChildAt(position - first).getTag();
        PhotoInfo item = items.get(position);
        holder.checkbox.setChecked(item.isChoose());
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;

        // A fresh cell is inflated only when none is offered for reuse. Otherwise the holder
        // cached in the tag is reused.
        if (convertView == null) {
            holder = new PhotoViewHolder(this);
            convertView = inflater.inflate(R.layout.ysf_picker_photo_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.picker_photo_grid_item_img);
            holder.checkbox = (CheckboxImageView) convertView.findViewById(R.id.picker_photo_grid_item_select);
            holder.selectHotpot = (RelativeLayout) convertView.findViewById(R.id.picker_photo_grid_item_select_hotpot);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        if (showSelect) {
            holder.selectHotpot.setVisibility(View.VISIBLE);
        } else {
            holder.selectHotpot.setVisibility(View.GONE);
        }
        // The tap area is half the cell on each side, so a 270px cell gets a 135px square.
        ViewGroup.LayoutParams holderLayoutParams = holder.selectHotpot.getLayoutParams();
        holderLayoutParams.width = itemSize / 2;
        holderLayoutParams.height = itemSize / 2;
        holder.selectHotpot.setLayoutParams(holderLayoutParams);

        // A new listener is set on every bind because a recycled cell may now show a different
        // position.
        holder.selectHotpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo photo = items.get(position);
                if (photo.isChoose()) { // 原来被选择，点击之后要为非选择状态
                    photo.setChoose(false);
                    selectedCount--;
                } else {
                    // The limit is checked only when selecting, so a deselect always goes through.
                    if (selectedCount >= maxSelect) {
                        ToastUtil.showToast(String.format(
                                context.getResources().getString(
                                        R.string.ysf_picker_image_exceed_max_image_select),
                                maxSelect));
                        // Returning here skips both the refresh and the callback, so the photo
                        // stays unchosen.
                        return;
                    }
                    photo.setChoose(true);
                    selectedCount++;
                }
                // Only this cell's checkbox is redrawn, avoiding a rebind of the whole grid.
                refreshItem(position);
                callback.onPhotoSelectClick(photo);
            }
        });

        // The checkbox is set from the model on every bind, since the recycled cell may still show
        // the previous photo's state.
        holder.checkbox.setChecked(items.get(position).isChoose());

        // 设置 Item 宽高
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        holder.image.setLayoutParams(layoutParams);

        // 加载并显示缩略图
        final PhotoInfo item = items.get(position);
        if (item != null) {
            final String path = ThumbnailsUtil.getThumbnailPath(item.getImageId(), item.getThumbPath());
            // The path is stored as the tag so the load callback can tell whether this view has
            // since been rebound to another photo.
            holder.image.setTag(path);
            // The placeholder shows until the thumbnail arrives.
            holder.image.setImageResource(R.drawable.ysf_image_default);

            ImageLoaderHelper.loadImage(path, this.itemSize, this.itemSize,
                    new ImageLoaderListener() {
                        @Override
                        public void onLoadComplete(Bitmap bitmap) {
                            // A mismatched tag means the cell now shows another photo, so this
                            // bitmap is discarded.
                            if (path.equals(holder.image.getTag())) {
                                Bitmap thumbnail = BitmapDecoder.correctRotation(item.getAbsolutePath(), bitmap);
                                holder.image.setImageBitmap(thumbnail);
                            }
                        }

                        @Override
                        public void onLoadFailed(Throwable throwable) {

                        }
                    });
        }

        return convertView;
    }
}
