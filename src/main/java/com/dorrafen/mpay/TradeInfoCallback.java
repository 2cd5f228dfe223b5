/*
 * Maps a trade-query reply to a TradeInfo and delivers it to the listener, or forwards the
 * ApiError; with a null listener both are dropped. parseResult goes through buildResult, and
 * onSuccess casts back to TradeInfo.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.TradeInfo;

final class TradeInfoCallback extends ResponseHandler {

  final ResponseListener listener;

  TradeInfoCallback(ResponseListener listener) {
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

  public final void deliverResult(TradeInfo result) {
    if (listener != null) {
      listener.onSuccess(result);
    }
  }

  @Override public final void onSuccess(Object result) {
    deliverResult((TradeInfo) result);
  }


  /**
   * The base parseResult runs first. Then each of the eight fields is read by name with getString,
   * including tradeAmount, which stays a string here rather than going through getAmount.
   */
  public final TradeInfo buildResult(ApiResponse response) {
    super.parseResult(response);
    TradeInfo result = new TradeInfo();
    result.setBuyerId(response.getString("buyerId"));
    result.setOutOrderNo(response.getString("outOrderNo"));
    result.setSellerId(response.getString("sellerId"));
    result.setSellerName(response.getString("sellerName"));
    result.setTradeAmount(response.getString("tradeAmount"));
    result.setTradeName(response.getString("tradeName"));
    result.setTradeNo(response.getString("tradeNo"));
    result.setTradeStatus(response.getString("tradeStatus"));
    return result;
  }
}
