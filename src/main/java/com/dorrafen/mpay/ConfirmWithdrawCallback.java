/*
 * Maps the reply to a withdraw-or-transfer confirmation into a ConfirmWithdraw and relays it, or
 * an ApiError, to the caller's listener. parseResponse runs the base parsing and copies nine
 * string fields, including bizStatus, bizMemo and resultMessage.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.ConfirmWithdraw;

final class ConfirmWithdrawCallback extends ResponseHandler<ConfirmWithdraw> {
    /**
     * Listener supplied by ConfirmWithdrawRequest; when null, results and errors are dropped.
     */
    final ResponseListener callback;
    ConfirmWithdrawCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public ConfirmWithdraw parseResponse(ApiResponse jsonObject) {
        return parseConfirmWithdraw(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(ConfirmWithdraw confirmWithdraw) {
        if(null != callback){
            callback.onSuccess(confirmWithdraw);
        }
    }
    /**
     * bizStatus is copied as a raw string and not interpreted. A reply counts as success or
     * failure according to the base handler, not by this field.
     */
    public ConfirmWithdraw parseConfirmWithdraw(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        ConfirmWithdraw  confirmWithdraw = new ConfirmWithdraw();
        confirmWithdraw.setApplyAmount(jsonObject.getString("applyAmount"));
        confirmWithdraw.setBankName(jsonObject.getString("bankName"));
        confirmWithdraw.setBizMemo(jsonObject.getString("bizMemo"));
        confirmWithdraw.setBizStatus(jsonObject.getString("bizStatus"));
        confirmWithdraw.setCardNo(jsonObject.getString("cardNo"));
        confirmWithdraw.setCharge(jsonObject.getString("charge"));
        confirmWithdraw.setExpectTime(jsonObject.getString("expectTime"));
        confirmWithdraw.setRealAmount(jsonObject.getString("realAmount"));
        confirmWithdraw.setResultMessage(jsonObject.getString("resultMessage"));
        return confirmWithdraw;
    }
}
