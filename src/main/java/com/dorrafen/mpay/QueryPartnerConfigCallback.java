/*
 * Turns the partner-config reply into a QueryPartnerConfig, holding balance status, amount limits,
 * color, pay channel and NFC support, and forwards it or an error to an optional listener.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

final class QueryPartnerConfigCallback extends ResponseHandler<QueryPartnerConfig> {
    final ResponseListener callback;

    QueryPartnerConfigCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(QueryPartnerConfig result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public QueryPartnerConfig parseResponse(ApiResponse nvp) {
        super.parseResponse(nvp);
        final QueryPartnerConfig entity = new QueryPartnerConfig();

        // The amounts and other values stay strings, exactly as the server sends them; nothing is
        // converted to a number here.
        entity.setBalanceStatus(nvp.getString("balanceStatus"));
        entity.setBaseAmount(nvp.getString("baseAmount"));
        entity.setColor(nvp.getString("color"));
        entity.setFingerprintMaxAmount(nvp.getString("fingerprintMaxAmount"));
        // nfcPay is read as a boolean but stored as an int flag, so true becomes 1 and false
        // becomes 0.
        entity.setNfcPay(nvp.getBoolean("nfcPay") ? 1 : 0);
        entity.setPayChannel(nvp.getString("payChannel"));
        entity.setSingleMaxAmount(nvp.getString("singleMaxAmount"));

        return entity;
    }
}
