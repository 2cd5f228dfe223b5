/*
 * Stand-in for the chat SDK's b (not served): hands link events to the registered observers (custom notifications, received messages,
 * message status, attachment progress).
 */
package com.qiyukf.nimlib.e;

import com.qiyukf.nimlib.k.c;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public final class b implements MsgServiceObserve {
    private static final List<Observer<CustomNotification>> NOTIFICATION = new ArrayList<>();
    private static final List<Observer<IMMessage>> STATUS = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> RECEIVE = new ArrayList<>();
    private static final List<Observer<AttachmentProgress>> PROGRESS = new ArrayList<>();

    public static void clear() {
        NOTIFICATION.clear();
        STATUS.clear();
        RECEIVE.clear();
        PROGRESS.clear();
    }

    public static void a(CustomNotification notification) {
        for (Observer<CustomNotification> o : new ArrayList<>(NOTIFICATION)) {
            o.onEvent(notification);
        }
    }

    public static void a(c batch) {
        if (batch.messages.isEmpty()) {
            return;
        }
        for (Observer<List<IMMessage>> o : new ArrayList<>(RECEIVE)) {
            o.onEvent(new ArrayList<>(batch.messages));
        }
    }

    public static void status(IMMessage message) {
        for (Observer<IMMessage> o : new ArrayList<>(STATUS)) {
            o.onEvent(message);
        }
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(NOTIFICATION, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(STATUS, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(RECEIVE, observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        register(PROGRESS, observer, register);
    }
}
