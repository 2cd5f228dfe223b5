/*
 * Handles the user-info response for UserInfoPresenter, the step between fetchUserInfo and the
 * bind-card query. On success it caches the UserInfo and the difference between local and server
 * time, then queries bound cards with this callback's action. On failure it hides the loader and
 * forwards the error.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.UserInfo;

class UserInfoCallback extends ApiCallback<UserInfo> {

    final UserInfoPresenter owner;
    final String actionType;

    UserInfoCallback(UserInfoPresenter owner, String actionType) {
        this.owner = owner;
        this.actionType = actionType;
    }

    @Override
    public void onError(ApiError error) {

        // Errors with status 100 skip the base callback's handling but are still forwarded below.
        if (error.getStatus() != 100) {
            super.onError(error);
        }
        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        if (owner.successCallback != null) {
            owner.successCallback.onError(error);
        }

    }

    @Override
    public void onSuccess(UserInfo userInfo) {

        super.onSuccess(userInfo);
        SessionStore.getInstance().put("user_info", userInfo);
        // The difference is -1 when the server time is missing. It is stored as "DIFF_TIME" even
        // then.
        long diffTime = owner.getServerTimeDiff(userInfo.getServerTime());
        SessionStore.getInstance().put("DIFF_TIME", diffTime);

        String userId = userInfo.getUserId();

        // Both branches end in queryBindCardList, DEDUCT through its shortcut. actionType must be
        // non-null.
        if (actionType.equals("DEDUCT")) {
            owner.queryDeductBindCards(userId);
        } else {
            owner.queryBindCardList(userId, actionType);
        }

    }
}
