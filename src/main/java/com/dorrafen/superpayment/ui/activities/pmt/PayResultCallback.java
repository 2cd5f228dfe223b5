/*
 * Routes a payment outcome either to a result page or to a PayResultDialog. The choice depends on
 * the showResultPage flag, which the caller read from the session when it sent the request. For
 * result pages, the number of single trades in the merged trade result picks between single-trade
 * and combined pages. Dialogs get a status string of "SUCCESS", "FAIL" or "PROCESS".
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.utils.PaymentListener;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.b.SessionStore;

class PayResultCallback implements PaymentListener {
	final VerifyBigMoneySmsFragment fragment;
	final boolean showResultPage;
	final MultipleTradeMergeQueryResult tradeResult;

	PayResultCallback(VerifyBigMoneySmsFragment fragment, boolean showResultPage, MultipleTradeMergeQueryResult tradeResult) {
		this.fragment = fragment;
		this.showResultPage = showResultPage;
		this.tradeResult = tradeResult;
	}
	
	@Override
	public void onSuccess() {
		if(showResultPage){
			// For example, one trade shows the single success page and three trades show the
			// combined page. With zero trades neither branch matches and nothing is shown.
			if(tradeResult.getSingleTradeInfos().size()==1){
				fragment.showFragment(ResultSuccessFragment.newInstance());
			}else if(tradeResult.getSingleTradeInfos().size() >1){
				fragment.showFragment(CombinedPayResultFragment.newInstance());
			}
		}else{
			new PayResultDialog(fragment.getActivity(), "SUCCESS", "").show();
		}
	}

	@Override
	public void onError(String errorMsg) {
		// Unlike success, every trade count other than one, including zero, falls through to the
		// combined failure page.
		if(showResultPage){
			if(tradeResult.getSingleTradeInfos().size()==1){
				fragment.showFragment(FailedPayResultFragment.newInstance(errorMsg));
			}else{
				fragment.showFragment(PaymentResultFailFragment.newInstance(errorMsg));
			}
		}else{
			new PayResultDialog(fragment.getActivity(), "FAIL", errorMsg).show();
		}
	}

	@Override
	public void onPending() {
		if(showResultPage){
			if(tradeResult.getSingleTradeInfos().size()==1){
				fragment.showFragment(ProcessingPayResultFragment.newInstance());
			}else {
				fragment.showFragment(CombinedPayResultFragment.newInstance());
			}
		}else{
			new PayResultDialog(fragment.getActivity(), "PROCESS", "").show();
		}
	}

	@Override
	public void onCancel() {
		// With result pages on, cancel always shows the combined page, whatever the trade count.
		if(showResultPage){
			fragment.showFragment(CombinedPayResultFragment.newInstance());
		}else{
			// Without result pages, the last stored payment state decides. A processing or success
			// state shows the matching dialog, and any other state shows nothing.
			PaymentResult result=(PaymentResult) SessionStore.getInstance().get("PAYMENT");
			if(PaymentUtil.isPaymentProcessing(result)){
				new PayResultDialog(fragment.getActivity(), "PROCESS", "").show();
			}else if(PaymentUtil.isPaymentSuccess(result)){
				new PayResultDialog(fragment.getActivity(), "SUCCESS", "").show();
			}
		}
	}
}
