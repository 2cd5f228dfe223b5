/*
 * Parses the reply to the confirm-signing (bind card and set password) request into a ConfirmSign
 * and relays it, or an ApiError, to the caller's listener. parseResponse runs the base parsing and
 * then copies four string fields; onSuccess and onError simply forward.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ConfirmSign;

final class BindCardAndSetPwdCallback extends ResponseHandler<ConfirmSign> {
    /**
     * Listener from BindCardAndSetPwdRequest; null is accepted and suppresses every delivery.
     */
    final ResponseListener callback;
    BindCardAndSetPwdCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public ConfirmSign parseResponse(ApiResponse jsonObject) {
        return parseConfirmSign(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(ConfirmSign applyWithdraw) {
        if(null != callback){
            callback.onSuccess(applyWithdraw);
        }
    }
    /**
     * The base parseResponse result is discarded. payPassword and verifyCode are read back from
     * the reply in the same way as the other fields.
     */
    public ConfirmSign parseConfirmSign(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        ConfirmSign  confirmSign = new ConfirmSign();
        // Each field is copied as the server's string; any field missing from the response is left
        // to whatever ApiResponse returns for it.
        confirmSign.setPactNo(jsonObject.getString("pactNo"));
        confirmSign.setPayPassword(jsonObject.getString("payPassword"));
        confirmSign.setUserId(jsonObject.getString("userId"));
        confirmSign.setVerifyCode(jsonObject.getString("verifyCode"));
        return confirmSign;
    }
}
