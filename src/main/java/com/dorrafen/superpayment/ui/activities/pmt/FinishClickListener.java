/*
 * Handles the finish button of the combined-payment failure page: it reports the trade as failed
 * with the stored reason, then closes the host activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.utils.TradeStatusUtil;

class FinishClickListener implements View.OnClickListener {

  final PaymentResultFailFragment fragment;

  FinishClickListener(PaymentResultFailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    TradeStatusUtil.tradePayFail(fragment.getActivity(), PaymentResultFailFragment.failReason);
    fragment.getActivity().finish();
  }
}
