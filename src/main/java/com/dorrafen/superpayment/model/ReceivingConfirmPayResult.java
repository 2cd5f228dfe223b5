/*
 * The outcome of confirming a payment: trade amount, trade number and trade status, each stored
 * and returned unchanged.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 确认支付
 *
 */
public class ReceivingConfirmPayResult implements Serializable
{
    /**
     * A boxed Double, so it may be null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Double tradeAmount;         // 交易金额
    private String tradeNo;             // 交易编号
    /**
     * A free-form String. No set of values is enforced here.
     */
    private String tradeStatus;      //交易状态

    public Double getTradeAmount()
    {
        return tradeAmount;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public String getTradeStatus()
    {
        return tradeStatus;
    }

    public void setTradeAmount(Double tradeAmount)
    {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(String tradeStatus)
    {
        this.tradeStatus = tradeStatus;
    }
}
