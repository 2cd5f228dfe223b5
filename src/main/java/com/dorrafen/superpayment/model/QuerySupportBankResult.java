/*
 * Wraps the list of supported bank cards as BindCardBin entries. The list is null until
 * setCardList is called.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 查询支持的银行卡列表实体
 */
public class QuerySupportBankResult implements Serializable {
    private List<BindCardBin> cardList;

    public List<BindCardBin> getCardList() {
        return cardList;
    }

    public void setCardList(List<BindCardBin> cardList) {
        this.cardList = cardList;
    }
}
