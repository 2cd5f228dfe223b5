/*
 * Forwards the trade lookup's show-loading signal to the flow's own listener.
 */
package com.dorrafen.fastpay;

import com.dorrafen.loading2.LoadingCallback;

class PayProgressListener implements LoadingCallback {
    final FastPayFlow presenter;

    PayProgressListener(FastPayFlow presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (presenter.listener != null) {
            presenter.listener.showLoading();
        }
    }

    /**
     * Left empty so loading stays up through payment; FastPayResultHandler hides it once the
     * payment answers.
     */
    @Override
    public void hideLoading() {
    }
}
