/*
 * Runnable that scrolls the module's message list to its last item; scheduleScrollToBottom posts
 * it with a delay.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtil;

final class ScrollToBottomTask implements Runnable {
    final MessageListModule module;

    ScrollToBottomTask(MessageListModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        ListViewUtil.scrollToBottom(module.messageListView);
    }
}
