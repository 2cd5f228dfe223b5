/*
 * Passes the user-info step's hide-loading signal on to TradeInfoPresenter2's listener.
 */
package com.dorrafen.fastpay;

import com.dorrafen.loading2.LoadingCallback;

class TradeUserListener implements LoadingCallback {
    final TradeInfoPresenter2 presenter;

    TradeUserListener(TradeInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty because loading is already showing from getTradeInfo or fetchTradeInfo.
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
