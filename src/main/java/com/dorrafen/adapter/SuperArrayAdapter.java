/*
 * Base for the list adapters. It wraps ArrayAdapter and routes color, drawable and layout lookups
 * through ResourceHelper using the adapter's context. Inflated views get AbsListView layout params
 * so they can be returned from getView.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.List;

public abstract class SuperArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Passes layoutRes as the item layout and 0 as the text view id; subclasses inflate their own
     * rows in getView.
     */
    public SuperArrayAdapter(Context context, int layoutRes, List<T> list) {
        super(context, layoutRes, 0, list);
    }

    public SuperArrayAdapter(Context context, List<T> list) {
        super(context, 0, list);
    }

    public int getColor(int resId) {
        return ResourceHelper.getColor(getContext(), resId);
    }

    public View inflate(int layoutRes, ViewGroup aViewGroup) {
        // Attaches only when a parent is given, so inflate(id, null) yields a detached view.
        return inflate(layoutRes, aViewGroup, aViewGroup != null);
    }

    public View inflate(int layoutRes, ViewGroup aViewGroup, boolean attachToParent) {
        View view = ResourceHelper.inflateLayoutAttach(getContext(), layoutRes, aViewGroup, attachToParent);
        // Swap in list-compatible layout params so the view can be used as a list item
        if (view.getLayoutParams() != null) {
            view.setLayoutParams(new AbsListView.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height));
        }
        return view;
    }

    public Drawable getDrawable(int drawableRes) {
        return ResourceHelper.getDrawable(getContext(), drawableRes);
    }
}
