/*
 * Each run starts a login with the context and app key from AppConfig and then raises
 * loginManager.retryCount, so the login call still sees the previous count.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.unicorn.AppConfig;

/**
 * Retry task: starts another login with the configured app key and counts the attempt.
 */
final class LoginRetryTask implements Runnable {

    final LoginManager loginManager;

    LoginRetryTask(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void run() {
        loginManager.login(AppConfig.getContext(), AppConfig.getAppKey());
        loginManager.retryCount++;
    }
}
