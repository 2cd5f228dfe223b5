/*
 * Serializable holder for an offline trade payment: buyer fee, fast-pay status, offline pay code,
 * pay amount, seller card name and number, and trade number. All seven values are Strings with
 * plain accessors and no parsing, so fees and amounts arrive as text.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class CommonOfflineTradePay implements Serializable {
    private String buyerFee;
    private String fastPayStatus;
    private String offlinePayCode;
    private String payAmount;
    private String sellerCardName;
    private String sellerCardNo;
    private String tradeNo;

    public String getBuyerFee() {
        return buyerFee;
    }

    public String getFastPayStatus() {
        return fastPayStatus;
    }

    public String getOfflinePayCode() {
        return offlinePayCode;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getSellerCardName() {
        return sellerCardName;
    }

    public String getSellerCardNo() {
        return sellerCardNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBuyerFee(String buyerFee) {
        this.buyerFee = buyerFee;
    }

    public void setFastPayStatus(String fastPayStatus) {
        this.fastPayStatus = fastPayStatus;
    }

    public void setOfflinePayCode(String offlinePayCode) {
        this.offlinePayCode = offlinePayCode;
    }

    /**
     * The parameter is named amount, but it sets payAmount, the same field getPayAmount returns.
     */
    public void setPayAmount(String amount) {
        this.payAmount = amount;
    }

    public void setSellerCardName(String sellerCardName) {
        this.sellerCardName = sellerCardName;
    }

    public void setSellerCardNo(String sellerCardNo) {
        this.sellerCardNo = sellerCardNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
