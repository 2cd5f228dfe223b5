/*
 * Forwards the SMS-resend outcome to an optional ResponseListener and copies no field from the
 * reply.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.ReSendMessage;

 final class ResendMessageCallback extends ResponseHandler<ReSendMessage> {
  final ResponseListener callback;

 ResendMessageCallback(ResponseListener callback) {
    this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(ReSendMessage result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public ReSendMessage parseResponse(ApiResponse nvp) {
        super.parseResponse(nvp);
        // After the base parse, callers always receive an empty ReSendMessage, so only success or
        // failure carries any meaning.
        return new ReSendMessage();
    }
}
