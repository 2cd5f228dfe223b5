/*
 * Handles the reply to the SMS-confirmed payment sent from VerifySmsFragment.submitVerifyCode and
 * moves the user to a result screen. Each outcome appears either as a full result fragment or,
 * when showResultPage is false, as a PayResultDialog with a SUCCESS, PROCESS or FAIL status. The
 * choice between a single-trade and a combined page depends on whether the fragment's tradeInfos
 * holds exactly one trade. On success, the trade number, amount and status are saved in
 * SessionStore under "PAYMENT" before any screen is chosen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;
import com.dorrafen.superpayment.utils.PaymentUtil;

class ConfirmPayCallback extends ApiCallback<ReceivingConfirmPayResult> {

  /**
   * Host that swaps in the result fragment; its tradeInfos decides between the single-trade and
   * combined result pages.
   */
  final VerifySmsFragment fragment;
  final boolean showResultPage;

  ConfirmPayCallback(VerifySmsFragment fragment, Context context, boolean showResultPage) {
    super(context);
    this.fragment = fragment;
    this.showResultPage = showResultPage;
  }

  @Override
  public void onError(ApiError error) {
    // Verify-code errors get only the base handling and no result screen, so the user stays on the
    // SMS page. Error code 100 shows a failure with the server message. Any other code shows the
    // payment as still processing.
    if (PaymentUtil.isVerifyCodeError(error)) {
      super.onError(error);
    } else if (error.getCode()!=100){

      if (showResultPage){
        if (fragment.tradeInfos.getSingleTradeInfos().size() == 1)
          fragment.showFragment(ProcessingPayResultFragment.newInstance());

        else
          fragment.showFragment(CombinedPayResultFragment.newInstance());
      }else {
        PayResultDialog dialog = new PayResultDialog(fragment.getActivity(),"PROCESS","");
        dialog.show();
      }


    } else {

      dismissLoading();

      if (showResultPage){
        if (fragment.tradeInfos.getSingleTradeInfos().size() == 1)
          fragment.showFragment(FailedPayResultFragment.newInstance(error.getMessage()));

        else
          fragment.showFragment(PaymentResultFailFragment.newInstance(error.getMessage()));
      }else {
        PayResultDialog dialog = new PayResultDialog(fragment.getActivity(),"FAIL",error.getMessage());
        dialog.show();
      }
    }
  }

  @Override
  public void onSuccess(ReceivingConfirmPayResult receivingConfirmPayResult) {
    super.onSuccess(receivingConfirmPayResult);

    PaymentResult paymentResult = new PaymentResult();
    paymentResult.setTradeNo(receivingConfirmPayResult.getTradeNo());
    paymentResult.setTradeAmount(receivingConfirmPayResult.getTradeAmount());
    paymentResult.setTradeStatus(receivingConfirmPayResult.getTradeStatus());
    SessionStore.getInstance().put("PAYMENT", paymentResult);//保存支付结果

    // A confirmed result with one trade opens the single success page, and one with more than one
    // opens the combined page; with zero trades no page is shown.
    if (PaymentUtil.isReceivingConfirmed(receivingConfirmPayResult)){

      if (showResultPage){
        if (fragment.tradeInfos.getSingleTradeInfos().size() == 1) {
          fragment.showFragment(ResultSuccessFragment.newInstance());
        }
        else if (fragment.tradeInfos.getSingleTradeInfos().size() > 1) {
          fragment.showFragment(CombinedPayResultFragment.newInstance());
        }
      }else {
        PayResultDialog dialog = new PayResultDialog(fragment.getActivity(),"SUCCESS","");
        dialog.show();
      }

    }
    if (PaymentUtil.isReceivingProcessing(receivingConfirmPayResult)){
      if (showResultPage){
        if (fragment.tradeInfos.getSingleTradeInfos().size() == 1)
          fragment.showFragment(ProcessingPayResultFragment.newInstance());

        else
          fragment.showFragment(CombinedPayResultFragment.newInstance());
      }else {
        PayResultDialog dialog = new PayResultDialog(fragment.getActivity(),"PROCESS","");
        dialog.show();
      }
    }

  }
}
