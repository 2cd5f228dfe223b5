package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PaymentListener;
import com.dorrafen.superpayment.utils.PaymentUtil;

/**
 * Maps payment outcomes to the screen shown: result fragments when inPage is true, otherwise a
 * PayResultDialog with a status string.
 */
class PaymentStatusCallback implements PaymentListener {
    final PaymentFragment activity;
    final boolean inPage;

    PaymentStatusCallback(PaymentFragment activity, boolean inPage) {
        this.activity = activity;
        this.inPage = inPage;
    }

    @Override
    public void onSuccess() {
        if (inPage) {
            // A trade count of zero matches neither branch, so nothing is shown.
            if (this.activity.tradeInfos.getSingleTradeInfos().size() == 1) {
                activity.showFragment(ResultSuccessFragment.newInstance());
            } else if (this.activity.tradeInfos.getSingleTradeInfos().size() > 1) {
                activity.showFragment(CombinedPayResultFragment.newInstance());
            }
        } else {
            new PayResultDialog(activity.getActivity(), "SUCCESS", "").show();
        }
    }

    @Override
    public void onError(String resultMsg) {
        if (inPage) {
            // Any count other than one, zero included, gets the multi-trade failure fragment.
            if (this.activity.tradeInfos.getSingleTradeInfos().size() == 1) {
                activity.showFragment(FailedPayResultFragment.newInstance(resultMsg));
            } else {
                activity.showFragment(PaymentResultFailFragment.newInstance(resultMsg));
            }
        } else {
            new PayResultDialog(activity.getActivity(), "FAIL", resultMsg).show();
        }
    }

    @Override
    public void onPending() {
        if (inPage) {
            // Any count other than one, zero included, gets the combined result fragment.
            if (this.activity.tradeInfos.getSingleTradeInfos().size() == 1) {
                activity.showFragment(ProcessingPayResultFragment.newInstance());
            } else {
                activity.showFragment(CombinedPayResultFragment.newInstance());
            }
        } else {
            new PayResultDialog(activity.getActivity(), "PROCESS", "").show();
        }
    }

    @Override
    public void onCancel() {
        if (inPage) {
            activity.showFragment(CombinedPayResultFragment.newInstance());
        } else {
            // The outcome is read from the "PAYMENT" session entry. If it is neither processing
            // nor success, no dialog is shown.
            PaymentResult paymentResult = (PaymentResult) SessionStore.getInstance().get("PAYMENT");
            if (PaymentUtil.isPaymentProcessing(paymentResult)) {
                //处理中
                new PayResultDialog(activity.getActivity(), "PROCESS", "").show();
            } else if (PaymentUtil.isPaymentSuccess(paymentResult)) {
                //支付成功
                new PayResultDialog(activity.getActivity(), "SUCCESS", "").show();
            }
        }
    }

}
