package com.ixnenor.boags.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one a page of the ViewPager it is bound to: a tap on a tab shows its page, and
 * the tab of the shown page is drawn in the chosen colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabs;
	private ViewPager pager;
	private int textSize = 14;
	private int textColor = 0xFF666666;
	private int chosenColor = 0xFF1E88E5;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab row to the full width, so the weighted tabs share it when they fit.
		setFillViewport(true);
		tabs = new LinearLayout(context);
		tabs.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Tabs are built at once, so the pager should already have its adapter. Otherwise call
	 * notifyDataSetChanged later.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTabStyles();
			}
		});
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager adapter's page titles. */
	public void notifyDataSetChanged() {
		// Without a pager or adapter the strip stays empty.
		tabs.removeAllViews();
		PagerAdapter adapter = pager == null ? null : pager.getAdapter();
		if (adapter == null) return;
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Zero width with weight 1 gives every tab an equal share.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		updateTabStyles();
	}

	/** Size of the tabs' text in pixels. */
	public void setTextSize(int px) {
		textSize = px;
		updateTabStyles();
	}

	/** Colour of the tabs' text and colour of the tab of the shown page. */
	public void setTextColorResource(int textColorRes, int chosenColorRes) {
		// Both arguments are colour resource ids, not colour values.
		textColor = getResources().getColor(textColorRes);
		chosenColor = getResources().getColor(chosenColorRes);
		updateTabStyles();
	}

	final void updateTabStyles() {
		// -1 when unbound, so no tab is chosen.
		int current = pager == null ? -1 : pager.getCurrentItem();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// The row holds only the TextViews made here, so the cast holds.
			TextView tab = (TextView) tabs.getChildAt(i);
			// Pixel units, so the default 14 is 14 px, not scaled by density.
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(i == current ? chosenColor : textColor);
			tab.setSelected(i == current);
		}
	}
}
