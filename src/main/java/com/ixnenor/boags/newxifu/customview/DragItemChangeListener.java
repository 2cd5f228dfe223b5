/*
 * Receives an item's index and its new location when a dragged item changes place.
 */
package com.ixnenor.boags.newxifu.customview;

public interface DragItemChangeListener {
    public void onDragItemChange(int itemIndex, int newLocation);
}
