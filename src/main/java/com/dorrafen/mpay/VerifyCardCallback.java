/*
 * Parses the bank-card verification reply into a VerifyCardResult carrying only a token and
 * forwards it, or an ApiError, to the caller's listener. onSuccess and onError do nothing when no
 * listener was given.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.VerifyCardResult;

final class VerifyCardCallback extends ResponseHandler<VerifyCardResult> {
    /**
     * Listener from VerifyCardRequest; null is allowed.
     */
    final ResponseListener callback;
    VerifyCardCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public VerifyCardResult parseResponse(ApiResponse jsonObject) {
        return parseVerifyCardResult(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(VerifyCardResult verifyCardResult) {
        if(null != callback){
            callback.onSuccess(verifyCardResult);
        }
    }
    /**
     * The token is the only field read; everything else in the reply is ignored after the base
     * parsing.
     */
    public VerifyCardResult parseVerifyCardResult(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        VerifyCardResult  verifyCardResult = new VerifyCardResult();
        verifyCardResult.setToken(jsonObject.getString("token"));
        return verifyCardResult;
    }
}
