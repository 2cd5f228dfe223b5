/*
 * Parses the reply to the merged SDK payment request into a FastPaySDKPayResult, which holds
 * forwardInfo and a list of per-trade results. This handler overrides isSuccess, so a processing
 * result is delivered through onSuccess like a finished one. Each element of the createResult
 * array becomes a WXTradeInfoItem.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.WXTradeInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class FastPayMergeSdkCallback extends ResponseHandler<FastPaySDKPayResult> {
    /**
     * Raw listener, possibly null; both callbacks check it before forwarding.
     */
    final ResponseListener callback;
    FastPayMergeSdkCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public FastPaySDKPayResult parseResponse(ApiResponse jsonObject) {
        return parseFastPayResult(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(FastPaySDKPayResult queryTradeInfo) {
        if(null != callback){
            callback.onSuccess(queryTradeInfo);
        }
    }

    // 处理中也视为成功
    @Override
    protected boolean isSuccess(ApiResponse jsonObject) {
        // resultCode may be null. The literal-first equals calls then simply return false instead
        // of throwing.
        String resultCode = jsonObject.getString("resultCode");
        // Only these two codes pass. For example "EXECUTE_PROCESSING" returns true, while any
        // other code or a missing one returns false.
        if ("EXECUTE_SUCCESS".equals(resultCode)||"EXECUTE_PROCESSING".equals(resultCode)) {
            return true;
        } else {
            return false;
        }
    }
    public FastPaySDKPayResult parseFastPayResult(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        FastPaySDKPayResult  result = new FastPaySDKPayResult();
        // forwardInfo is stored as an unparsed string.
        result.setForwardInfo(jsonObject.getString("forwardInfo"));
        ApiResponse tradeListJsonObject = jsonObject.getJsonData("createResult");
        JSONArray tradeList = tradeListJsonObject.toJsonArray();
        // With an empty array createResult is never set, so the model keeps its own default
        // instead of getting an empty list.
        if(tradeList.length() > 0) {
            List<WXTradeInfoItem> itemsList = new ArrayList<WXTradeInfoItem>();
            int tradeNum = tradeList.length();
            for(int i=0; i<tradeNum; i++) {
                // A failing element is logged and skipped, so the list can be shorter than the
                // array. With three entries where the second throws, two items are kept, in their
                // original order.
                try {
                    ApiResponse tradeJsonObject = ApiResponse.from(tradeList.get(i));
                    WXTradeInfoItem item = new WXTradeInfoItem();
                    item.setBuyerFee(tradeJsonObject.getString("buyerFee"));
                    item.setFastPayStatus(tradeJsonObject.getString("fastPayStatus"));
                    item.setMerchOrderNo(tradeJsonObject.getString("merchOrderNo"));
                    item.setMerchantFee(tradeJsonObject.getString("merchantFee"));
                    item.setPayResult(tradeJsonObject.getString("payResult"));
                    item.setTradeAmount(tradeJsonObject.getString("tradeAmount"));
                    item.setTradeNo(tradeJsonObject.getString("tradeNo"));
                    item.setFailReason(tradeJsonObject.getString("failReason"));
                    itemsList.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result.setCreateResult(itemsList);
        }

        return result;
    }
}
