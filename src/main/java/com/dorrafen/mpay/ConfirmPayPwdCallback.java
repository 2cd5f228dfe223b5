/*
 * Handles the reply to the set, change or recover pay-password request. No field is read:
 * parseResponse runs the base parsing and returns an empty ConfirmPayPwdResult, so the listener
 * learns only success or failure.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;

final class ConfirmPayPwdCallback extends ResponseHandler<ConfirmPayPwdResult> {
    final ResponseListener callback;
    ConfirmPayPwdCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public ConfirmPayPwdResult parseResponse(ApiResponse jsonObject) {
        return parseConfirmPayPwdResult(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(ConfirmPayPwdResult confirmPayPwdResult) {
        if(null != callback){
            callback.onSuccess(confirmPayPwdResult);
        }
    }

    /**
     * The returned object is always freshly built and empty, whatever the response holds.
     */
    public ConfirmPayPwdResult parseConfirmPayPwdResult(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        return new ConfirmPayPwdResult();
    }
}
