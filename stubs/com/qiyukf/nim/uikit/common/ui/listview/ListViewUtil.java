/*
 * Stand-in for the chat SDK's ListViewUtil (not served): list scrolling helpers.
 */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.widget.ListView;

public final class ListViewUtil {
    public static void scrollToBottom(ListView listView) {
        if (listView.getAdapter() != null && listView.getCount() > 0) {
            listView.setSelection(listView.getCount() - 1);
        }
    }

    public static boolean isLastItemVisible(ListView listView) {
        return listView.getCount() == 0 || listView.getLastVisiblePosition() >= listView.getCount() - 1;
    }
}
