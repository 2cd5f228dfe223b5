/*
 * Converts a device-report reply into a ReportDeviceInfo carrying the server's "reportId" and
 * delivers it, or the ApiError, to the listener given at construction; nothing is delivered if
 * that listener is null.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ReportDeviceInfo;

final class DeviceInfoCallback extends ResponseHandler {

  final ResponseListener listener;

  DeviceInfoCallback(ResponseListener listener) {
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

  public final void deliverResult(ReportDeviceInfo result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((ReportDeviceInfo) result);
  }


  /**
   * The base parseResult runs first on the same response; its return value is dropped and only the
   * reportId is read.
   */
  public final ReportDeviceInfo buildResult(ApiResponse response) {
    super.parseResult(response);
    ReportDeviceInfo result = new ReportDeviceInfo();
    result.setReportId(response.getString("reportId"));
    return result;
  }
}
