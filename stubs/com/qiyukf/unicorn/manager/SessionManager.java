/*
 * Stand-in for the chat SDK's SessionManager (not served): the customer-service data that comes over the SDK's own link: hands it to the consult
 * manager as a custom notification, and forgets it when the link restarts.
 */
package com.qiyukf.unicorn.manager;

import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private String lastData;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        lastData = null;
    }

    public synchronized void handleResult(String data) {
        lastData = data;
        CustomNotification n = new CustomNotification();
        n.setSessionId("-1");
        n.setSessionType(SessionTypeEnum.Ysf);
        n.setContent(data);
        n.setTime(System.currentTimeMillis());
        b.a(n);
    }
}
