/*
 * Handles the pay-password verification reply. No field is read: parseResponse runs the base
 * parsing and returns an empty VerifyPayPwdResult, so the listener learns only success or failure.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

final class VerifyPayPwdCallback extends ResponseHandler<VerifyPayPwdResult> {
    /**
     * Listener from VerifyPayPwdRequest; null makes both callbacks no-ops.
     */
    final ResponseListener callback;
    VerifyPayPwdCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public VerifyPayPwdResult parseResponse(ApiResponse jsonObject) {
        return parseVerifyPayPwdResult(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(VerifyPayPwdResult verifyCardResult) {
        if(null != callback){
            callback.onSuccess(verifyCardResult);
        }
    }
    /**
     * A new empty result is returned every time, regardless of response content.
     */
    public VerifyPayPwdResult parseVerifyPayPwdResult(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        return new VerifyPayPwdResult();
    }
}
