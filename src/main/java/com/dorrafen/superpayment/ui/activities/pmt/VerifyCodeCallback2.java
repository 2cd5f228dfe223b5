package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.LoadingDialog2;
import com.dorrafen.superpayment.utils.ToastUtils;
import com.dorrafen.aa.ProgressListener;

/**
 * Outcome of the code verification. On success the payment goes ahead with the fingerprint token. On error the dialog is
 * cleared and the pay dialog reopened.
 */
class VerifyCodeCallback2 implements ProgressListener {
    final PaymentFragment fragment;
    final String orderNo;
    final LoadingDialog2 dialog;

    VerifyCodeCallback2(PaymentFragment fragment, String orderNo, LoadingDialog2 dialog) {
        this.fragment = fragment;
        this.orderNo = orderNo;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The payment starts before the dialog is dismissed.
        fragment.payWithToken(orderNo);
        dialog.dismiss();
    }

    @Override
    public void onError(CharSequence charSequence) {
        ToastUtils.showShortToast(fragment.getContext(), charSequence);

        dialog.dismiss();
        dialog.resetState();

        fragment.showPayDialog();
    }

    @Override
    public void onFailure() {
        // Cancel keeps the dialog open and resets input for another try.
        dialog.resetState();
        dialog.startLoading();
    }
}
