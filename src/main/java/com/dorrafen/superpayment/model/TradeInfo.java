/*
 * Describes a single trade: buyer and seller ids, the seller's short name, the external order
 * number, the amount, the trade name, the trade number and the status. PaymentType holds one as
 * its trade info. All fields are Strings with unchecked accessors, so callers must parse
 * tradeAmount, and any field may be null when unset.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 交易信息实体<br>
 */
public class TradeInfo implements Serializable
{
    private String buyerId;      //购买者
    /**
     * No link to tradeNo is enforced. The two are stored independently.
     */
    private String outOrderNo;
    private String sellerId;     //商户号
    private String sellerName;   //商户简称
    /**
     * The amount is kept as a String, unlike the Double amounts in PaymentResult, so converting
     * between the two needs explicit parsing.
     */
    private String tradeAmount;
    private String tradeName;                //交易名称
    private String tradeNo;
    private String tradeStatus;              //交易状态

    public String getBuyerId()
    {
        return buyerId;
    }

    public String getOutOrderNo()
    {
        return outOrderNo;
    }

    public String getSellerId()
    {
        return sellerId;
    }

    public String getSellerName()
    {
        return sellerName;
    }

    public String getTradeAmount()
    {
        return tradeAmount;
    }

    public String getTradeName()
    {
        return tradeName;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public String getTradeStatus()
    {
        return tradeStatus;
    }

    public void setBuyerId(String buyerId)
    {
        this.buyerId = buyerId;
    }

    public void setOutOrderNo(String outOrderNo)
    {
        this.outOrderNo = outOrderNo;
    }

    public void setSellerId(String sellerId)
    {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName)
    {
        this.sellerName = sellerName;
    }

    public void setTradeAmount(String tradeAmount)
    {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeName(String tradeName)
    {
        this.tradeName = tradeName;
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
