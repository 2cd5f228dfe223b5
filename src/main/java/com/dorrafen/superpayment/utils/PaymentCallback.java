/*
 * Turns the outcome of a deduct-payment API call into calls on a PaymentListener. Failures and
 * successes are sorted by status checks in PaymentUtil. When a listener is present, success-side
 * outcomes also store the result in SessionStore under "PAYMENT" before the listener is told.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.Logger;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * <p>
 * 提交支付回调接口实现
 * </p>
 */
final class PaymentCallback extends ApiCallback<PaymentResult> {
	
	/**
	 * May be null; onFailure and onSuccess check for null before use.
	 */
	final PaymentListener callback;
	
	PaymentCallback(Context context , PaymentListener callback){
		super(context);
		this.callback = callback;
	}
	
	@Override
	public final void onFailure(ApiError result) {
		dismissLoading();
		if(PaymentUtil.isVerifyCodeError(result)){
		  // Verify-code errors are left to the base class handling.
		  super.onFailure(result);
		}else{
           int status = result.getCode();
           // Code 100 reports the message through onError. Any other code is reported as pending.
           if(status != 100){
               if (callback != null) {
                   callback.onPending();
               }
           }else{
		String resultCode = result.getMessage();    			
			if (callback != null) {
				callback.onError(resultCode);
			}
           }			
		}
	}
	
	@Override
	public final void onSuccess(PaymentResult result) {
		super.onSuccess(result);
		Logger.debug("PaymentUtil","onSuccess: " + result);
		// The checks run in this order, so the first match wins. A result that matches none of
		// them reaches no listener.
		if (PaymentUtil.isPaymentProcessing(result)){
			if (callback != null) {
				SessionStore.getInstance().put("PAYMENT", result);
				callback.onPending();
			}
        }else if (PaymentUtil.isPaymentSuccess(result)){
        	if (callback != null) {
        		SessionStore.getInstance().put("PAYMENT", result);
				callback.onSuccess();
			}
        }else if(PaymentUtil.isPaymentSuccessProcess(result)){
        	if (callback != null) {
        		SessionStore.getInstance().put("PAYMENT", result);
				callback.onCancel();
			}
        }
	}

}
