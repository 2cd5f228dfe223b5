/*
 * Ends a pending login for LoginManager based on the status the messaging SDK reports. Success
 * clears both timeout paths before telling the host and the manager. A status that will not retry
 * ends the login as a failure.
 */
package com.qiyukf.unicorn.login;

import com.qiyukf.nimlib.common.thread.HandlerProvider;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.status.UnicornStatusHelper;

/**
 * Watches login status. LOGINED stops the timeout, notifies the host's observer and refreshes
 * status; a status that won't auto-login ends as a failure.
 */
final class OnlineStatusObserver implements Observer<StatusCode> {

    final LoginManager loginManager;

    OnlineStatusObserver(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void onEvent(StatusCode code) {
        if (code == StatusCode.LOGINED) {
            loginManager.cancelTimeout();

            // Also drops a timeout task still queued on the handler, so it cannot fire after
            // success.
            HandlerProvider.getHandler(AppConfig.getContext()).removeCallbacks(loginManager.timeoutTask);

            AppConfig.getLoginObserver().onLoggedIn();

            UnicornStatusHelper.refresh();

            loginManager.onLoginSucceeded();
        } else if (code.wontAutoLogin()) {
            loginManager.onLoginFailed();
        }
    }

}
