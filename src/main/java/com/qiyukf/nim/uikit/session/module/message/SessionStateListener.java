/*
 * Session state listener bound to a message list module; observeMessages adds it and removes it.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.state.SessionState$Listener;

final class SessionStateListener implements SessionState$Listener {
    final MessageListModule module;

    SessionStateListener(MessageListModule module) {
        this.module = module;
    }
}
