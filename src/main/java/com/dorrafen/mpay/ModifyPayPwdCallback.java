package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.superpayment.model.ModifyPayPwdResult;

/**
 * Handles the password change response. Success carries no fields, so the listener gets a new
 * empty ModifyPayPwdResult, while errors go to onFailure; a null listener ignores both.
 */
final class ModifyPayPwdCallback extends ResponseHandler {
    final ResponseListener<ModifyPayPwdResult> callback;

    ModifyPayPwdCallback(ResponseListener<ModifyPayPwdResult> callback) {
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
    
    public final void onSuccess(ModifyPayPwdResult result) {
        if(callback != null){
            callback.onSuccess(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        onSuccess((ModifyPayPwdResult) object);
    }


    public final ModifyPayPwdResult parseResult(ApiResponse reader) {
        super.parse(reader);
    // Nothing is read from the response beyond base parsing; the empty result only signals
    // success.
    return new ModifyPayPwdResult();
        }
}
