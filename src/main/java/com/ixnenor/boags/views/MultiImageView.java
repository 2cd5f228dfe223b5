/*
 * Replaces its children with one square ImageView per URL on each setList call, loads each with
 * Glide, and reports a tap with the picture's index in the list. The click listener is read at tap
 * time, so it may be set before or after setList.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of pictures loaded from their URLs; a tap tells the listener which picture it was.
 */
public class MultiImageView extends LinearLayout {

	public interface OnMultiImageViewItemClickListener {
		void onItemClick(View view, int position);
	}

	private OnMultiImageViewItemClickListener listener;

	public MultiImageView(Context context) {
		this(context, null);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setList(List<String> urls) {
		// Drops the previous pictures, so repeated calls do not pile up.
		removeAllViews();
		// 80 dp squares spaced by a tenth of that; at density 2 that is 160 px with a 16 px
		// margin.
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < urls.size(); i++) {
			// A final copy per pass, so each picture reports its own index.
			final int position = i;
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LayoutParams lp = new LayoutParams(size, size);
			lp.rightMargin = size / 10;
			addView(image, lp);
			Glide.with(getContext()).load(urls.get(i)).into(image);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onItemClick(v, position);
				}
			});
		}
	}

	public void setOnItemClickListener(OnMultiImageViewItemClickListener l) {
		listener = l;
	}
}
