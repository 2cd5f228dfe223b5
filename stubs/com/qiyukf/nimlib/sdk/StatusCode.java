/*
 * Stand-in for the chat SDK's StatusCode (not served): the link's login states.
 */
package com.qiyukf.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, FORBIDDEN, PWD_ERROR, KICKOUT;

    public boolean wontAutoLogin() {
        return this == FORBIDDEN || this == PWD_ERROR || this == KICKOUT;
    }
}
