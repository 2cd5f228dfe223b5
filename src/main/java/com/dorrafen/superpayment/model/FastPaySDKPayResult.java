/*
 * Holds the outcome of a fast-pay SDK call: a list of WXTradeInfoItem entries and a forwarding
 * string, each set and read through plain accessors with no checks.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

public class FastPaySDKPayResult implements Serializable
{
    /**
     * Stays null until setCreateResult is called. The getter returns this same list object, so
     * changes made through it show here.
     */
    private List<WXTradeInfoItem> createResult;

    private String forwardInfo;



    public List<WXTradeInfoItem> getCreateResult()
    {
        return createResult;
    }

    public String getForwardInfo()
    {
        return forwardInfo;
    }

    public void setCreateResult(List<WXTradeInfoItem> createResult)
    {
        this.createResult = createResult;
    }

    public void setForwardInfo(String forwardInfo)
    {
        this.forwardInfo = forwardInfo;
    }
}
