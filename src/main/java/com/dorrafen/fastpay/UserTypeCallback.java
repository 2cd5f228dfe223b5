/*
 * Settles PartnerConfigPresenter's user-info step for its caller, and passes success through
 * unchanged.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.model.UserInfo;

class UserTypeCallback implements ResultCallback<Void> {
    final PartnerConfigPresenter presenter;

    UserTypeCallback(PartnerConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final ApiError apiError) {
        // With no caller callback, the outcome of this step is dropped.
        if (presenter.callback != null) {
            final String userType = (String) SessionStore.getInstance().get("userType");
            final UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            // An error becomes success only when both conditions hold: userType is "OUTER" and a
            // "user_info" entry is stored. An OUTER user without stored user info, or a user of
            // any other type, gets the error.
            if ("OUTER".equals(userType) && userInfo != null) {
                presenter.callback.onSuccess(null);
            } else {
                presenter.callback.onError(apiError);
            }
        }
    }

    @Override
    public void onSuccess(final Void unused) {
        if (presenter.callback != null) {
            presenter.callback.onSuccess(unused);
        }
    }
}
