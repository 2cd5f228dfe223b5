/*
 * Stand-in for the chat SDK's UnicornImpl (not served): the SDK's running state behind Unicorn: login manager, consult manager, and the consult screen.
 */
package com.qiyukf.unicorn;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.unicorn.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.consult.ConsultSessionManager;
import com.qiyukf.unicorn.login.LoginManager;
import com.qiyukf.unicorn.permission.PermissionHelper;

public final class UnicornImpl {
    private static LoginManager loginManager;
    private static ConsultSessionManager sessionManager;

    public static synchronized boolean init(Context context, String appKey, YSFOptions options) {
        Context app = context.getApplicationContext();
        if (loginManager != null) {
            if (AppConfig.context == app) {
                return true;
            }
            // a new Application in the same process (tests): the link starts over
            com.qiyukf.nimlib.sdk.NIMClient.restart();
        }
        AppConfig.context = app;
        AppConfig.appKey = appKey;
        if (options != null) {
            AppConfig.options = options;
        }
        NimUIKit.init(app);
        PermissionHelper.init(app);
        sessionManager = new ConsultSessionManager(app);
        loginManager = new LoginManager();
        loginManager.login(app, appKey);
        return true;
    }

    public static YSFOptions getOptions() {
        return AppConfig.getOptions();
    }

    public static ConsultSessionManager getSessionManager() {
        return sessionManager;
    }

    public static LoginManager getLoginManager() {
        return loginManager;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return loginManager != null && loginManager.setUserInfo(userInfo);
    }

    public static boolean isServiceAvailable() {
        return loginManager != null && com.qiyukf.nimlib.l.e.b(AppConfig.getContext());
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (loginManager == null) {
            return;
        }
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
