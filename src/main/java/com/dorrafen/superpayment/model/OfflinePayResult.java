/*
 * Groups the bank and card details for an offline payment: bank name, branded-card name and
 * number, payment code and opening bank. PaymentResult holds one of these as offlinePayParm. The
 * fields are plain Strings with unchecked setters and getters, and each is null until set.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

//线下支付参数封装
public class OfflinePayResult implements Serializable
{
    private String bankName;
    private String brandedCardName;
    private String brandedCardNo;
    /**
     * Stored and returned as given, with no format check.
     */
    private String offlinePayCode;
    private String openingBank;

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

    public String getOfflinePayCode()
    {
        return offlinePayCode;
    }

    public String getOpeningBank()
    {
        return openingBank;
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

    public void setOfflinePayCode(String offlinePayCode)
    {
        this.offlinePayCode = offlinePayCode;
    }

    public void setOpeningBank(String openingBank)
    {
        this.openingBank = openingBank;
    }
}
