/*
 * Relays file-collection outcomes to a listener. Any successful response is parsed into a fresh,
 * empty Object without being read, and that object or the ApiError is passed on unless the
 * listener is null.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseListener;

final class FileCollectCallback extends DefaultResultParser<Object> {

  final ResponseListener listener;

  FileCollectCallback(ResponseListener listener) {
    this.listener = listener;
  }

  @Override public final Object parseResult(ApiResponse response) {
    return new Object();
  }

  @Override public final void onFailure(ApiError ex) {
    if (listener != null) {
      listener.onFailure(ex);
    }
  }

  @Override public final void onSuccess(Object result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }
}
