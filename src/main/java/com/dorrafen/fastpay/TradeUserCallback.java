/*
 * Settles TradeInfoPresenter2's user-info step for its caller, and passes success through
 * unchanged.
 */
package com.dorrafen.fastpay;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.superpayment.model.UserInfo;

class TradeUserCallback implements ResultCallback<Void> {
    final TradeInfoPresenter2 presenter;

    TradeUserCallback(TradeInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final ApiError apiError) {
        if (presenter.callback != null) {
            final String userType = (String) SessionStore.getInstance().get("userType");
            final UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            // An error is turned into success when the stored userType is "OUTER" or a "user_info"
            // entry exists. Only a non-OUTER user with no stored user info gets the error; a
            // non-OUTER type with user info stored still yields success.
            if (!"OUTER".equals(userType) && userInfo == null) {
                presenter.callback.onError(apiError);
            } else {
                presenter.callback.onSuccess(null);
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
