/*
 * Receives the result of the AuthService login started in LoginTask; any code other than 200, with
 * or without an exception, changes nothing.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;

/**
 * Sends the login-success notification only when the login request reports code 200.
 */
final class LoginCallback extends RequestCallbackWrapper {

    final LoginTask loginTask;

    LoginCallback(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            LoginManager.notifyLoginSuccess();
        }
    }
}
