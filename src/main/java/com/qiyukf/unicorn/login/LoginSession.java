/*
 * Holds the state of one login: the login credentials, an exchanges string and a push flag. They
 * are filled through setters and read back through getters or toString, and the push flag has no
 * getter, so only toString reads it.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.nimlib.sdk.auth.LoginInfo;

public final class LoginSession {

    private LoginInfo loginInfo;
    private String exchanges;
    private boolean pushEnabled;

    public final LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public final void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public final void setExchanges(String exchanges) {
        this.exchanges = exchanges;
    }

    public final void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public final String getExchanges() {
        return exchanges;
    }

    @Override
    public final String toString() {
        // Writes one field per line, separated by CRLF, and prints a field that was never set as
        // the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("auth: ").append(loginInfo).append("\r\n");
        builder.append("exchanges: ").append(exchanges).append("\r\n");
        builder.append("push: ").append(pushEnabled);
        return builder.toString();
    }
}
