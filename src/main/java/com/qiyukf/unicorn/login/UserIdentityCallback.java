/*
 * Completes the user-identity request LoginManager sends. It holds the manager, the user info
 * being applied and the account that was pending when the request was built. A result other than
 * 200 changes nothing. On 200 it may move stored messages to the current messaging account and
 * clear the pending account if it is unchanged. It then records the user id on the manager and in
 * SessionStore, along with the user data.
 */
package com.qiyukf.unicorn.login;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.store.SessionStore;

/**
 * On success (code 200), links the user id to the current account and persists the user id and
 * data.
 */
final class UserIdentityCallback extends RequestCallbackWrapper {

    final LoginManager loginManager;
    final YSFUserInfo userInfo;
    /**
     * Only used on success, where equals is called on it, so a null here would throw there.
     */
    final String previousAccount;

    UserIdentityCallback(LoginManager loginManager, YSFUserInfo userInfo, String previousAccount) {
        this.loginManager = loginManager;
        this.userInfo = userInfo;
        this.previousAccount = previousAccount;
    }

    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            // Only when no account was current and a user id is given: record the new account for
            // this user, then move messages from the account it had before, if there was one.
            if (TextUtils.isEmpty(loginManager.currentAccount) && !TextUtils.isEmpty(this.userInfo.userId)) {
                // move messages stored under the user's earlier account to the current one
                String fromAccount = SessionStore.getAccountForUser(this.userInfo.userId);
                SessionStore.saveAccountForUser(this.userInfo.userId, NimUIKit.getAccount());
                if (!TextUtils.isEmpty(fromAccount)) {
                    NIMClient.getService(MsgService.class).migrateMessages(fromAccount, NimUIKit.getAccount(), true);
                }
            }

            // Clears the pending account only if it still matches the one this callback was
            // created for.
            if (this.previousAccount.equals(SessionStore.getPendingAccount())) {
                SessionStore.setPendingAccount(null);
            }
            // Set after the migration check, which relies on currentAccount still being empty.
            loginManager.currentAccount = this.userInfo.userId;
            SessionStore.saveUserId(loginManager.currentAccount);
            SessionStore.saveUserData(this.userInfo.data);
        }
    }
}
