/*
 * Converts the bank-card lookup reply into a BindCardBin and hands it, or an ApiError, to the
 * caller's listener. parseResponse delegates to parseBindCardBin, which runs the base parsing
 * before reading eight string fields.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.BindCardBin;

final class CardNoCheckCallback extends ResponseHandler<BindCardBin> {
    /**
     * May be null; onSuccess and onError check it each time, so a request without a listener still
     * completes silently.
     */
    final ResponseListener callback;
    CardNoCheckCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public BindCardBin parseResponse(ApiResponse jsonObject) {
        return parseBindCardBin(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(BindCardBin bindCardBin) {
        if(null != callback){
            callback.onSuccess(bindCardBin);
        }
    }
    /**
     * The limits dailyAmount and singleAmount stay strings, like every other field here; the base
     * parseResponse return value is ignored.
     */
    public BindCardBin parseBindCardBin(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        BindCardBin bindCardBin = new BindCardBin();
        bindCardBin.setBankCode(jsonObject.getString("bankCode"));
        bindCardBin.setBankName(jsonObject.getString("bankName"));
        bindCardBin.setCardNo(jsonObject.getString("cardNo"));
        bindCardBin.setCardType(jsonObject.getString("cardType"));
        bindCardBin.setDailyAmount(jsonObject.getString("dailyAmount"));
        bindCardBin.setNumbers(jsonObject.getString("numbers"));
        bindCardBin.setSingleAmount(jsonObject.getString("singleAmount"));
        bindCardBin.setSmallIcon(jsonObject.getString("smallIcon"));
        return bindCardBin;
    }
}
