/*
 * Adapts ResponseHandler callbacks to a SetDefaultCardResult listener. The reply is passed through
 * the base parseResult and replaced by a new, empty result, and errors go straight to onFailure.
 * When the listener is null, neither outcome is reported.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

final class SetDefaultCardCallback extends ResponseHandler {

  final ResponseListener listener;

  SetDefaultCardCallback(ResponseListener listener) {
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

  public final void deliverResult(SetDefaultCardResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((SetDefaultCardResult) result);
  }


  /**
   * No response data is copied; the result object only signals success.
   */
  public final SetDefaultCardResult buildResult(ApiResponse response) {
    super.parseResult(response);
    return new SetDefaultCardResult();
  }
}
