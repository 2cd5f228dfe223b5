/*
 * Serializable holder for a withdrawal outcome: applied and real amounts, bank name, card number,
 * charge, expected time, business memo and status, and a result message. All nine fields are
 * Strings with plain accessors, and nothing is parsed, so the caller compares or converts status
 * and amounts.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * It shares applyAmount, cardNo, charge, expectTime and realAmount with ApplyWithdraw by name. In
 * place of bankCode and token it has bankName, bizMemo, bizStatus and resultMessage. No code here
 * copies one class into the other.
 */
public class ConfirmWithdraw implements Serializable {
    private String applyAmount;
    private String bankName;
    private String bizMemo;
    private String bizStatus;
    private String cardNo;
    private String charge;
    private String expectTime;
    private String realAmount;
    private String resultMessage;

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBizMemo() {
        return bizMemo;
    }

    public String getBizStatus() {
        return bizStatus;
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

    public String getResultMessage() {
        return resultMessage;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizMemo(String bizMemo) {
        this.bizMemo = bizMemo;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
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

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
