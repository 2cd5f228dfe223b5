/*
 * Receives the outcome of the flow's trade lookup: an error hides loading and reaches the caller,
 * while success moves on to payment.
 */
package com.dorrafen.fastpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.loading2.ResultCallback;

class PayStepCallback implements ResultCallback<Void> {
    final FastPayFlow presenter;

    PayStepCallback(FastPayFlow presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final ApiError error) {
        if (presenter.listener != null) {
            presenter.listener.hideLoading();
        }
        if (presenter.callback != null) {
            presenter.callback.onError(error);
        }
    }

    @Override
    public void onSuccess(final Void unused) {
        // submitPayment uses the values saved by startPay.
        presenter.submitPayment();
    }
}
