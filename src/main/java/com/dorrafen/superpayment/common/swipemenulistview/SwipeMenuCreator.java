/*
 * Implementations fill the SwipeMenu passed to create.
 */
package com.dorrafen.superpayment.common.swipemenulistview;

public interface SwipeMenuCreator {
    public void create(SwipeMenu menu);
}
