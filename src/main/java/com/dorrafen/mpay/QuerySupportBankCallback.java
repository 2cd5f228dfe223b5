/*
 * Parses the cardList array of the supported-banks reply into BindCardBin objects within a
 * QuerySupportBankResult, and forwards the result or an error to an optional listener. Entries
 * that fail to parse are logged and left out.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class QuerySupportBankCallback extends ResponseHandler<QuerySupportBankResult> {
    final ResponseListener callback;

    QuerySupportBankCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(QuerySupportBankResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public QuerySupportBankResult parseResponse(ApiResponse nvp) {
        super.parseResponse(nvp);
        final QuerySupportBankResult entity = new QuerySupportBankResult();

        // cardList is read as an array and converted to a JSONArray so each element can be visited
        // by index.
        final ApiResponse cardListArray = nvp.getArray("cardList");
        JSONArray array = cardListArray.toJSONArray();
        int length = array.length();
        // If the array is empty, setCardList is never called and the result's card list keeps its
        // default.
        if (length > 0) {
            List<BindCardBin> list = new ArrayList<BindCardBin>();
            for (int i = 0; i < length; i++) {
                // The try wraps each element on its own, so one malformed card is skipped while
                // the rest are kept; with 5 cards and 1 bad, the list holds 4.
                try {
                    ApiResponse obj = ApiResponse.from(array.get(i));
                    BindCardBin bindCardBin = new BindCardBin();

                    // All eight fields, including dailyAmount and singleAmount limits, are copied
                    // as strings with no number parsing.
                    bindCardBin.setBankCode(obj.getString("bankCode"));
                    bindCardBin.setBankName(obj.getString("bankName"));
                    bindCardBin.setCardNo(obj.getString("cardNo"));
                    bindCardBin.setCardType(obj.getString("cardType"));
                    bindCardBin.setDailyAmount(obj.getString("dailyAmount"));
                    bindCardBin.setNumbers(obj.getString("numbers"));
                    bindCardBin.setSingleAmount(obj.getString("singleAmount"));
                    bindCardBin.setSmallIcon(obj.getString("smallIcon"));
                    list.add(bindCardBin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The list is set once, after the loop, and holds only the elements that parsed.
            entity.setCardList(list);
        }

        return entity;
    }
}
