package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.superpayment.model.ForgetPayPwdResendMsgResult;

/**
 * Handles the SMS resend response by giving the listener an empty ForgetPayPwdResendMsgResult on
 * success, or passing the ApiError to onFailure. A null listener ignores both.
 */
final class ResendPayPwdSmsCallback extends ResponseHandler {
    final ResponseListener<ForgetPayPwdResendMsgResult> callback;

    ResendPayPwdSmsCallback(ResponseListener<ForgetPayPwdResendMsgResult> callback) {
        this.callback = callback;
    }

    @Override
    public final Object parse(ApiResponse result) {
         return parseResult(result);
    }
    
    @Override
    public final void handleError(ApiError error) {
        if (callback != null) {
             callback.onFailure(error);
        }
    }
    
    public final void onSuccess(ForgetPayPwdResendMsgResult result) {
        if(callback != null){
            callback.onSuccess(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        onSuccess((ForgetPayPwdResendMsgResult) object);
    }


    public final ForgetPayPwdResendMsgResult parseResult(ApiResponse reader) {
        super.parse(reader);
    // No fields are read here; an empty result marks a successful resend.
    return new ForgetPayPwdResendMsgResult();
        }
}
