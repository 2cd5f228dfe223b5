/*
 * Turns a successful response into an ActiveFingerPrintPay that carries the response's "token"
 * string, and passes it to the wrapped listener; any ApiError is passed to the listener unchanged.
 * parseResult goes through buildResult, and onSuccess casts the parsed object back to the model
 * type before delivering it. A null listener turns both paths into no-ops.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ActiveFingerPrintPay;

final class ActiveFingerPrintCallback extends ResponseHandler {

  final ResponseListener listener;

  ActiveFingerPrintCallback(ResponseListener listener) {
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

  public final void deliverResult(ActiveFingerPrintPay result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((ActiveFingerPrintPay) result);
  }


  /**
   * Runs the base class's parseResult on the response first and discards what it returns; only the
   * token field is copied into the new model.
   */
  public final ActiveFingerPrintPay buildResult(ApiResponse response) {
    super.parseResult(response);
    ActiveFingerPrintPay result = new ActiveFingerPrintPay();
    result.setToken(response.getString("token"));
    return result;
  }
}
