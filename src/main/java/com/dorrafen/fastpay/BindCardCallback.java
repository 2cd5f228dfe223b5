/*
 * Handles the bind-card query result for a UserInfoPresenter. On failure it hides the owner's
 * loader and forwards the error. On success it hides the loader, stores the QueryBindCard in the
 * session store under "bindCard", and reports success with no payload.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.QueryBindCard;

class BindCardCallback extends ApiCallback<QueryBindCard> {

    final UserInfoPresenter owner;

    BindCardCallback(UserInfoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiError error) {

        super.onError(error);

        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        if (owner.successCallback != null) {
            owner.successCallback.onError(error);
        }

    }

    @Override
    public void onSuccess(QueryBindCard bindCard) {
        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
        super.onSuccess(bindCard);
        // The card result is passed on only through the session store, because the success call
        // below carries null.
        SessionStore.getInstance().put("bindCard", bindCard);
        if (owner.successCallback != null) {
            owner.successCallback.onSuccess(null);
        }
    }
}
