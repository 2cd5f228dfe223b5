/*
 * Adapts the deduct-pay response for a ResponseListener: parseResponse maps response fields into a
 * PaymentResult, and deliverResult or deliverError forwards the outcome. The offlinePayParm value
 * is itself a JSON string, parsed separately into an OfflinePayResult that is attached to the
 * payment result.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.OfflinePayResult;
import com.dorrafen.superpayment.model.PaymentResult;

import org.json.JSONException;
import org.json.JSONObject;

final class DeductPayCallback extends ResponseHandler<PaymentResult> {
  final ResponseListener callback;

  DeductPayCallback(ResponseListener callback) {
    this.callback = callback;
  }

  @Override
  public final void deliverError(ApiError error) {
    // A null listener is accepted; both delivery methods then drop the outcome without notice.
    if (callback != null) {
      callback.onFailure(error);
    }
  }

  @Override
  public final void deliverResult(PaymentResult result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }

  @Override public PaymentResult parseResponse(ApiResponse nvp) {
    super.parseResponse(nvp);
    final PaymentResult entity = new PaymentResult();
    OfflinePayResult offlinePayResult=new OfflinePayResult();

    String offlinePayParm = nvp.getString("offlinePayParm");
    try {
      // If offlinePayParm is not valid JSON, the exception is only logged and the OfflinePayResult
      // is still attached with its defaults; optString gives an empty string for any missing key.
      JSONObject object  = new JSONObject(offlinePayParm);
      offlinePayResult.setBrandedCardName(object.optString("brandedCardName"));
      offlinePayResult.setOfflinePayCode(object.optString("offlinePayCode"));
      offlinePayResult.setBankName(object.optString("bankName"));
      offlinePayResult.setBrandedCardNo(object.optString("brandedCardNo"));
      offlinePayResult.setOpeningBank(object.optString("openingBank"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    entity.setBalanceQuota(nvp.getString("balanceQuota"));

    entity.setPromoteAccount(nvp.getString("promoteAccount"));

    // Only tradeAmount goes through getAmount; every other field is kept as the raw string.
    entity.setTradeAmount(nvp.getAmount("tradeAmount"));

    entity.setTradeNo(nvp.getString("tradeNo"));

    entity.setTradeStatus(nvp.getString("tradeStatus"));
    entity.setOfflinePayParm(offlinePayResult);

    return entity;
  }
}
