/*
 * Groups a user's Card list with a default pact number and a user id. Unlike the card models it is
 * not Serializable. getCardList returns the stored list itself, so changes made through it show up
 * in this object.
 */
package com.dorrafen.superpayment.model;

import java.util.List;

public class BindCardInfo {
    private List<Card> cardList;
    private String defaultPactNo;
    private String userId;

    public List<Card> getCardList() {
        return cardList;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCardList(List<Card> cardList) {
        this.cardList = cardList;
    }

    public void setDefaultPactNo(String defaultPactNo) {
        this.defaultPactNo = defaultPactNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
