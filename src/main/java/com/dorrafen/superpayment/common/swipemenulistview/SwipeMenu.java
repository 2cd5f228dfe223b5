package com.dorrafen.superpayment.common.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The menu items of one row, made by the list's SwipeMenuCreator for the row's view type. */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();
    /**
     * Set before the creator runs, so it can build different items per view type. 0 until set.
     */
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
    public void addMenuItem(SwipeMenuItem item) { items.add(item); }
    /**
     * SwipeMenuLayout builds buttons from this list only when it gets a different menu. Later
     * changes to the same menu's items are not shown.
     */
    public List<SwipeMenuItem> getMenuItems() { return items; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
}
