/*
 * Forwards the open-account outcome to an optional ResponseListener and copies no field from the
 * reply.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.OpenAccountResult;

final class OpenAccountCallback extends ResponseHandler<OpenAccountResult> {
    final ResponseListener callback;

    OpenAccountCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(OpenAccountResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public OpenAccountResult parseResponse(ApiResponse nvp) {
        // The base parse still runs, but the caller always receives a fresh, empty
        // OpenAccountResult, so success carries no data beyond the fact that it succeeded.
        super.parseResponse(nvp);
        return new OpenAccountResult();
    }
}
