/*
 * Stand-in for the chat SDK's LoginApi (not served): fetches this device's link login (account, token, exchanges) from the chat server stand-in.
 */
package com.qiyukf.unicorn.login;

import standin.ChatServer;

final class LoginApi {
    /** Null when the server has no login for this device. */
    static LoginSession fetchLoginSession(String deviceToken, String exchanges) {
        return ChatServer.get().fetchLogin(deviceToken, exchanges);
    }
}
