/*
 * Stand-in for the chat SDK's f (not served): the local message store (in memory, per account) and the MsgService on top of it; sending goes
 * over the link to the in-process chat server stand-in.
 */
package com.qiyukf.nimlib.k;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachmentParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ChatServer;

public final class f implements MsgService {
    private static final List<a_2> STORE = new ArrayList<>();
    static MsgAttachmentParser parser;

    public static synchronized void clear() {
        STORE.clear();
    }

    public static MsgAttachmentParser parser() {
        return parser;
    }

    /** Stores a message for the current account, replacing an earlier copy of it. */
    public static synchronized void save(a_2 message) {
        message.owner = NimUIKit.getAccount();
        for (int i = 0; i < STORE.size(); i++) {
            if (STORE.get(i).isTheSame(message)) {
                STORE.set(i, message);
                return;
            }
        }
        STORE.add(message);
    }

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after the anchor, in
     * the order they were stored; an anchor that is not stored (an empty one) stands for "after
     * the newest". Oldest first.
     */
    public static synchronized List a(a_2 anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        String account = NimUIKit.getAccount();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        int at = STORE.size();
        for (int i = 0; i < STORE.size(); i++) {
            if (STORE.get(i).isTheSame(anchor)) {
                at = i;
                break;
            }
        }
        List<a_2> found = new ArrayList<>();
        for (int i = old ? at - 1 : at + 1; i >= 0 && i < STORE.size() && found.size() < limit; i += old ? -1 : 1) {
            a_2 m = STORE.get(i);
            if (m.owner != null && m.owner.equals(account) && m.getSessionId().equals(anchor.getSessionId())) {
                found.add(m);
            }
        }
        if (old) {
            Collections.reverse(found);
        }
        return found;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser p) {
        parser = p;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        a_2 m = (a_2) message;
        m.setStatus(MsgStatusEnum.sending);
        save(m);
        int code = ChatServer.get().onMessage(NimUIKit.getAccount(), m);
        m.setStatus(code == 200 ? MsgStatusEnum.success : MsgStatusEnum.fail);
        b.status(m);
        future.complete(code, null);
        return future;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        future.complete(ChatServer.get().onNotification(NimUIKit.getAccount(), notification.getContent()), null);
        return future;
    }

    @Override
    public synchronized IMMessage queryLastMessage(String sessionId, SessionTypeEnum sessionType) {
        List list = a((a_2) com.qiyukf.nimlib.sdk.msg.MessageBuilder.createEmptyMessage(sessionId, sessionType, 0), QueryDirectionEnum.QUERY_OLD, 1, true);
        return list.isEmpty() ? null : (IMMessage) list.get(0);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        InvocationFuture<List<IMMessage>> future = new InvocationFuture<>();
        future.complete(200, new ArrayList<IMMessage>(a((a_2) anchor, direction, limit, asc)));
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, true);
    }

    @Override
    public void saveMessageToLocal(IMMessage message, boolean notify) {
        save((a_2) message);
        if (notify) {
            ArrayList<a_2> list = new ArrayList<>();
            list.add((a_2) message);
            b.a(c.a(list, ""));
        }
    }

    @Override
    public void updateMessage(IMMessage message, boolean notify) {
        updateIMMessageStatus(message, notify);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        save((a_2) message);
        if (notify) {
            b.status(message);
        }
    }

    @Override
    public synchronized void migrateMessages(String fromAccount, String toAccount, boolean notify) {
        for (a_2 m : STORE) {
            if (fromAccount.equals(m.owner)) {
                m.owner = toAccount;
            }
        }
    }

    @Override
    public void downloadAttachment(IMMessage message, boolean thumb) {
        // attachments live with their message in this store: nothing to fetch
    }
}
