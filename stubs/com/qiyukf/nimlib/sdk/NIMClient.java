/*
 * Stand-in for the chat SDK's NIMClient (not served): hands out the SDK's services. Messages and notifications live in the in-process store
 * (nimlib.k.f), events go out through nimlib.e.b, and the link to the chat server is the
 * in-process stand-in standin.ChatServer.
 */
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.SdkStatus;
import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.k.f;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;

import java.util.ArrayList;
import java.util.List;

import standin.ChatServer;

public final class NIMClient {
    private static final f MSG = new f();
    private static final b OBSERVE = new b();
    private static final Auth AUTH = new Auth();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) MSG;
        } else if (clazz == MsgServiceObserve.class) {
            return (T) OBSERVE;
        } else if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        // Any service other than these three throws here, though the SDK's NIMClient also serves
        // its other service interfaces.
        throw new IllegalArgumentException("no service " + clazz);
    }

    /** Drops the link's observers, messages and login, as a new process would start. */
    public static void restart() {
        b.clear();
        f.clear();
        AUTH.statusObservers.clear();
        SdkStatus.setStatus(StatusCode.UNLOGIN);
        com.qiyukf.nim.uikit.NimUIKit.setAccount(null);
    }

    public static StatusCode getStatus() {
        return SdkStatus.getStatus();
    }

    static final class Auth implements AuthService {
        private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        private int saverMode;

        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            InvocationFuture<LoginInfo> future = new InvocationFuture<>();
            setStatus(StatusCode.LOGINING);
            int code = ChatServer.get().login(info);
            setStatus(code == 200 ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
            future.complete(code, info);
            return future;
        }

        @Override
        public void logout() {
            setStatus(StatusCode.UNLOGIN);
        }

        @Override
        public void changeSaverMode(int mode) {
            saverMode = mode;
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                statusObservers.add(observer);
            } else {
                statusObservers.remove(observer);
            }
        }

        private void setStatus(StatusCode code) {
            SdkStatus.setStatus(code);
            for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
                o.onEvent(code);
            }
        }
    }
}
