/*
 * Stand-in for the chat SDK's RefreshListTask (not served): redraws the message list.
 */
package com.qiyukf.nim.uikit.session.module.message;

final class RefreshListTask implements Runnable {
    final MessageListModule module;

    RefreshListTask(MessageListModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        module.adapter.notifyDataSetChanged();
    }
}
