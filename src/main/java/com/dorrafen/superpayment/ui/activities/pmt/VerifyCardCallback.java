/*
 * Handles the card verification reply for PaymentActivity2: on success it confirms the SMS was
 * sent and opens VerifySmsFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.utils.ToastUtils;

class VerifyCardCallback extends ApiCallback<VerifyCardResult> {
  final PaymentActivity2 parent;
  /**
   * Kept from the request side because VerifySmsFragment shows this number masked; the token comes
   * from the reply.
   */
  final String mobileNo;

  VerifyCardCallback(PaymentActivity2 parent, Context context, String mobileNo) {
    super(context);
    this.parent = parent;
    this.mobileNo = mobileNo;
  }

  @Override
  public void onError(ApiError error) {
    super.onError(error);
  }

  @Override
  public void onSuccess(VerifyCardResult verifyCardResult) {
    super.onSuccess(verifyCardResult);
    ToastUtils.showShortToast(parent.getActivity(), parent.getString2(R.string.sp_toast_sendverifycodesuccess));
    parent.showFragment(VerifySmsFragment.newInstance(verifyCardResult.getToken(), mobileNo));
  }

}
