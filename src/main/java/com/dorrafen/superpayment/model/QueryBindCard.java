/*
 * The result of querying a user's card-signing relationships: the user id, the list of bound cards
 * and the default pact number.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 查询签约关系
 */
public class QueryBindCard implements Serializable {
    private List<BindCard> cardList;
    /**
     * Nothing here checks that this value refers to an entry in cardList.
     */
    private String defaultPactNo;
    private String userId;

    public List<BindCard> getCardList() {
        return cardList;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCardList(List<BindCard> cardList) {
        this.cardList = cardList;
    }

    public void setDefaultPactNo(String defaultPactNo) {
        this.defaultPactNo = defaultPactNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
