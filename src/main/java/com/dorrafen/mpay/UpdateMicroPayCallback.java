/*
 * Turns an update reply into an empty UpdateMicroPayResult after running the base parseResult on
 * it. That result, or any ApiError, goes to the listener given at construction; a null listener
 * drops both.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;

final class UpdateMicroPayCallback extends ResponseHandler {

  final ResponseListener listener;

  UpdateMicroPayCallback(ResponseListener listener) {
    this.listener = listener;
  }

  @Override public final Object parseResult(ApiResponse response) {
    return buildResult(response);
  }

  @Override public final void onFailure(ApiError ex) {
    if (listener != null) {
      listener.onFailure(ex);
    }
  }

  public final void deliverResult(UpdateMicroPayResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  /**
   * Casts the parsed object back to UpdateMicroPayResult; anything else throws ClassCastException.
   */
  @Override public final void onSuccess(Object result) {
    deliverResult((UpdateMicroPayResult) result);
  }


  public final UpdateMicroPayResult buildResult(ApiResponse response) {
    super.parseResult(response);
    return new UpdateMicroPayResult();
  }
}
