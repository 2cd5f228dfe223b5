/*
 * Delivers an empty ReceivingResendMsgResult to the listener once a reply has been run through the
 * base parseResult; no response field is read into it. Failures pass through as the original
 * ApiError, and a null listener silences both paths.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ReceivingResendMsgResult;

final class ReceivingResendMsgCallback extends ResponseHandler {

  final ResponseListener listener;

  ReceivingResendMsgCallback(ResponseListener listener) {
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

  public final void deliverResult(ReceivingResendMsgResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  /**
   * Throws ClassCastException if handed anything other than a ReceivingResendMsgResult.
   */
  @Override public final void onSuccess(Object result) {
    deliverResult((ReceivingResendMsgResult) result);
  }


  public final ReceivingResendMsgResult buildResult(ApiResponse response) {
    super.parseResult(response);
    return new ReceivingResendMsgResult();
  }
}
