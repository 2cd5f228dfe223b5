/*
 * Bundles what a payment call returns across payment methods: quota information, offline-payment
 * details, an assigned promote account, the amount, the trade number and the status. Every field
 * is null until its setter runs. This includes offlinePayParm, an OfflinePayResult held by
 * reference.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 快速支付、推广支付<br>
 * 各种支付方式返回结果参数封装
 */
public class PaymentResult implements Serializable {
    private String balanceQuota;        // 额度信息
    private OfflinePayResult offlinePayParm;   // 线下支付参数
    private String promoteAccount;      // 分配的虚拟账户
    /**
     * A boxed Double, so it can be null, and unboxing it into a double without a check throws
     * NullPointerException. Binary floating point can also round decimal amounts.
     */
    private Double tradeAmount;         // 交易金额
    private String tradeNo;             // 交易编号
    private String tradeStatus;      // 交易状态: SUCCESS为成功 FAIL为失败 PROCESS为处理中 CLOSED为交易关闭

    public String getBalanceQuota() {
        return balanceQuota;
    }

    public OfflinePayResult getOfflinePayParm() {
        return offlinePayParm;
    }

    public String getPromoteAccount() {
        return promoteAccount;
    }

    public Double getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setBalanceQuota(String balanceQuota) {
        this.balanceQuota = balanceQuota;
    }

    public void setOfflinePayParm(OfflinePayResult offlinePayParm) {
        this.offlinePayParm = offlinePayParm;
    }

    public void setPromoteAccount(String promoteAccount) {
        this.promoteAccount = promoteAccount;
    }

    public void setTradeAmount(Double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
