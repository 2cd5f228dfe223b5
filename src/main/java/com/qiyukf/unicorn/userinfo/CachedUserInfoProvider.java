/*
 * Hands out one AvatarUserInfo per account, created on first request with an empty name and kept
 * in a map for the provider's lifetime.
 */
package com.qiyukf.unicorn.userinfo;

import android.graphics.Bitmap;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class CachedUserInfoProvider implements UserInfoProvider {

    private Map<String, AvatarUserInfo> userInfoCache = new HashMap();

    @Override
    public final UserInfoProvider.UserInfo getUserInfo(String account) {
        // Returning the cached instance means a name set through setName is seen by later lookups
        // of the same account.
        AvatarUserInfo user = userInfoCache.get(account);
        if (user == null) {
            if (account.equals(NimUIKit.getAccount())) {
                // mine
                user = new AvatarUserInfo(NimUIKit.getAccount(), "");
            } else {
                user = new AvatarUserInfo(account, "");
            }
            userInfoCache.put(account, user);
        }
        return user;
    }

    @Override
    public final int getDefaultIconResId() {
        // The app's own launcher icon resource serves as the default icon.
        return NimUIKit.getContext().getApplicationInfo().icon;
    }

    @Override
    public final Bitmap getTeamIcon(String teamId) {
        return null;
    }

}
