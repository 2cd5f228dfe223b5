package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Parses the merged trade query response into a MultipleTradeMergeQueryResult: a list of
 * SingleTradeInfo built from the singleTradeInfos array, plus string totals and counts. The result
 * then goes to the listener. Errors go to onFailure instead, and a null listener drops both.
 */
final class MultipleTradeMergeQueryCallback extends ResponseHandler {
    final ResponseListener<MultipleTradeMergeQueryResult> callback;

    MultipleTradeMergeQueryCallback(ResponseListener<MultipleTradeMergeQueryResult> callback) {
        this.callback = callback;
    }

    @Override
    public final Object parse(ApiResponse result) {
         return parseResult(result);
    }
    
    @Override
    public final void handleError(ApiError error) {
        if (callback != null) {
             callback.onFailure(error);
        }
    }
    
    public final void onSuccess(MultipleTradeMergeQueryResult result) {
        if(callback != null){
            callback.onSuccess(result);
        }
        }

    @Override
    public final void handleResult(Object object) {
        onSuccess((MultipleTradeMergeQueryResult) object);
    }


    public final MultipleTradeMergeQueryResult parseResult(ApiResponse reader) {
        // Base parsing runs on the reader before any field is read.
        super.parse(reader);
    MultipleTradeMergeQueryResult result = new MultipleTradeMergeQueryResult();

               // Each element of this array becomes one SingleTradeInfo.
               JSONArray jsonArray = reader.get("singleTradeInfos").toJsonArray();
       
        // With an empty array, setSingleTradeInfos is never called, so the result keeps its model
        // default rather than an empty list.
        if (jsonArray.length() > 0) {
            
            List<SingleTradeInfo> jsonObject = new ArrayList<SingleTradeInfo>();
           
            
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                // Each item is parsed inside its own try, so a bad entry is logged and skipped
                // while the others survive. With three entries where the second fails, the list
                // holds two.
                try {
                    ApiResponse itemReader = ApiResponse.from(jsonArray.get(i));
                    SingleTradeInfo item = new SingleTradeInfo();
                    
                            // Every item field, including amounts and status, is kept as the raw
                            // string from the response.
                            item.setBuyerChargeAmount(itemReader.getString("buyerChargeAmount"));
                    
                            item.setFastPayStatus(itemReader.getString("fastPayStatus"));
                    
                            item.setFinishTime(itemReader.getString("finishTime"));
                    
                            item.setGoodsName(itemReader.getString("goodsName"));
                    
                            item.setMerchOrderNo(itemReader.getString("merchOrderNo"));
                    
                            item.setPayAmount(itemReader.getString("payAmount"));
                    
                            item.setSellerRealName(itemReader.getString("sellerRealName"));
                    
                            item.setSellerUserId(itemReader.getString("sellerUserId"));
                    
                            item.setTradeNo(itemReader.getString("tradeNo"));
               
                    jsonObject.add(item);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            result.setSingleTradeInfos(jsonObject);
        }
        
               // The totals and counts stay strings as well, and nothing here checks that
               // successCount, failCount and processCount add up to totalCount.
               result.setBuyerTotalAmount(reader.getString("buyerTotalAmount"));
        
               result.setFailCount(reader.getString("failCount"));
        
               result.setProcessCount(reader.getString("processCount"));
        
               result.setSuccessCount(reader.getString("successCount"));
        
               result.setTotalCount(reader.getString("totalCount"));
        
            return result;
        }
}
