/*
 * Reply handler for the user info lookup started by RealNameUserInfoActivity. On success it
 * replaces the screen's userInfo, redraws the views and caches the new object in SessionStore
 * under user_info. Errors go to the base handling unless their code is 100.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;

class UserInfoCallback extends ApiCallback<UserInfo> {
    final RealNameUserInfoActivity activity;

    UserInfoCallback(RealNameUserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onError(ApiError error) {
        // errors with code 100 are not reported
        if(error.getCode()!= 100) {
            super.onError(error);
        }
    }

    @Override
    public void onSuccess(final UserInfo userInfo) {
        super.onSuccess(userInfo);
        activity.userInfo = userInfo;
        activity.refreshViews();
        // Caching the new object means the next requestUserInfo call takes its owner id from this
        // fresh copy.
        SessionStore.getInstance().put("user_info", userInfo);
    }
}
