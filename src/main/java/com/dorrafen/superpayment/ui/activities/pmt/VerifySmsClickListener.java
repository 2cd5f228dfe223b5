/*
 * Forwards the pay-now click on the SMS page to submitVerifyCode, which checks the code and sends
 * it.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifySmsClickListener implements View.OnClickListener {
  final VerifySmsFragment fragment;

  VerifySmsClickListener(VerifySmsFragment verifySmsFragment) {
    this.fragment =verifySmsFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.submitVerifyCode();
  }
}
