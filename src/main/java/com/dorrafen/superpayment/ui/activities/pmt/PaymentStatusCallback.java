/*
 * Turns the result of a payment into what the user sees next. With inPage true it opens a result
 * fragment through the owning PaymentFragment, picked by how many trades fragment.tradeInfos
 * holds; otherwise it shows a PayResultDialog with a status string and message.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PaymentListener;
import com.dorrafen.superpayment.utils.PaymentUtil;

class PaymentStatusCallback implements PaymentListener {
    final PaymentFragment fragment;
    /**
     * Chooses between result fragments inside the page and a PayResultDialog.
     */
    final boolean inPage;

    PaymentStatusCallback(PaymentFragment fragment, boolean inPage) {
        this.fragment = fragment;
        this.inPage = inPage;
    }

    @Override
    public void onSuccess() {
        // One trade opens ResultSuccessFragment and more than one CombinedPayResultFragment; an
        // empty trade list shows nothing.
        if (inPage) {
            if (this.fragment.tradeInfos.getSingleTradeInfos().size() == 1) {
                fragment.showFragment(ResultSuccessFragment.newInstance());
            } else if (this.fragment.tradeInfos.getSingleTradeInfos().size() > 1) {
                fragment.showFragment(CombinedPayResultFragment.newInstance());
            }
        } else {
            new PayResultDialog(fragment.getActivity(), "SUCCESS", "").show();
        }
    }

    @Override
    public void onError(String resultMsg) {
        if (inPage) {
            // One trade opens FailedPayResultFragment; any other count, zero included, opens
            // PaymentResultFailFragment.
            if (this.fragment.tradeInfos.getSingleTradeInfos().size() == 1) {
                fragment.showFragment(FailedPayResultFragment.newInstance(resultMsg));
            } else {
                fragment.showFragment(PaymentResultFailFragment.newInstance(resultMsg));
            }
        } else {
            new PayResultDialog(fragment.getActivity(), "FAIL", resultMsg).show();
        }
    }

    @Override
    public void onPending() {
        if (inPage) {
            // One trade opens ProcessingPayResultFragment; any other count opens
            // CombinedPayResultFragment.
            if (this.fragment.tradeInfos.getSingleTradeInfos().size() == 1) {
                fragment.showFragment(ProcessingPayResultFragment.newInstance());
            } else {
                fragment.showFragment(CombinedPayResultFragment.newInstance());
            }
        } else {
            new PayResultDialog(fragment.getActivity(), "PROCESS", "").show();
        }
    }

    @Override
    public void onCancel() {
        if (inPage) {
            fragment.showFragment(CombinedPayResultFragment.newInstance());
        } else {
            // Out of the page, the state comes from the payment result in SessionStore, checked
            // for processing first; a result that is neither processing nor successful shows no
            // dialog.
            PaymentResult paymentResult = (PaymentResult) SessionStore.getInstance().get("PAYMENT");
            if (PaymentUtil.isPaymentProcessing(paymentResult)) {
                //处理中
                new PayResultDialog(fragment.getActivity(), "PROCESS", "").show();
            } else if (PaymentUtil.isPaymentSuccess(paymentResult)) {
                //支付成功
                new PayResultDialog(fragment.getActivity(), "SUCCESS", "").show();
            }
        }
    }

}
