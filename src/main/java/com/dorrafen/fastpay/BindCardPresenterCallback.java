/*
 * Adapts the nested UserInfoPresenter's result for BindCardConfirmPresenter. Whether the user-info
 * and card refresh succeeds or fails, it calls onSuccess(null) on the owner's result callback and
 * does not pass the error on.
 */
package com.dorrafen.fastpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;

class BindCardPresenterCallback implements ResultCallback<Void> {

    final BindCardConfirmPresenter owner;

    BindCardPresenterCallback(BindCardConfirmPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiError error) {
        if (owner.successCallback != null) {
            owner.successCallback.onSuccess(null);
        }
    }

    @Override
    public void onSuccess(Void object) {
        if (owner.successCallback != null) {
            owner.successCallback.onSuccess(null);
        }
    }
}
