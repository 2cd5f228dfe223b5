/*
 * Stand-in for the chat SDK's LoginManager (not served): logs the SDK's link in (fetching an account for this device from the chat server, retrying
 * on failure) and ties the host's user id to the link account. Its callbacks are the
 * classes beside it (LoginTask, LoginCallback, LoginRetryTask, OnlineStatusObserver, UserIdentityCallback).
 */
package com.qiyukf.unicorn.login;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.SdkStatus;
import com.qiyukf.nimlib.common.thread.HandlerProvider;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.consult.MessageHelper;
import com.qiyukf.unicorn.sessionparam.UserIdentityParam;
import com.qiyukf.unicorn.store.SessionStore;

public final class LoginManager {
    private static final int MAX_RETRY = 3;
    private static LoginManager instance;

    String currentAccount;
    int retryCount;
    final Runnable timeoutTask = this::onLoginFailed;
    private YSFUserInfo pendingUserInfo;

    public LoginManager() {
        instance = this;
        currentAccount = SessionStore.getForeignId();
        NIMClient.getService(AuthService.class).observeOnlineStatus(new OnlineStatusObserver(this), true);
    }

    /** Fetches this device's link account and logs in with it; gives up after 15 s. */
    public final void login(Context context, String appKey) {
        HandlerProvider.getHandler(context).postDelayed(timeoutTask, 15000);
        new LoginTask(this, context, NimUIKit.getAccount(), SessionStore.getDeviceId()).execute();
    }

    final void cancelTimeout() {
        HandlerProvider.getHandler(AppConfig.getContext()).removeCallbacks(timeoutTask);
    }

    final void onLoginFailed() {
        cancelTimeout();
        if (retryCount < MAX_RETRY) {
            HandlerProvider.getHandler(AppConfig.getContext()).postDelayed(new LoginRetryTask(this), 3000);
        }
    }

    final void onLoginSucceeded() {
        retryCount = 0;
    }

    static void saveLoginInfo(LoginInfo info) {
        SessionStore.saveLoginInfo(info.getAccount(), info.getToken());
    }

    /** The link is logged in: the user set meanwhile is sent now. */
    static void notifyLoginSuccess() {
        if (instance != null && instance.pendingUserInfo != null) {
            instance.sendUserInfo(instance.pendingUserInfo);
        }
    }

    /** Sets the host's user; null clears it (the host's user logged out). */
    public final boolean setUserInfo(YSFUserInfo userInfo) {
        if (userInfo == null) {
            pendingUserInfo = null;
            currentAccount = null;
            SessionStore.saveUserId(null);
            SessionStore.saveUserData(null);
            return true;
        }
        pendingUserInfo = userInfo;
        if (SdkStatus.getStatus() == StatusCode.LOGINED) {
            sendUserInfo(userInfo);
        }
        return true;
    }

    private void sendUserInfo(YSFUserInfo userInfo) {
        pendingUserInfo = null;
        String account = NimUIKit.getAccount();
        SessionStore.setPendingAccount(account);
        UserIdentityParam param = new UserIdentityParam();
        param.setForeignId(userInfo.userId);
        param.setUserInfo(userInfo.data);
        MessageHelper.send(param, true).setCallback(new UserIdentityCallback(this, userInfo, account));
    }

    public final String getCurrentAccount() {
        return currentAccount;
    }

    /** The user id has not reached the server while this is not null. */
    public final boolean hasPendingUserInfo() {
        return !TextUtils.isEmpty(SessionStore.getPendingAccount()) || pendingUserInfo != null;
    }
}
