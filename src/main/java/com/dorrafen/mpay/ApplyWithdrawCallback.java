/*
 * Turns the server's reply to a withdraw-or-transfer application into an ApplyWithdraw and passes
 * it, or an ApiError, to the listener supplied by ApplyWithdrawRequest. The response framework
 * calls parseResponse, which delegates to parseApplyWithdraw, and then calls onSuccess or onError.
 * Both of those forward only when a listener exists.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ApplyWithdraw;

final class ApplyWithdrawCallback extends ResponseHandler<ApplyWithdraw> {
    /**
     * Raw ResponseListener, so results are passed to it without a generic type check; null is
     * allowed and makes both callbacks do nothing.
     */
    final ResponseListener callback;
    ApplyWithdrawCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public ApplyWithdraw parseResponse(ApiResponse jsonObject) {
        return parseApplyWithdraw(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(ApplyWithdraw applyWithdraw) {
        if(null != callback){
            callback.onSuccess(applyWithdraw);
        }
    }
    /**
     * The base parseResponse runs first and its return value is ignored. The seven fields, amounts
     * and charge included, are then copied as strings with no numeric parsing.
     */
    public ApplyWithdraw parseApplyWithdraw(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        ApplyWithdraw  applyWithdraw = new ApplyWithdraw();
        applyWithdraw.setApplyAmount(jsonObject.getString("applyAmount"));
        applyWithdraw.setBankCode(jsonObject.getString("bankCode"));
        applyWithdraw.setCardNo(jsonObject.getString("cardNo"));
        applyWithdraw.setCharge(jsonObject.getString("charge"));
        applyWithdraw.setExpectTime(jsonObject.getString("expectTime"));
        applyWithdraw.setRealAmount(jsonObject.getString("realAmount"));
        applyWithdraw.setToken(jsonObject.getString("token"));
        return applyWithdraw;
    }
}
