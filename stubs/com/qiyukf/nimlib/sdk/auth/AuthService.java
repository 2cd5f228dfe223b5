/*
 * Stand-in for the chat SDK's AuthService (not served): login to the chat link.
 */
package com.qiyukf.nimlib.sdk.auth;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();

    void changeSaverMode(int mode);

    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
