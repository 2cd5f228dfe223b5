/*
 * Fetches a login session using the token and the stored exchanges. onPostExecute then either
 * reports failure to loginManager or saves the session data and starts the AuthService login,
 * whose result LoginCallback handles.
 */
package com.qiyukf.unicorn.login;

import android.content.Context;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.unicorn.status.UnicornStatusHelper;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.task.AsyncTaskBase;

final class LoginTask extends AsyncTaskBase {

    final LoginManager loginManager;
    final String token;

    LoginTask(LoginManager loginManager, Context context, String account, String token) {
        super(context, account);
        this.loginManager = loginManager;
        this.token = token;
    }

    @Override
    protected final Object doInBackground() {
        String exchanges = SessionStore.getExchanges();
        // The stored exchanges go with the token; onPostExecute saves the ones the session returns
        // in their place.
        return LoginApi.fetchLoginSession(this.token, exchanges);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast expects the LoginSession that doInBackground returns; null reaches the failure
        // branch below.
        LoginSession session = (LoginSession) result;
        // A missing session or missing login info counts as a failed login.
        if ((session == null) || (session.getLoginInfo() == null)) {
            loginManager.onLoginFailed();
        } else {
            // Login info, exchanges and the NimUIKit account are saved before login starts, so the
            // callback sees the new account.
            LoginManager.saveLoginInfo(session.getLoginInfo());

            SessionStore.saveExchanges(session.getExchanges());

            NimUIKit.setAccount(session.getLoginInfo().getAccount());
            NIMClient.getService(AuthService.class).login(session.getLoginInfo()).setCallback(new LoginCallback(this));
            // Saver mode is set to 0 right after the login call, without waiting for its result,
            // and so is the status flag below.
            NIMClient.getService(AuthService.class).changeSaverMode(0);

            UnicornStatusHelper.setState(false);
        }
    }
}
