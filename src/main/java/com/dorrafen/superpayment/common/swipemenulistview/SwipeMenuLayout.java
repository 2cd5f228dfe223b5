/*
 * Lays out a row as two children: the content view and a horizontal strip of menu buttons placed
 * right after it. The offset, clamped between zero and the summed item widths, shifts both
 * children left together, so the buttons come into view as the content slides out.
 * SwipeMenuListView drives the offset from touch moves, and its adapter calls bind on each reuse,
 * which resets the offset to zero.
 */
package com.dorrafen.superpayment.common.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.res.ResDrawables;

/**
 * One list row: the adapter's content view with the row's menu buttons to its right. Opening
 * slides the content left by the menu's width so that the buttons show.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Kept at child index 0, before menuView.
     */
    View content;
    final LinearLayout menuView;
    int position;
    SwipeMenu menu;
    /**
     * How far, in pixels, the content has slid left; always within 0 to menuWidth().
     */
    private int offset;

    SwipeMenuLayout(Context context) {
        super(context);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView);
    }

    void bind(View content, SwipeMenu menu, int position, final SwipeMenuListView list) {
        // A recycled row swaps its content only when the adapter returned a different view.
        if (this.content != content) {
            if (this.content != null) removeView(this.content);
            this.content = content;
            addView(content, 0);
        }
        this.position = position;
        // Buttons are rebuilt only for a new menu object; the adapter keeps a row's menu while the
        // view type is unchanged, so same-type rebinds keep their buttons.
        if (this.menu != menu) {
            this.menu = menu;
            menuView.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                // -1 is MATCH_PARENT, so each button fills the row's height.
                button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), -1));
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(item.getTitleSize());
                button.setBackgroundDrawable(item.getBackground());
                if (item.getIcon() != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, ResDrawables.getDrawable(item.getIcon()), null, null);
                }
                final int index = i;
                // Each button captures its own index; the row's position is read at click time, so
                // it follows the latest bind.
                button.setOnClickListener(v -> list.menuItemClicked(this, index));
                menuView.addView(button);
            }
        }
        // Rebinding closes the row, so a recycled view never shows another row's open menu.
        offset = 0;
        requestLayout();
    }

    int menuWidth() {
        int w = 0;
        if (menu != null) for (SwipeMenuItem item : menu.getMenuItems()) w += item.getWidth();
        return w;
    }

    void setOffset(int offset) {
        // Example: items 120 and 80 wide give 200, so setOffset(250) stores 200 and setOffset(-30)
        // stores 0.
        this.offset = Math.max(0, Math.min(menuWidth(), offset));
        requestLayout();
        invalidate();
    }

    int getOffset() {
        return offset;
    }

    public boolean isOpen() {
        // A menu with no items has width 0 and is never open.
        return offset > 0 && offset == menuWidth();
    }

    public void smoothOpenMenu() {
        // Sets the offset at once; no animation runs.
        setOffset(menuWidth());
    }

    public void smoothCloseMenu() {
        setOffset(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            // Content gets the full width exactly; a fixed positive layout height is kept,
            // otherwise the content picks its own height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = content.getMeasuredHeight();
        }
        // The strip is measured to the content's height so that its buttons fill the row.
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Example: width 400 and offset 200 put the content at -200..200 and the menu at 200..400.
        if (content != null) content.layout(-offset, 0, width - offset, b - t);
        menuView.layout(width - offset, 0, width - offset + menuWidth(), b - t);
    }
}
