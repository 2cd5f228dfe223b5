/*
 * Fetches the current user, then the cards bound to that user. fetchUserInfo picks the user id and
 * type from the session store. requestUserInfo shows the loader and calls UserInfoApi.
 * UserInfoCallback caches the user and calls queryBindCardList, and BindCardCallback caches the
 * cards and ends the flow. progressCallback and successCallback are package-visible because those
 * callbacks hide the loader and report the result through them.
 */
package com.dorrafen.fastpay;

import android.content.Context;
import android.text.TextUtils;

import com.dorrafen.http.ApiError;
import com.dorrafen.log.Logger;
import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.QueryBindCardRequest;
import com.dorrafen.mpay.UserInfoApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;

public class UserInfoPresenter extends BasePresenter {
    LoadingCallback progressCallback;

    ResultCallback<Void> successCallback;

    private Context context;

    public UserInfoPresenter(Context aContext, ResultCallback<Void> aCallback, LoadingCallback aListener) {
        this.context = aContext;
        this.successCallback = aCallback;
        this.progressCallback = aListener;
    }

    /**
     * Returns local time minus server time in whole seconds, reading serverTime as epoch seconds,
     * or -1 when it is null or empty. Example: local 1000 and server "940" give 60. A non-numeric
     * value makes Long.parseLong throw NumberFormatException.
     */
    final long getServerTimeDiff(String serverTime) {

        if (TextUtils.isEmpty(serverTime)) {
            return -1;
        } else {
            long localTime = System.currentTimeMillis() / 1000;
            return localTime - Long.parseLong(serverTime);
        }
    }

    /**
     * Does not show the loader, because it runs after requestUserInfo already has. A synchronous
     * failure reports a null ApiError.
     */
    final void queryBindCardList(String userId, String action) {

        try {
            QueryBindCardRequest.queryBindCards(action, userId, new BindCardCallback(this));

        } catch (Exception e) {
            Logger.debug("UserInfoPresenter", "queryBindCardList: " + e.getMessage(), e);
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                successCallback.onError(null);
            }
        }
    }

    final void queryDeductBindCards(String userId) {
        queryBindCardList(userId, "DEDUCT");
    }

    /**
     * The two-argument form always uses the DEDUCT action.
     */
    private void requestUserInfo(String userId, String userType) {
        requestUserInfo(userId, userType, "DEDUCT");
    }

    private void requestUserInfo(String userId, String userType, String action) {
        if (progressCallback != null) {
            progressCallback.showLoading();
        }

        try {
            UserInfoApi.queryUserInfo(userId, userType, new UserInfoCallback(this, action));
        } catch (Exception e) {
            Logger.debug("UserInfoPresenter", "requestUserInfo: " + e.getMessage(), e);
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                // This path sends ApiError.create(null) rather than a bare null.
                ApiError apiError = ApiError.create(null);
                successCallback.onError(apiError);
            }
        }
    }

    public void requestDeductUserInfo() {
        fetchUserInfo("DEDUCT");
    }

    public void fetchUserInfo(String action) {

        String partnerUserId = (String) SessionStore.getInstance().get("PARTNER_USER_ID");

        String userType = (String) SessionStore.getInstance().get("userType");

        // A cached user_info takes precedence: its user id is used with the type INNER instead of
        // the stored partner id and type.
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        if (userInfo != null) {
            partnerUserId = userInfo.getUserId();
            userType = "INNER";
        }

        // Without an id the method only logs and returns. It touches neither the loader nor any
        // result callback.
        if (partnerUserId == null || partnerUserId.length() == 0) {
            Logger.debug("UserInfoPresenter", "user id 不能为空");
            return;
        }

        // Both branches end in the three-argument requestUserInfo with the same action. action
        // must be non-null.
        if (action.equals("DEDUCT")) {
            requestUserInfo(partnerUserId, userType);
        } else {
            requestUserInfo(partnerUserId, userType, action);
        }
    }
}
