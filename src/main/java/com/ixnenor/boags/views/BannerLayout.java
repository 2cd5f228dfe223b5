/*
 * A FrameLayout holding a ViewPager whose pages are ImageViews loaded with Glide from urls;
 * setViewUrls replaces the list and rebuilds the pages. Auto-play is a self-reposting Runnable on
 * the main-thread handler, restarted by setAutoPlay and removed on detach.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures loaded from their URLs, paged by swiping and, while auto-play is on, every
 * few seconds; a tap tells the listener which picture it was.
 */
public class BannerLayout extends FrameLayout {

	public interface OnBannerItemClickListener {
		void onItemClick(int position);
	}

	private static final long AUTO_PLAY_MS = 4000;

	private final ViewPager pager;
	private final List<String> urls = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnBannerItemClickListener listener;
	private boolean autoPlay;

	/**
	 * Moves one page forward and wraps past the end: with 3 pictures, page 2 goes to (2+1)%3=0. It
	 * reposts itself, and stops once auto-play is off or there is at most one picture.
	 */
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (autoPlay && urls.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
				handler.postDelayed(this, AUTO_PLAY_MS);
			}
		}
	};

	public BannerLayout(Context context) {
		this(context, null);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(getContext()).load(urls.get(position)).into(image);
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// position is the page's index in urls at the time the page was built.
						if (listener != null) listener.onItemClick(position);
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager drop and rebuild every page on
				// notifyDataSetChanged, so new URLs replace the old images.
				return POSITION_NONE;
			}
		});
	}

	public void setViewUrls(List<String> viewUrls) {
		urls.clear();
		urls.addAll(viewUrls);
		pager.getAdapter().notifyDataSetChanged();
		// Restarts the timer, which may have stopped itself while there were fewer than two
		// pictures.
		setAutoPlay(autoPlay);
	}

	public void setOnBannerItemClickListener(OnBannerItemClickListener l) {
		listener = l;
	}

	public void setAutoPlay(boolean on) {
		autoPlay = on;
		// Removing first keeps a single chain running; posting twice would page twice as often.
		handler.removeCallbacks(next);
		if (on) handler.postDelayed(next, AUTO_PLAY_MS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setAutoPlay(autoPlay);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the callback on detach stops paging a view that is off screen;
		// onAttachedToWindow restarts it if auto-play is on.
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
