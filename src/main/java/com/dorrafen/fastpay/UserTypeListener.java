/*
 * Passes the user-info step's hide-loading signal on to PartnerConfigPresenter's listener.
 */
package com.dorrafen.fastpay;

import com.dorrafen.loading2.LoadingCallback;

class UserTypeListener implements LoadingCallback {
    final PartnerConfigPresenter presenter;

    UserTypeListener(PartnerConfigPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty because start already showed loading before the config request.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (presenter.listener != null) {
            presenter.listener.hideLoading();
        }
    }
}
