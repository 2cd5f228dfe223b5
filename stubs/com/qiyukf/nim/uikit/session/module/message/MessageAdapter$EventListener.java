/*
 * Stand-in for the chat SDK's MessageAdapter$EventListener (not served): what the message list does when a row is acted on.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface MessageAdapter$EventListener {
    void onFailedButtonClick(IMMessage message);

    boolean onItemLongClick(IMMessage message);

    void onSendMessage(IMMessage message);
}
