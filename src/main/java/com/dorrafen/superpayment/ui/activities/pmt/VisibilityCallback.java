/*
 * Reacts to card validity changes for PaymentActivity2: user info is refilled on every change, and
 * a valid card reveals the user info section.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.bindcard.CardValidListener;

class VisibilityCallback implements CardValidListener {
  final PaymentActivity2 owner;

  VisibilityCallback(PaymentActivity2 paymentActivity2) {
    owner = paymentActivity2;
  }

  @Override
  public void onValidChanged(boolean valid) {
    owner.fillUserInfo();
    if (valid && owner.userInfoLayout.getVisibility() != View.VISIBLE) {
      owner.userInfoLayout.setVisibility(View.VISIBLE);
    }
  }
}
