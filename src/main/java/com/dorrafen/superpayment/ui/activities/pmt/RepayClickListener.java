/*
 * Forwards the repay button click to navigateToRepay, which picks the payment page to return to.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class RepayClickListener implements View.OnClickListener {

  final PaymentResultFailFragment fragment;

  RepayClickListener(PaymentResultFailFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onClick(View v) {
    fragment.navigateToRepay();
  }
}
