/*
 * Stand-in for the chat SDK's MessageHelper (not served): sends protocol attachments to the chat server as custom notifications of the customer-service
 * session, and reads who sent a received message.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.attachment.BaseAttachment;

public final class MessageHelper {
    /** persist: whether the server keeps the notification for an offline user (not used here). */
    public static InvocationFuture<Void> send(BaseAttachment attachment, boolean persist) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId("-1");
        notification.setSessionType(SessionTypeEnum.Ysf);
        notification.setContent(attachment.toJson(true));
        notification.setTime(System.currentTimeMillis());
        return NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    /** 0 unknown, 1 staff, 2 robot: the "senderType" extension of the message. */
    public static int getSenderType(IMMessage message) {
        return com.qiyukf.nimlib.l.c.a(message.getExtension(), "senderType");
    }
}
