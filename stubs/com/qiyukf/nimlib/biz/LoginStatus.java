/*
 * Stand-in for the chat SDK's LoginStatus (not served): the link's last status code from the server.
 */
package com.qiyukf.nimlib.biz;

public final class LoginStatus {
    private static final LoginStatus INSTANCE = new LoginStatus();
    private volatile int code;

    public static LoginStatus getInstance() {
        return INSTANCE;
    }

    public void update(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
