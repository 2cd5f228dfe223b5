/*
 * Handles the confirm-sign response for BindCardConfirmPresenter and decides whether to go on and
 * refresh the user. A success, or an error with status 100 and code PASSWORD_SET_FAIL, continues
 * with the nested presenter's user-info fetch. That fetch uses the DEDUCT path when no next action
 * was given. Any other error hides the loader and is forwarded.
 */
package com.dorrafen.fastpay;

import android.content.Context;
import android.text.TextUtils;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.ConfirmSign;
import com.dorrafen.superpayment.utils.LoadingUtils;

class ConfirmSignCallback extends ApiCallback<ConfirmSign> {

    final BindCardConfirmPresenter owner;
    final String nextAction;

    ConfirmSignCallback(BindCardConfirmPresenter owner, Context context, String nextAction) {
        super(context);
        this.owner = owner;
        this.nextAction = nextAction;
    }

    @Override
    public void onError(ApiError error) {

        // The message dialog appears whenever a context exists, including the PASSWORD_SET_FAIL
        // case that still continues below.
        if (owner.context != null) {
            LoadingUtils.dismissProgress(owner.context);
            owner.showMessage(error.getMessage());
        }
        if (error != null && error.getStatus() == 100 && "PASSWORD_SET_FAIL".equals(error.getCode())) {
            if (TextUtils.isEmpty(nextAction)) {
                owner.userInfoPresenter.requestDeductUserInfo();
            } else {
                owner.userInfoPresenter.fetchUserInfo(nextAction);
            }
            // Returning here leaves the loader open for the user-info fetch to close.
            return;
        }
        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        if (owner.successCallback != null) {
            owner.successCallback.onError(error);
        }

    }

    @Override
    public void onSuccess(ConfirmSign confirmSign) {
        if (TextUtils.isEmpty(nextAction)) {
            owner.userInfoPresenter.requestDeductUserInfo();
        } else {
            owner.userInfoPresenter.fetchUserInfo(nextAction);
        }

    }
}
