/*
 * Stand-in for the chat SDK's MessageListView$OnListViewEventListener (not served): touch, layout and scroll events of the message list.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

public interface MessageListView$OnListViewEventListener {
    void onListViewTouched();

    void onLayoutHeightChanged(int oldBottom, int newBottom);

    void onScrollStarted();
}
