/*
 * Handles the partner-config response for PartnerConfigPresenter. Failure hides loading and passes
 * the error to the presenter's callback, while success stores the config and moves on to the
 * user-info request.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

class PartnerConfigCallback2 extends ApiCallback<QueryPartnerConfig> {
    final PartnerConfigPresenter presenter;

    PartnerConfigCallback2(PartnerConfigPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(final ApiError apiError) {
        if (presenter.listener != null) {
            presenter.listener.hideLoading();
        }
        if (presenter.callback != null) {
            presenter.callback.onError(apiError);
        }
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(final QueryPartnerConfig queryPartnerConfig) {
        super.onSuccess(queryPartnerConfig);
        // No loading is hidden on success; that is left to the user-info step, whose
        // UserTypeListener forwards hideLoading to the presenter's listener.
        SessionStore.getInstance().put("partnerConfig", queryPartnerConfig);
        presenter.userInfoPresenter.requestDeductUserInfo();
    }
}
