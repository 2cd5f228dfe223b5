/*
 * Maps a bind-card reply to a RegisterAndSign holding only the "pactNo" string, which is handed to
 * the listener on success; ApiErrors go to the listener's onFailure. Both paths do nothing when
 * the listener is null.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.RegisterAndSign;

final class BindCardCallback extends ResponseHandler {

  final ResponseListener listener;

  BindCardCallback(ResponseListener listener) {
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

  public final void deliverResult(RegisterAndSign result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  /**
   * The cast assumes parseResult produced the result; any other type would throw
   * ClassCastException here.
   */
  @Override public final void onSuccess(Object result) {
    deliverResult((RegisterAndSign) result);
  }


  public final RegisterAndSign buildResult(ApiResponse response) {
    super.parseResult(response);
    RegisterAndSign result = new RegisterAndSign();
    result.setPactNo(response.getString("pactNo"));
    return result;
  }
}
