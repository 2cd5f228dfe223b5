/*
 * Describes a chosen payment method as an int type code from the TYPE_ constants, together with
 * the trade and the bound card it applies to.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 支付类型
 */
public class PaymentType implements Serializable {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_MONEY = 1;
    public static final int TYPE_BALANCE = 2;
    public static final int TYPE_BIND_CARD = 3;
    public static final int TYPE_NFC = 4;
    public static final int TYPE_WECHAT = 5;
    public static final int TYPE_UPMP = 6;

    /**
     * Starts at TYPE_UNKNOWN (0). setType accepts any int, so values outside 0 to 6 are stored
     * without complaint.
     */
    private int type = TYPE_UNKNOWN;
    private TradeInfo mTradeInfo;
    private BindCard mBindCard;

    public BindCard getBindCard() {
        return mBindCard;
    }

    public TradeInfo getTradeInfo() {
        return mTradeInfo;
    }

    public int getType() {
        return type;
    }

    public void setBindCard(BindCard mBindCard) {
        this.mBindCard = mBindCard;
    }

    public void setTradeInfo(TradeInfo mTradeInfo) {
        this.mTradeInfo = mTradeInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
