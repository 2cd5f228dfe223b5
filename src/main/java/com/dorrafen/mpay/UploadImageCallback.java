/*
 * Maps an upload reply to an Upload carrying the server's "picPath" string and hands it, or any
 * ApiError, to the listener; with a null listener nothing is delivered.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.Upload;

final class UploadImageCallback extends ResponseHandler {

  final ResponseListener listener;

  UploadImageCallback(ResponseListener listener) {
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

  public final void deliverResult(Upload result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((Upload) result);
  }


  /**
   * The base parseResult runs on the response before picPath is read; its own return value is not
   * used.
   */
  public final Upload buildResult(ApiResponse response) {
    super.parseResult(response);
    Upload result = new Upload();
    result.setPicPath(response.getString("picPath"));
    return result;
  }
}
