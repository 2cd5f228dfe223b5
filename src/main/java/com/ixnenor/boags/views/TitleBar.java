/*
 * Lays its parts over one another in a FrameLayout, each pinned to the top at 48 dp tall: the back
 * image at the left, the title centred and a row of actions at the right, with a 1 px divider
 * along the bottom. addAction adds a padded TextView per action whose tap calls that action's
 * performAction, and setActionTextColor recolours the actions already added and those added later.
 * setImmersive adds top padding so the parts move below the status bar.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's title bar: a back image on the left, a centred title, text actions on the right and a
 * divider line under it.
 */
public class TitleBar extends FrameLayout {

	/** An entry on the right side of the bar. */
	public interface Action {
		String getText();

		void performAction(View view);
	}

	/** An action shown as a text. */
	public static abstract class TextAction implements Action {
		/**
		 * Fixed at construction; subclasses supply only performAction.
		 */
		private final String mText;

		public TextAction(String text) {
			mText = text;
		}

		@Override
		public String getText() {
			return mText;
		}
	}

	private final ImageView mLeftImage;
	private final TextView mTitle;
	private final LinearLayout mRightLayout;
	private final View mDivider;
	/**
	 * Kept so actions added after setActionTextColor match the earlier ones.
	 */
	private int mActionTextColor = Color.BLACK;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 48 dp, truncated to whole pixels by dp; at density 1.5 that is 72.
		int h = dp(48);
		mLeftImage = new ImageView(context);
		mLeftImage.setPadding(dp(12), 0, dp(12), 0);
		addView(mLeftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.LEFT | Gravity.TOP));
		mTitle = new TextView(context);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mTitle.setTextColor(Color.BLACK);
		mTitle.setGravity(Gravity.CENTER);
		addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
		mRightLayout = new LinearLayout(context);
		// The right row is only as wide as its actions and sits at the right edge.
		addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.RIGHT | Gravity.TOP));
		mDivider = new View(context);
		mDivider.setBackgroundColor(Color.LTGRAY);
		// One pixel tall at any density.
		addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
	}

	private int dp(int v) {
		return (int) (v * getResources().getDisplayMetrics().density);
	}

	/** With immersive on, the bar leaves room for the status bar above its content. */
	public void setImmersive(boolean immersive) {
		int top = 0;
		if (immersive) {
			// Looks up the platform's status bar height by resource name; getIdentifier gives 0
			// when there is none, and then no space is added.
			int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
			top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
		}
		// Only the top padding changes; turning immersive off sets it back to 0.
		setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
	}

	public void setTitle(CharSequence title) {
		mTitle.setText(title);
	}

	public void setLeftImageResource(int resId) {
		mLeftImage.setImageResource(resId);
	}

	public void setLeftClickListener(OnClickListener l) {
		mLeftImage.setOnClickListener(l);
	}

	public void setDividerVisibility(boolean visible) {
		mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setActionTextColor(int color) {
		mActionTextColor = color;
		// The cast holds because addAction puts only TextViews in this row.
		for (int i = 0; i < mRightLayout.getChildCount(); i++) {
			((TextView) mRightLayout.getChildAt(i)).setTextColor(color);
		}
	}

	public View addAction(final Action action) {
		TextView view = new TextView(getContext());
		view.setText(action.getText());
		view.setTextColor(mActionTextColor);
		view.setGravity(Gravity.CENTER);
		view.setPadding(dp(12), 0, dp(12), 0);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				action.performAction(v);
			}
		});
		mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Returned so the caller can restyle or hide this one action.
		return view;
	}
}
