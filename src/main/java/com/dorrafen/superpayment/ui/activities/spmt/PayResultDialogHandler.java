/*
 * Reacts to the buttons of the result dialog shown by FastPayResultCallback, reaching the activity
 * through that callback's activity field.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import com.dorrafen.dialog.PayResultDialog;
import com.dorrafen.dialog.PayResultListener;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

class PayResultDialogHandler implements PayResultListener {
    final FastPayResultCallback handler;
    final PayResultDialog dialog;

    PayResultDialogHandler(FastPayResultCallback handler, PayResultDialog dialog){
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // Cancel reports the payment canceled and closes only the dialog; the activity stays open.
        TradeStatusUtil.tradePayCanceled(handler.activity);
        dialog.dismiss();
    }

    @Override
    public void onRetry() {
        // Retry restarts the selected plugin from the stored result without dismissing the dialog;
        // other pay types do nothing.
        switch (handler.activity.selectedPayType) {
            case "银联支付":
                if (handler.activity.startUnionPayment()) return;
                break;
            case "微信支付":
                handler.activity.startWechatPayment();
                break;
        }
    }
}
