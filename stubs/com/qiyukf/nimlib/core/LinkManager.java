/*
 * Stand-in for the chat SDK's LinkManager (not served): the link's connection: connects (to the in-process chat server stand-in, through the
 * request dispatcher), logs in, and keeps the link's status.
 */
package com.qiyukf.nimlib.core;

import android.content.Context;

import com.qiyukf.nimlib.SdkStatus;
import com.qiyukf.nimlib.core.net.Connector;
import com.qiyukf.nimlib.core.net.RequestDispatcher;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

final class LinkManager extends Connector {
    private RequestDispatcher dispatcher;
    private LoginInfo loginInfo;

    void startup(Context context, RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        connectTo(currentHost());
    }

    @Override
    protected void connectTo(String host) {
        super.connectTo(host);
        lastConnectTime = System.currentTimeMillis();
        SdkStatus.setStatus(StatusCode.CONNECTING);
        dispatcher.connect(host);
    }

    void reconnect() {
        if (dispatcher != null) {
            connectTo(currentHost());
            if (loginInfo != null) {
                login(loginInfo);
            }
        }
    }

    void login(LoginInfo info) {
        loginInfo = info;
        SdkStatus.setStatus(StatusCode.LOGINING);
        dispatcher.login(info);
    }

    /** A login answer's code: 200 logged in, 302 wrong account or token, else not logged in. */
    void updateStatus(int code) {
        SdkStatus.setStatus(code == 200 ? StatusCode.LOGINED : code == 302 ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
    }

    /** 2: connected, anything else: the connection broke. */
    void onConnectionChanged(int status) {
        if (status != 2) {
            SdkStatus.setStatus(StatusCode.NET_BROKEN);
        }
    }

    void onSessionChanged(int sessionType, int reason) {
        loginInfo = null;
        SdkStatus.setStatus(StatusCode.KICKOUT);
    }

    void stop(boolean restart) {
        SdkStatus.setStatus(StatusCode.UNLOGIN);
        if (!restart) {
            loginInfo = null;
        }
    }

    void shutdown() {
        connectedHost = null;
    }
}
