/*
 * Describes one trade inside a merged multi-trade query: amounts, status, finish time, goods,
 * merchant order number, seller and trade number. It is the element type of
 * MultipleTradeMergeQueryResult.singleTradeInfos. Every field is a String stored and returned
 * unchanged, so callers must parse the amounts and compare the status themselves.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class SingleTradeInfo implements Serializable
{
    //实际买家支付金额
    private String buyerChargeAmount;

    //支付状态，PS_SUCCESS成功, PS_FAIL失败
    private String fastPayStatus;

    /**
     * The time is kept as an unparsed String. No format is enforced here.
     */
    private String finishTime;

    private String goodsName;

    private  String merchOrderNo;

    //订单金额
    private String payAmount;

    //卖家名称
    private String sellerRealName;

    //卖家用户号
    private String sellerUserId;

    //交易号
    private String tradeNo;


    /**
     * buyerChargeAmount may differ from payAmount. Nothing here computes one from the other.
     */
    public String getBuyerChargeAmount()
    {
        return buyerChargeAmount;
    }

    /**
     * Compare with equals against PS_SUCCESS or PS_FAIL. Any other value, or null, is stored as
     * given.
     */
    public String getFastPayStatus()
    {
        return fastPayStatus;
    }

    public String getFinishTime()
    {
        return finishTime;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public String getMerchOrderNo()
    {
        return merchOrderNo;
    }

    public String getPayAmount()
    {
        return payAmount;
    }

    public String getSellerRealName()
    {
        return sellerRealName;
    }

    public String getSellerUserId()
    {
        return sellerUserId;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setBuyerChargeAmount(String buyerChargeAmount)
    {
        this.buyerChargeAmount = buyerChargeAmount;
    }

    public void setFastPayStatus(String fastPayStatus)
    {
        this.fastPayStatus = fastPayStatus;
    }

    public void setFinishTime(String finishTime)
    {
        this.finishTime = finishTime;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setMerchOrderNo(String merchOrderNo)
    {
        this.merchOrderNo = merchOrderNo;
    }

    public void setPayAmount(String payAmount)
    {
        this.payAmount = payAmount;
    }

    public void setSellerRealName(String sellerRealName)
    {
        this.sellerRealName = sellerRealName;
    }

    public void setSellerUserId(String sellerUserId)
    {
        this.sellerUserId = sellerUserId;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

}
