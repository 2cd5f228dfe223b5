/*
 * Stand-in for the chat SDK's MsgAttachment (not served): the content of a non-text message.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);

    boolean countToUnread();

    String getNotifyContent(Context context, String content);
}
