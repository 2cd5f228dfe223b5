/*
 * Stand-in for the chat SDK's AppConfig (not served): what the SDK was started with: context, app key, options, the host's login observer.
 */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public final class AppConfig {
    public interface LoginObserver {
        void onLoggedIn();
    }

    static Context context;
    static String appKey;
    static YSFOptions options = new YSFOptions();
    static LoginObserver loginObserver = new LoginObserver() {
        @Override
        public void onLoggedIn() {
        }
    };

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static LoginObserver getLoginObserver() {
        return loginObserver;
    }
}
