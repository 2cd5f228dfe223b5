/*
 * Supplies the account, display name and avatar URI for one chat participant, choosing the avatar
 * by whether the account is the logged-in user. For other accounts it falls back step by step from
 * stored staff avatars to configured and built-in images.
 */
package com.qiyukf.unicorn.userinfo;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.store.SessionStore;

public final class AvatarUserInfo implements UserInfoProvider.UserInfo {

    private String account;
    private String name;

    public AvatarUserInfo(String account, String name) {
        this.account = account;
        this.name = name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final String getAccount() {
        return account;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getAvatar() {
        String avatar = null;
        // The user's own avatar comes only from the customization's rightAvatar or the default
        // user drawable.
        if (account.equals(NimUIKit.getAccount())) {
            if (AppConfig.getOptions().uiCustomization != null) {
                avatar = AppConfig.getOptions().uiCustomization.rightAvatar;
            }
            if (TextUtils.isEmpty(avatar)) {
                avatar = "unicorn://" + R.drawable.ysf_def_avatar_user;
            }
        } else {
            avatar = SessionStore.getStaffAvatar(account);

            // fall back to the current staff's avatar, except for the robot
            if (TextUtils.isEmpty(avatar) && !"QIYU_ROBOT".equals(account)) {
                avatar = SessionStore.getStaffAvatar(SessionStore.getCurrentStaffId());
            }

            // Example: for QIYU_ROBOT with no stored avatar, the current-staff step is skipped, so
            // a configured leftAvatar is used, or else the default staff drawable.
            if (TextUtils.isEmpty(avatar) && AppConfig.getOptions().uiCustomization != null) {
                avatar = AppConfig.getOptions().uiCustomization.leftAvatar;
            }

            if (TextUtils.isEmpty(avatar)) {
                avatar = "unicorn://" + R.drawable.ysf_def_avatar_staff;
            }
        }
        return avatar;
    }

}
