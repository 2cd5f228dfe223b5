/*
 * Uses the same name-then-items layout for OrderInfo: position 0 is the category name and every
 * later position is one order.
 */
package com.ixnenor.boags.bean;

import java.util.ArrayList;

public class OrderCenterInfo {
    public OrderCenterInfo(String categoryName) {
        mCategoryName = categoryName;
    }

    private String mCategoryName;
    private ArrayList<OrderInfo> mCategoryItem = new ArrayList<OrderInfo>();

    public ArrayList<OrderInfo> getmCategoryItem() {
        return mCategoryItem;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void setmCategoryItem(ArrayList<OrderInfo> mCategoryItem) {
        this.mCategoryItem = mCategoryItem;
    }

    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    /**
     * Appends to the current list, which is the one passed to setmCategoryItem if that was called.
     */
    public void addContent(OrderInfo noc) {
        mCategoryItem.add(noc);
    }

    /**
     * The count includes the name row, so an empty category still reports 1.
     */
    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }


    /**
     * Returns the name as a String at position 0 and order p-1 elsewhere, so callers must check
     * the type of the returned Object.
     */
    public Object getItem(int position) {
        if (position == 0) {
            return mCategoryName;
        } else return mCategoryItem.get(position - 1);
    }
}
