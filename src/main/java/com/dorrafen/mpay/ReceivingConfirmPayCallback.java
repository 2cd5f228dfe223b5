/*
 * Builds a ReceivingConfirmPayResult from a reply by copying tradeAmount, tradeNo and tradeStatus,
 * and passes it or any ApiError to the listener. parseResult delegates to buildResult, and
 * onSuccess casts the parsed object back before delivery. A null listener silences both paths.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;

final class ReceivingConfirmPayCallback extends ResponseHandler {

  final ResponseListener listener;

  ReceivingConfirmPayCallback(ResponseListener listener) {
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

  public final void deliverResult(ReceivingConfirmPayResult result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((ReceivingConfirmPayResult) result);
  }


  public final ReceivingConfirmPayResult buildResult(ApiResponse response) {
    super.parseResult(response);
    ReceivingConfirmPayResult result = new ReceivingConfirmPayResult();
    // tradeAmount is read with getAmount, unlike the two string fields, so its value comes from
    // that accessor rather than from getString.
    result.setTradeAmount(response.getAmount("tradeAmount"));
    result.setTradeNo(response.getString("tradeNo"));
    result.setTradeStatus(response.getString("tradeStatus"));
    return result;
  }
}
