/*
 * Caches a row's child views in a SparseArray stored as the row's tag, so findViewById runs at
 * most once per id on that row. The row's tag must hold nothing else, or the cast fails.
 */
package com.ixnenor.boags.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder
{
  public static <T extends View> T get(View view, int id)
  {
    SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
    if (null == viewHolder) {
      viewHolder = new SparseArray<View>();
      view.setTag(viewHolder);
    }
    View childView = viewHolder.get(id);
    if (null == childView) {
      childView = view.findViewById(id);
      viewHolder.put(id, childView);
    }
    return (T)childView;
  }
}
