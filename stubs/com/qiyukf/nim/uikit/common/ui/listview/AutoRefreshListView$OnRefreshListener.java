/*
 * Stand-in for the chat SDK's AutoRefreshListView$OnRefreshListener (not served): asked to load more at the start or the end of the list.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

public interface AutoRefreshListView$OnRefreshListener {
    void onRefreshFromStart();

    void onRefreshFromEnd();
}
