package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.superpayment.model.IdentityOcrResult;

/**
 * Maps the OCR response into an IdentityOcrResult with address, certNo, licenseValidTime and
 * realName as strings. It routes that result, or any ApiError, to the listener and ignores both
 * when the listener is null.
 */
final class IdentityOcrCallback extends ResponseHandler {
    final ResponseListener<IdentityOcrResult> callback;

    IdentityOcrCallback(ResponseListener<IdentityOcrResult> callback) {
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
    
    public final void onSuccess(IdentityOcrResult result) {
        if(callback != null){
            callback.onSuccess(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        // parse on this class returns an IdentityOcrResult, so the cast matches what this handler
        // produces.
        onSuccess((IdentityOcrResult) object);
    }


    public final IdentityOcrResult parseResult(ApiResponse reader) {
        // Base parsing runs on the reader first, before any field is copied into the result.
        super.parse(reader);
    IdentityOcrResult result = new IdentityOcrResult();

               result.setAddress(reader.getString("address"));
        
               result.setCertNo(reader.getString("certNo"));
        
               result.setLicenseValidTime(reader.getString("licenseValidTime"));
        
               result.setRealName(reader.getString("realName"));
        
            return result;
        }
}
