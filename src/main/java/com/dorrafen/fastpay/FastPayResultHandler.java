/*
 * Turns the payment response into either a result dialog or a direct report to the flow's caller.
 * On failure it hides loading and forwards the error. On success it totals the per-trade entries
 * into paid and pending amounts, and it shows PayResultDialog only when at least one entry is not
 * pending.
 */
package com.dorrafen.fastpay;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.dorrafen.dialog.PayResultDialog;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.WXTradeInfoItem;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

class FastPayResultHandler extends ApiCallback<FastPaySDKPayResult> {
    final FastPayFlow presenter;

    FastPayResultHandler(FastPayFlow presenter) {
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
    }

    @Override
    public void onSuccess(final FastPaySDKPayResult fastPaySDKPayResult) {
        double amount = 0.0D;
        if (presenter.listener != null) {
            presenter.listener.hideLoading();
        }

        List<WXTradeInfoItem> list = new ArrayList();
        list.addAll(fastPaySDKPayResult.getCreateResult());

        double waitAmount = 0.0D;
        int successCount = 0;
        for (int i = 0; i < list.size(); ++i) {
            WXTradeInfoItem payResultItem = list.get(i);
            // Entries in PROCESSING or WAIT_PAY add to waitAmount, and any other status counts as
            // a success and adds to amount. For example, SUCCESS "10.00", WAIT_PAY "5.00" and one
            // more non-pending entry with an empty amount give successCount 2, with amount built
            // from 10.00 and waitAmount from 5.00. Empty amounts are counted but not summed.
            if (payResultItem.getPayResult().equals("PROCESSING")
                    || payResultItem.getPayResult().equals("WAIT_PAY")) {
                if (!TextUtils.isEmpty(payResultItem.getTradeAmount())) {
                    waitAmount = PaymentUtil.addAmounts(waitAmount, Double.parseDouble(payResultItem.getTradeAmount()));
                }
            } else {
                ++successCount;
                if (!TextUtils.isEmpty(payResultItem.getTradeAmount())) {
                    amount = PaymentUtil.addAmounts(amount, Double.parseDouble(payResultItem.getTradeAmount()));
                }
            }
        }

        // With no non-pending entry the dialog is skipped and the raw result goes straight to
        // notifyPayResult.
        if (successCount > 0) {
            PayResultDialog resultDialog = new PayResultDialog(presenter.activity, fastPaySDKPayResult, successCount, amount, waitAmount);
            // Color 0 is fully transparent, so only the dialog's own layout shows, and touches
            // outside it do not close it.
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            resultDialog.show();
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.setPayResultListener(new PayDialogListener(this, resultDialog, fastPaySDKPayResult));
        } else {
            presenter.notifyPayResult(fastPaySDKPayResult);
        }
    }
}
