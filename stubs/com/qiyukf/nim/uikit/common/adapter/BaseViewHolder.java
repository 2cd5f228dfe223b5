/*
 * Stand-in for the chat SDK's BaseViewHolder (not served): draws one list row: makes its view once, then refreshes it for each item.
 */
package com.qiyukf.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseViewHolder {
    public Context context;
    protected View view;

    public abstract View getView(LayoutInflater inflater);

    public abstract void refresh(Object item);

    public void setContext(Context context) {
        this.context = context;
    }
}
