/*
 * Plain serializable bean with eight string fields, each read and written through its own getter
 * and setter pair with no checks or conversion. Nothing here parses or validates: amounts, card
 * type and icon stay as text exactly as set, and any field left unset reads back as null. Because
 * it is Serializable, renaming or retyping a field changes its serialized form.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Card-bin lookup result: the bank and type a card number belongs to, with its limits; also one entry of the supported-bank list.
 */
public class BindCardBin implements Serializable {
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    /**
     * Limits are held as strings, so any arithmetic or comparison must parse them first; no format
     * is enforced here.
     */
    private String dailyAmount;
    private String numbers;
    private String singleAmount;
    private String smallIcon;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDailyAmount() {
        return dailyAmount;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
