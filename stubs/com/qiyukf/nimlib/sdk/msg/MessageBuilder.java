/*
 * Stand-in for the chat SDK's MessageBuilder (not served): builds outgoing messages and local notifications.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.k.a_2;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public final class MessageBuilder {
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        a_2 message = new a_2();
        message.b(sessionId);
        message.a(sessionType);
        message.setTime(time);
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        a_2 message = outgoing(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        a_2 message = outgoing(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    /** A notification made on this side, as if it came in for the customer-service session. */
    public static CustomNotification createCustomNotification(MsgAttachment attachment) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId("-1");
        notification.setSessionType(SessionTypeEnum.Ysf);
        notification.setContent(attachment.toJson(false));
        notification.setTime(System.currentTimeMillis());
        return notification;
    }

    private static a_2 outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        a_2 message = new a_2();
        message.b(sessionId);
        message.a(sessionType);
        message.setMsgType(type);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setTime(System.currentTimeMillis());
        message.setFromAccount(com.qiyukf.nim.uikit.NimUIKit.getAccount());
        return message;
    }
}
