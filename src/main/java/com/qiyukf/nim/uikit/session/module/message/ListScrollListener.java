/*
 * Reacts to events from the message list view. A touch asks the session to collapse the input
 * panel, a large layout height change keeps the list pinned to the bottom, and the start of a
 * scroll hides the soft keyboard.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtil;
import com.qiyukf.nim.uikit.common.ui.listview.MessageListView$OnListViewEventListener;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;

final class ListScrollListener implements MessageListView$OnListViewEventListener {
    final MessageListModule module;

    ListScrollListener(MessageListModule module) {
        this.module = module;
    }

    @Override
    public final void onListViewTouched() {
        module.session.proxy.shouldCollapseInputPanel();
    }

    @Override
    public final void onLayoutHeightChanged(int oldBottom, int newBottom) {
        // A change larger than the status bar plus navigation bar height always scrolls down. With
        // bars of 72 and 144 px, a 600 px keyboard change scrolls; a smaller change scrolls only
        // if the last message was already visible.
        if (Math.abs(newBottom - oldBottom) > ScreenUtil.getStatusBarHeight() + ScreenUtil.getNavigationBarHeight() || ListViewUtil.isLastItemVisible(module.messageListView)) {
            ListViewUtil.scrollToBottom(module.messageListView);
        }

    }

    @Override
    public final void onScrollStarted() {
        // getCurrentFocus() is null when no view has focus, and then the keyboard is left alone.
        if (module.session.activity.getCurrentFocus() != null) {
            ((InputMethodManager) module.session.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(module.session.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
}
