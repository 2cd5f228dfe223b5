/*
 * Stand-in for the chat SDK's UserInfoProvider (not served): gives the name and avatar shown for an account.
 */
package com.qiyukf.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }

    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);
}
