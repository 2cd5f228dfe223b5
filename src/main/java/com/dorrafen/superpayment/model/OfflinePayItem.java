/*
 * Holds the details shown for one successful withheld payment: trade time, product, order number,
 * the amount both as digits and as a Chinese uppercase string, and the bank and branded-card data
 * with the payment code. It repeats the five bank fields of OfflinePayResult and adds order
 * details, but no code here links or copies values between the two. All values are Strings stored
 * and returned unchanged, so money and chineseMoney are never checked against each other.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 代扣订单成功信息
 */
public class OfflinePayItem implements Serializable
{
    //交易时间
    private String tradeTime;
    //商品名称
    private String productName;
    //订单号
    private String orderNo;
    //交易金额
    private String money;
    //支付金额中文大写
    private String chineseMoney;
    //付款银行
    private String bankName;
    //品牌卡名
    private String brandedCardName;
    //品牌卡号
    private String brandedCardNo;
    //开户卡
    private String openingBank;
    //缴款编号
    private String offlinePayCode;

    public String getBankName()
    {
        return bankName;
    }

    public String getBrandedCardName()
    {
        return brandedCardName;
    }

    public String getBrandedCardNo()
    {
        return brandedCardNo;
    }

    /**
     * Kept separate from money. Setting one does not update the other, so callers must set both
     * together.
     */
    public String getChineseMoney()
    {
        return chineseMoney;
    }

    /**
     * The amount as a String. No numeric parsing or rounding happens here, so callers convert it
     * themselves.
     */
    public String getMoney()
    {
        return money;
    }

    public String getOfflinePayCode()
    {
        return offlinePayCode;
    }

    public String getOpeningBank()
    {
        return openingBank;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getTradeTime()
    {
        return tradeTime;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public void setBrandedCardName(String brandedCardName)
    {
        this.brandedCardName = brandedCardName;
    }

    public void setBrandedCardNo(String brandedCardNo)
    {
        this.brandedCardNo = brandedCardNo;
    }

    public void setChineseMoney(String chineseMoney)
    {
        this.chineseMoney = chineseMoney;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setOfflinePayCode(String offlinePayCode)
    {
        this.offlinePayCode = offlinePayCode;
    }

    public void setOpeningBank(String openingBank)
    {
        this.openingBank = openingBank;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setTradeTime(String tradeTime)
    {
        this.tradeTime = tradeTime;
    }
}
