/*
 * Stand-in for the chat SDK's SyncMessage (not served): a message kept by the server while the account was away.
 */
package com.qiyukf.nimlib.biz;

public class SyncMessage {
    public final String content;

    public SyncMessage(String content) {
        this.content = content;
    }
}
