/*
 * Reacts to the buttons of the payment result dialog on behalf of the flow held by
 * FastPayResultHandler.
 */
package com.dorrafen.fastpay;

import com.dorrafen.dialog.PayResultDialog;
import com.dorrafen.dialog.PayResultListener;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;

class PayDialogListener implements PayResultListener {
    final FastPayResultHandler handler;
    final PayResultDialog dialog;
    final FastPaySDKPayResult result;

    PayDialogListener(FastPayResultHandler handler, PayResultDialog dialog, FastPaySDKPayResult result) {
        this.handler = handler;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onCancel() {
        // Cancel reports a TRADE_PAY_CANCELED error to the flow's caller and then dismisses the
        // dialog.
        ApiError apiError = ApiError.of(null, "TRADE_PAY_CANCELED", "用户取消支付", null);
        if (handler.presenter.callback != null) {
            handler.presenter.callback.onError(apiError);
        }
        dialog.dismiss();
    }

    @Override
    public void onRetry() {
        // Forwards the result captured when the dialog was created to notifyPayResult, which
        // stores it and signals success.
        handler.presenter.notifyPayResult(result);
    }
}
