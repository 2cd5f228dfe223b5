/*
 * The result of placing an order directly: a creation result string, the merchant order number,
 * the amount and the trade number, all stored as given.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 直连下单
 *
 */
public class TradeResult implements Serializable
{
    /**
     * The field and both accessors share the spelling creatResult, so a rename must change all
     * three together.
     */
    private String creatResult;
    private String merchOrderNo;
    /**
     * The amount as an unparsed String.
     */
    private String tradeAmount;
    private String tradeNo;

    public String getCreatResult()
    {
        return creatResult;
    }

    public String getMerchOrderNo()
    {
        return merchOrderNo;
    }

    public String getTradeAmount()
    {
        return tradeAmount;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setCreatResult(String creatResult)
    {
        this.creatResult = creatResult;
    }

    public void setMerchOrderNo(String merchOrderNo)
    {
        this.merchOrderNo = merchOrderNo;
    }

    public void setTradeAmount(String tradeAmount)
    {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }
}
