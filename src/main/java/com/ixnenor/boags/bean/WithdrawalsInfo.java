/*
 * Groups withdrawal items under one category name and exposes them as a flat sequence whose
 * position 0 is the name and whose positions 1 to n are the items.
 */
package com.ixnenor.boags.bean;

import java.util.ArrayList;

/**
 * 申请提现分组一级数据
 */

public class WithdrawalsInfo {
    private String mCategoryName;//分组类型名
    private ArrayList<WithdrawalsItemInfo> mCategoryItem;//分组详细信息

    public WithdrawalsInfo(String mCategoryName) {
        this.mCategoryItem = new ArrayList<>();
        this.mCategoryName = mCategoryName;
    }

    public void addContent(WithdrawalsItemInfo info){
        mCategoryItem.add(info);
    }

    /**
     * Returns either a String or a WithdrawalsItemInfo. With two items: getItem(0) is the name,
     * getItem(2) is the second item, and getItem(3) or a negative index throws
     * IndexOutOfBoundsException from the list.
     */
    public Object getItem(int childId){
        if(childId==0)
            return mCategoryName;
        return mCategoryItem.get(childId-1);
    }

    public int getItemCount(){
        // Adds one for the name at position 0, so an empty group still counts 1.
        return mCategoryItem.size()+1;
    }

    public ArrayList<WithdrawalsItemInfo> getmCategoryItem() {
        return mCategoryItem;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    /**
     * Replaces the list outright; a null here makes addContent, getItem and getItemCount throw
     * NullPointerException.
     */
    public void setmCategoryItem(ArrayList<WithdrawalsItemInfo> mCategoryItem) {
        this.mCategoryItem = mCategoryItem;
    }

    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }
}
