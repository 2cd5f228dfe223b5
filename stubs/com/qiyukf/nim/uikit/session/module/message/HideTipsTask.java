/*
 * Stand-in for the chat SDK's HideTipsTask (not served): hides the audio-mode tips bar.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.view.View;

final class HideTipsTask implements Runnable {
    final MessageListModule module;

    HideTipsTask(MessageListModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        module.tipsBar.setVisibility(View.GONE);
    }
}
