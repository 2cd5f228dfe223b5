/*
 * Adapts the generic ResponseHandler callbacks to a typed listener: a successful response becomes
 * a new, empty SendMassTradeMsgResult, and errors are passed through unchanged. A null listener
 * makes both outcomes no-ops.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

final class BigTradeSmsVerifyCallback extends ResponseHandler {

  final ResponseListener listener;

  BigTradeSmsVerifyCallback(ResponseListener listener) {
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

  public final void deliverResult(SendMassTradeMsgResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((SendMassTradeMsgResult) result);
  }


  /**
   * Still runs the base parseResult on the response, but no response field is copied into the
   * result.
   */
  public final SendMassTradeMsgResult buildResult(ApiResponse response) {
    super.parseResult(response);
    return new SendMassTradeMsgResult();
  }
}
