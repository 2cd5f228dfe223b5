/*
 * Serializable holder for one card entry in BindCardInfo's list: available, bank code and name,
 * card number and type, daily and single amounts, mobile number, pact number and small icon. Every
 * field is a String read and written through plain accessors with no checks, so amounts and
 * available stay text until the caller parses them.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class, and any change to
 * its members makes earlier serialized instances unreadable.
 */
public class Card implements Serializable {

    private String available;

    private String bankCode;

    private String bankName;

    private String cardNo;

    private String cardType;

    private String dailyAmount;

    private String mobileNo;

    private String pactNo;

    private String singleAmount;

    private String smallIcon;

    public String getAvailable() {
        return available;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDailyAmount() {
        return dailyAmount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPactNo() {
        return pactNo;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

}
