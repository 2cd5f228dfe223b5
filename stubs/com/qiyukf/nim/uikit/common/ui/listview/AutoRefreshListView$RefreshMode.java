/*
 * Stand-in for the chat SDK's AutoRefreshListView$RefreshMode (not served): which ends of the list load more when pulled.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

public enum AutoRefreshListView$RefreshMode {
    START, END, BOTH
}
