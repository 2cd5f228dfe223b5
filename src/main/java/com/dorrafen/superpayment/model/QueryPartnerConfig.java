/*
 * Merchant payment configuration returned by a merchant query: a Y/N master switch, amount limits,
 * a theme colour, the supported channels and an NFC switch. The amount limits are Strings and
 * nfcPay is a nullable Integer, so callers must parse and null-check them before comparing a
 * payment amount against them.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 商户查询
 */
public class QueryPartnerConfig implements Serializable {
    /**
     * Meant to be Y or N according to its comment, but the setter stores any String.
     */
    private String balanceStatus;            //账户总开关.Y和N
    private String baseAmount;               //总开关支付的基础限额
    private String color; //支付主题色
    private String fingerprintMaxAmount;     //指纹支付最大额
    private String payChannel;       //支持的支付渠道
    /**
     * A boxed Integer, so it is null when unset, and unboxing it to int at that point throws
     * NullPointerException.
     */
    private Integer nfcPay;    //nfc支付开关
    private String singleMaxAmount;          //移动支付单笔限额

    public String getBalanceStatus() {
        return balanceStatus;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public String getColor() { return color; }

    public String getFingerprintMaxAmount() {
        return fingerprintMaxAmount;
    }

    public Integer getNfcPay() {
        return nfcPay;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getSingleMaxAmount() {
        return singleMaxAmount;
    }

    public void setBalanceStatus(String balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setColor(String color) { this.color = color; }

    public void setFingerprintMaxAmount(String fingerprintMaxAmount) {
        this.fingerprintMaxAmount = fingerprintMaxAmount;
    }

    public void setNfcPay(Integer nfcPay) {
        this.nfcPay = nfcPay;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setSingleMaxAmount(String singleMaxAmount) {
        this.singleMaxAmount = singleMaxAmount;
    }
}
