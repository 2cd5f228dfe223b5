/*
 * Serializable holder of the same six string fields as PassChannelInfo, each with a plain getter
 * and setter and no checks, so unset fields read back as null. Because the types are distinct,
 * code that handles both channel kinds must treat them separately or copy field by field, and a
 * change to one class's fields is not mirrored in the other.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * A real-name verification channel the user has not passed yet, with its tip.
 */
public class unPassChannelInfo implements Serializable {
    private String bankName;
    private String cardNo;
    private String channelCode;
    private String channelName;
    private String icon;
    private String tips;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
