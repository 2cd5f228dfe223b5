/*
 * Parses the reply listing a user's bound bank cards into a QueryBindCard and relays it, or an
 * ApiError, to the listener. parseResponse runs the base parsing, builds a BindCard for each
 * element of cardList, then reads defaultPactNo and userId from the top level.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class QueryBindCardCallback extends ResponseHandler<QueryBindCard> {
    /**
     * Listener passed in by QueryBindCardRequest; null is allowed and suppresses delivery.
     */
    final ResponseListener callback;
    QueryBindCardCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public QueryBindCard parseResponse(ApiResponse jsonObject) {
        return parseQueryBindCard(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(QueryBindCard applyWithdraw) {
        if(null != callback){
            callback.onSuccess(applyWithdraw);
        }
    }

    public QueryBindCard parseQueryBindCard(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        QueryBindCard bindCard = new QueryBindCard();
        // The list is read from the cardList entry and turned into a JSONArray before any element
        // is touched.
        ApiResponse cardListJsonObject = jsonObject.getJsonData("cardList");
        JSONArray cardList = cardListJsonObject.toJsonArray();
        // When the array is empty, setCardList is never called, so the model's default list value
        // stays in place.
        if(cardList.length() > 0) {
            List<BindCard> itemsList = new ArrayList<BindCard>();
            int bindNum = cardList.length();
            for(int i=0; i<bindNum; i++) {
                // Errors in one card are printed and that card is skipped. With four cards where
                // one throws, the list holds three, still in server order.
                try {
                    ApiResponse cardJsonObject = ApiResponse.from(cardList.get(i));
                    BindCard card = new BindCard();
                    // available is stored as a string, like every other card field here, and is
                    // not checked.
                    card.setAvailable(cardJsonObject.getString("available"));
                    card.setBankCode(cardJsonObject.getString("bankCode"));
                    card.setBankName(cardJsonObject.getString("bankName"));
                    card.setCardNo(cardJsonObject.getString("cardNo"));
                    card.setCardType(cardJsonObject.getString("cardType"));
                    card.setDailyAmount(cardJsonObject.getString("dailyAmount"));
                    card.setMobileNo(cardJsonObject.getString("mobileNo"));
                    card.setPactNo(cardJsonObject.getString("pactNo"));
                    card.setSingleAmount(cardJsonObject.getString("singleAmount"));
                    card.setSmallIcon(cardJsonObject.getString("smallIcon"));
                    itemsList.add(card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bindCard.setCardList(itemsList);
        }
        // The top-level fields are read whether or not any card was parsed.
        bindCard.setDefaultPactNo(jsonObject.getString("defaultPactNo"));
        bindCard.setUserId(jsonObject.getString("userId"));
        return bindCard;
    }
}
