/*
 * Stand-in for the chat SDK's c (not served): a batch of received messages, as handed to the receive observers.
 */
package com.qiyukf.nimlib.k;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public final class c {
    public final List<IMMessage> messages;
    public final String from;

    private c(List<IMMessage> messages, String from) {
        this.messages = messages;
        this.from = from;
    }

    public static c a(ArrayList<a_2> messages, String from) {
        return new c(new ArrayList<IMMessage>(messages), from);
    }
}
