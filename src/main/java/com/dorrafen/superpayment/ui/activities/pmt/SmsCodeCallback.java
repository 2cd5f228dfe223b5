/*
 * Error handler for the SMS captcha fragment: the reported string becomes the reason shown on
 * FailedPayResultFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.callback.StringCallback;

class SmsCodeCallback implements StringCallback{
  final VerifySmsFragment fragment;

  SmsCodeCallback(VerifySmsFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onValue(String value) {
    fragment.showFragment(FailedPayResultFragment.newInstance(value));
  }
}
