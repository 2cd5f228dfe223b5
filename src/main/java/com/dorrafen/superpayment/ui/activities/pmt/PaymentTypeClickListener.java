/*
 * Forwards a click on its view to submitPayment of the owning PaymentActivity2, with no checks of
 * its own.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PaymentTypeClickListener implements View.OnClickListener {

  final PaymentActivity2 owner;

  PaymentTypeClickListener(PaymentActivity2 paymentActivity2) {
    this.owner = paymentActivity2;
  }

  @Override
  public void onClick(View v) {
    owner.submitPayment();
  }

}
