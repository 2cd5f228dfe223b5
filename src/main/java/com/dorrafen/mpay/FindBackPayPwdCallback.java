/*
 * Turns the password-recovery response into a ForgetPayPwdResult that carries only the token, and
 * passes it, or the error, to the caller's listener. A null listener drops both silently.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

final class FindBackPayPwdCallback extends ResponseHandler {
    final ResponseListener<ForgetPayPwdResult> callback;

    FindBackPayPwdCallback(ResponseListener<ForgetPayPwdResult> callback) {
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
    
    public final void onSuccess(ForgetPayPwdResult result) {
        if(callback != null){
            callback.onSuccess(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        // The cast matches what parse on this class returns, a ForgetPayPwdResult.
        onSuccess((ForgetPayPwdResult) object);
    }


    public final ForgetPayPwdResult parseResult(ApiResponse reader) {
        // Base parsing runs on the same reader before the token field is read.
        super.parse(reader);
    ForgetPayPwdResult result = new ForgetPayPwdResult();

               result.setToken(reader.getString("token"));
        
            return result;
        }
}
