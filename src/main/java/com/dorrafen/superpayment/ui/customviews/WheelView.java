/*
 * A ScrollView holding one vertical LinearLayout. setItems fills it with one TextView per item,
 * with OFFSET blank rows at each end so the first and last items can reach the middle row.
 * onScrollChanged turns the scroll offset into an index, and a tap scrolls to its row. Both paths
 * end in select, which recolours the rows and calls the listener only when the index changes.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the items in a scrolling column, three rows high; the row in the middle is
 * the selection, shown dark, the others light. Scrolling or tapping a row selects it and tells the
 * listener.
 */
public class WheelView extends ScrollView {

    /** Told each newly selected item. */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    /**
     * Blank rows above and below the items; with 1 the wheel is three rows high and the selected
     * row is the middle one.
     */
    private static final int OFFSET = 1;
    private final LinearLayout column;
    private final List<String> items = new ArrayList<String>();
    private int itemHeight;
    private int selectedIndex = -1;
    private OnWheelViewListener listener;
    /** Set once the user has scrolled or tapped the wheel. */
    private boolean wheeled;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40dp in pixels; at a density of 3 that is 120, and every row height, scroll step and the
        // wheel height derive from it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        for (int i = 0; i < OFFSET; i++) column.addView(row(""));
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = row(items.get(i));
            tv.setOnClickListener(v -> {
                wheeled = true;
                setSeletion(index);
            });
            column.addView(tv);
        }
        for (int i = 0; i < OFFSET; i++) column.addView(row(""));
        // This takes effect only when layout params already exist, such as once the wheel is in a
        // layout; otherwise the height is left to the layout.
        applyWheelHeight();
        // Cleared so that select(0) below does not return early when the old selection was also 0.
        // With an empty list select returns at once and the index stays -1.
        selectedIndex = -1;
        select(0);
    }

    private void applyWheelHeight() {
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * (OFFSET * 2 + 1);
        }
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return tv;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setSeletion(int index) {
        // Offset index*itemHeight puts that row in the middle, because the blank row takes the top
        // place. The scroll change also reaches onScrollChanged, which marks the wheel as moved.
        scrollTo(0, index * itemHeight);
        select(index);
    }

    /** True once the user has moved the wheel; until then the default item stands. */
    public boolean isWheel() {
        return wheeled;
    }

    /** The item shown before the user moves the wheel: the first one. */
    public String getDeFaultItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0 && !items.isEmpty() && t != oldt) {
            wheeled = true;
            // Rounds the offset to the nearest row and clamps it to the item range: with
            // itemHeight 120, t=170 gives (170+60)/120=1 and t=180 gives 2.
            select(Math.max(0, Math.min(items.size() - 1, (t + itemHeight / 2) / itemHeight)));
        }
    }

    private void select(int index) {
        if (index == selectedIndex || index >= items.size()) return;
        selectedIndex = index;
        // Child i+OFFSET is item i, past the leading blank rows; only the chosen row gets the dark
        // colour.
        for (int i = 0; i < items.size(); i++) {
            ((TextView) column.getChildAt(i + OFFSET)).setTextColor(
                    i == index ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
        if (listener != null) listener.onSelected(index, items.get(index));
    }
}
