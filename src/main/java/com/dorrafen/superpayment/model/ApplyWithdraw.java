/*
 * Serializable holder for a withdrawal application: requested amount, bank code, card number,
 * charge, expected time, real amount and token. Every field is a String with a plain getter and
 * setter, and nothing is parsed or checked, so the caller must convert amounts before any
 * arithmetic.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and any
 * change to its fields breaks reading earlier serialized data.
 */
public class ApplyWithdraw implements Serializable {
    private String applyAmount;
    private String bankCode;
    private String cardNo;
    private String charge;
    private String expectTime;
    private String realAmount;
    private String token;

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCharge() {
        return charge;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getToken() {
        return token;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
