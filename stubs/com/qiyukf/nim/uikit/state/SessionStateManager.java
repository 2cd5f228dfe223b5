/*
 * Stand-in for the chat SDK's SessionStateManager (not served): keeps the listeners of the chat session's state.
 */
package com.qiyukf.nim.uikit.state;

import java.util.ArrayList;
import java.util.List;

public final class SessionStateManager {
    private static final List<SessionState$Listener> LISTENERS = new ArrayList<>();

    public static synchronized void addListener(SessionState$Listener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void removeListener(SessionState$Listener listener) {
        LISTENERS.remove(listener);
    }
}
