/*
 * Reports the outcome of an unbind-card reply to a typed listener. Success yields a new, empty
 * UnSignResult after the base parseResult has run, and failure forwards the ApiError. Nothing is
 * reported if the listener is null.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.UnSignResult;

final class UnbindBankCardCallback extends ResponseHandler {

  final ResponseListener listener;

  UnbindBankCardCallback(ResponseListener listener) {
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

  public final void deliverResult(UnSignResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  /**
   * Expects the object built by buildResult; another type would fail the cast.
   */
  @Override public final void onSuccess(Object result) {
    deliverResult((UnSignResult) result);
  }


  public final UnSignResult buildResult(ApiResponse response) {
    super.parseResult(response);
    return new UnSignResult();
  }
}
