/*
 * Pages through full-size photos in a ViewPager, one zoomable image view per page. The page at
 * initialPosition is decoded on the calling thread so it appears immediately. Every other page is
 * decoded on a worker handler and the bitmap is handed back through a UI handler. Decode failures
 * show a default bitmap and a toast.
 */
package com.qiyukf.nim.uikit.common.media.picker.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.qiyukf.nim.uikit.common.ui.imageview.MultiTouchZoomableImageView;
import com.qiyukf.nim.uikit.common.util.media.BitmapDecoder;
import com.qiyukf.nim.uikit.common.util.media.BitmapLoader;
import com.qiyukf.nimlib.common.thread.HandlerProvider;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.List;

/**
 * 图片预览 ViewPage 适配器 【多点触摸版】
 */
public final class PhotoPreviewAdapter extends PagerAdapter {
    private Handler loaderHandler; // 子线程加载
    /**
     * Bound to the looper of the thread that constructs the adapter. Asynchronously decoded
     * bitmaps are set on views through it.
     */
    private Handler uiHandler; // UI 线程刷新
    private List<PhotoInfo> items;
    /**
     * Only the page at this position is decoded synchronously.
     */
    private int initialPosition;
    private LayoutInflater inflater;

    public PhotoPreviewAdapter(int initialPosition, List<PhotoInfo> items, LayoutInflater inflater) {
        super();
        this.initialPosition = initialPosition;
        this.items = items;
        this.inflater = inflater;

        this.loaderHandler = HandlerProvider.getInstance().getWorkerHandler();
        this.uiHandler = new Handler();
    }

    /**
     * The full file at the photo's absolute path is decoded, not a thumbnail. With sync true the
     * bitmap is set directly, so the caller must be on the UI thread. With sync false it is posted
     * to uiHandler. An item without a path leaves the view untouched.
     */
    public final void loadImage(final MultiTouchZoomableImageView imageView, int position, boolean sync) {
        PhotoInfo item = this.items.get(position);
        if (item != null && item.getAbsolutePath() != null) {
            Bitmap bitmap = BitmapLoader.decode(item.getAbsolutePath());
            final Bitmap display;
            if (bitmap == null) { // 原图读取失败，使用默认图
                display = BitmapDecoder.getDefaultBitmap();
                ToastUtil.showToast(R.string.ysf_picker_image_error);
            } else {
                // 旋转校正
                display = BitmapDecoder.correctRotation(item.getAbsolutePath(), bitmap);
            }

            if (sync) {
                imageView.setBitmap(display);
            } else {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setBitmap(display);
                    }
                });
            }
        }
    }

    /**
     * The object is the layout returned by instantiateItem, so its image view is found by id
     * inside it and cleared before the page is detached.
     */
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View layout = (View) object;
        BaseZoomableImageView imageView = (BaseZoomableImageView) layout.findViewById(R.id.imageView);
        imageView.clear();
        container.removeView(layout);
    }

    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-create every page whenever
     * notifyDataSetChanged is called.
     */
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE; // 刷新全部子项
    }

    public final Object instantiateItem(ViewGroup container, final int position) {
        View layout = inflater.inflate(R.layout.ysf_preview_image_layout_multi_touch, null);
        final MultiTouchZoomableImageView photoView = (MultiTouchZoomableImageView) layout.findViewById(R.id.imageView);
        if (position == initialPosition) {
            // The initially selected page is decoded on the current thread so the chosen photo is
            // visible without delay.
            loadImage(photoView, position, true); // 首张，同步
        } else {
            // Other pages are decoded off the UI thread. The result reaches the view via
            // uiHandler.
            loaderHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadImage(photoView, position, false);
                }
            });
        }
        container.addView(layout);
        layout.setTag(Integer.valueOf(position));

        return layout;
    }

    /**
     * instantiateItem returns the page layout itself as the key object, so identity comparison
     * suffices.
     */
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
