/*
 * Forwards the promote-account outcome to an optional ResponseListener and copies no field from
 * the reply.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.PromoteAccountResult;

final class PromoteAccountCallback extends ResponseHandler<PromoteAccountResult> {
    final ResponseListener callback;

    PromoteAccountCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(PromoteAccountResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public PromoteAccountResult parseResponse(ApiResponse nvp) {
        // Only the base parse runs; every success delivers a new, empty PromoteAccountResult, so
        // callers can act only on success or failure.
        super.parseResponse(nvp);
        return new PromoteAccountResult();
    }
}
