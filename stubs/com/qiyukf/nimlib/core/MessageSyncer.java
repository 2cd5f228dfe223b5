/*
 * Stand-in for the chat SDK's MessageSyncer (not served): takes the messages kept while away into the local store after a login.
 */
package com.qiyukf.nimlib.core;

import com.qiyukf.nimlib.biz.SyncMessage;

import java.util.ArrayList;
import java.util.List;

public final class MessageSyncer {
    private static final List<SyncMessage> SYNCED = new ArrayList<>();
    private static boolean synced;

    public static synchronized void onMessages(ArrayList<SyncMessage> messages) {
        SYNCED.addAll(messages);
        synced = true;
    }

    public static synchronized void onNoMessages() {
        synced = true;
    }

    public static synchronized boolean isSynced() {
        return synced;
    }
}
