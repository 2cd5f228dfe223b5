/*
 * Carries a flow-recharge order as strings: flow, flow amount, product id, list price, sale price
 * and paying mobile number. Callers share a single instance obtained from getInstance, so a value
 * set in one place stays for every reader until it is overwritten, and nothing here clears it.
 * Because it is Serializable, it can travel in an intent, and PhonePayFlowResultActivity reads it
 * back from the "dataFromUser" extra.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment;

import com.ixnenor.boags.bean.AbsPayCenterInfoBaseEntity;

import java.io.Serializable;

public class PhonePayBaseFragment$PhoneFlowEntity
    extends AbsPayCenterInfoBaseEntity
    implements Serializable
{

    static final String AMOUNT = "flow_amount";
    static final String FLOW = "flow_amount";
    static final String MOBILNUM = "mobilNum";
    static final String NEWPRICE = "sale_price";
    static final String PRICE = "parprice";
    static final String PRODUCTID = "product_id";
    private static PhonePayBaseFragment$PhoneFlowEntity instance;
    private String flow;
    private String flowAmount;
    private String newPrice;
    private String payMobilNum;
    private String price;
    private String productId;

    /**
     * The constructor is package-private, so code outside this package can get an instance only
     * through getInstance.
     */
    PhonePayBaseFragment$PhoneFlowEntity()
    {
    }

    public static PhonePayBaseFragment$PhoneFlowEntity getInstance()
    {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null)
            instance = new PhonePayBaseFragment$PhoneFlowEntity();
        return instance;
    }

    public String getFlow()
    {
        return flow;
    }

    public String getFlowAmount()
    {
        return flowAmount;
    }

    public String getNewPrice()
    {
        return newPrice;
    }

    public String getPayMobilNum()
    {
        return payMobilNum;
    }

    public String getPrice()
    {
        return price;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setFlow(String flow)
    {
        this.flow = flow;
    }

    public void setFlowAmount(String flowAmount)
    {
        this.flowAmount = flowAmount;
    }

    public void setNewPrice(String newPrice)
    {
        this.newPrice = newPrice;
    }

    public void setPayMobilNum(String payMobilNum)
    {
        this.payMobilNum = payMobilNum;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }
}
