/*
 * Stand-in for the chat SDK's EventBroadcaster (not served): hands link events to the SDK's event observers.
 */
package com.qiyukf.nimlib.biz;

import java.util.ArrayList;
import java.util.List;

public final class EventBroadcaster {
    public interface Receiver {
        void onEvent(Object event);
    }

    private static final List<Receiver> RECEIVERS = new ArrayList<>();

    public static synchronized void register(Receiver receiver) {
        RECEIVERS.add(receiver);
    }

    public static synchronized void broadcast(Object event) {
        for (Receiver r : new ArrayList<>(RECEIVERS)) {
            r.onEvent(event);
        }
    }
}
