/*
 * Summarises a merged query over several trades: the buyer's total amount, counts of trades by
 * outcome, and one SingleTradeInfo per trade. Every value is stored as given. Nothing here checks
 * that the success, fail and process counts add up to the total count, or that they match the list
 * size.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

public class MultipleTradeMergeQueryResult implements Serializable
{
    private String buyerTotalAmount;
    /**
     * The counts are Strings, so callers must parse them before doing arithmetic and must handle
     * null or non-numeric values.
     */
    private String failCount;
    private String processCount;
    private List<SingleTradeInfo> singleTradeInfos;
    private String successCount;
    private String totalCount;

    public String getBuyerTotalAmount()
    {
        return buyerTotalAmount;
    }

    public String getFailCount()
    {
        return failCount;
    }

    public String getProcessCount()
    {
        return processCount;
    }

    public List<SingleTradeInfo> getSingleTradeInfos()
    {
        return singleTradeInfos;
    }

    public String getSuccessCount()
    {
        return successCount;
    }

    public String getTotalCount()
    {
        return totalCount;
    }

    public void setBuyerTotalAmount(String buyerTotalAmount)
    {
        this.buyerTotalAmount = buyerTotalAmount;
    }

    public void setFailCount(String failCount)
    {
        this.failCount = failCount;
    }

    public void setProcessCount(String processCount)
    {
        this.processCount = processCount;
    }

    public void setSingleTradeInfos(List<SingleTradeInfo> singleTradeInfos)
    {
        this.singleTradeInfos = singleTradeInfos;
    }

    public void setSuccessCount(String successCount)
    {
        this.successCount = successCount;
    }

    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }
}
