/*
 * Stand-in for the chat SDK's AdapterDelegate (not served): what a list adapter asks its owner: how many row kinds, and which view holder draws a row.
 */
package com.qiyukf.nim.uikit.common.adapter;

public interface AdapterDelegate {
    int getViewTypeCount();

    Class<? extends BaseViewHolder> getViewHolderClass(int position);

    boolean isEnabled();
}
