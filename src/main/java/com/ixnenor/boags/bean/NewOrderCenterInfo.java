/*
 * Groups NewOrderInfo items under a category name and exposes them as one flat sequence in which
 * position 0 is the name and later positions are the items.
 */
package com.ixnenor.boags.bean;

import java.util.ArrayList;

public class NewOrderCenterInfo {
    public NewOrderCenterInfo(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    private String mCategoryName;
    private ArrayList<NewOrderInfo> mCategoryItem = new ArrayList<NewOrderInfo>();

    public ArrayList<NewOrderInfo> getmCategoryItem() {
        return mCategoryItem;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void setmCategoryItem(ArrayList<NewOrderInfo> mCategoryItem) {
        this.mCategoryItem = mCategoryItem;
    }

    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void addContent(NewOrderInfo noc) {
        mCategoryItem.add(noc);
    }

    public int getItemCount() {
        // The extra 1 counts the name row, so 3 items give a count of 4.
        return mCategoryItem.size() + 1;
    }


    /**
     * Position p above 0 returns item p-1, so getItem(2) returns the second item; positions below
     * 0 or past the count make ArrayList.get throw.
     */
    public Object getItem(int position) {
        if (position == 0) {
            return mCategoryName;
        } else return mCategoryItem.get(position - 1);
    }
}
