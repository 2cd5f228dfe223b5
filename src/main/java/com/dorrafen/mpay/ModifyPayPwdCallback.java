package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseReader;
import com.dorrafen.superpayment.model.ModifyPayPwdResult;

/**
 * Forwards results and errors to the listener when it is not null.
 */
final class ModifyPayPwdCallback extends ResponseHandler {
    final ApiListener<ModifyPayPwdResult> callback;

    ModifyPayPwdCallback(ApiListener<ModifyPayPwdResult> callback) {
        this.callback = callback;
    }

    @Override
    public final Object parse(ResponseReader result) {
         return parseResult(result);
    }
    
    @Override
    public final void handleError(ApiError error) {
        if (callback != null) {
             callback.onError(error);
        }
    }
    
    public final void onSuccess(ModifyPayPwdResult result) {
        if(callback != null){
            callback.onResult(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        onSuccess((ModifyPayPwdResult) object);
    }


    public final ModifyPayPwdResult parseResult(ResponseReader reader) {
        super.parse(reader);
    // The response carries no fields that are read; an empty result object means success.
    ModifyPayPwdResult result = new ModifyPayPwdResult();

            return result;
        }
}
