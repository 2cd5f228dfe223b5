/*
 * Holds the server's result for a flow-recharge payment as plain strings, next to public key-name
 * constants. It is Serializable and is passed in the "dataFromServer" intent extra to
 * PhonePayFlowResultActivity. That activity chooses its screen from status, shows otherBankFrom on
 * the failure screen and shows retMsgInData on the success screen.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment_activity;

import java.io.Serializable;

public class PhonePayBaseFragmentActivity$PhonePayFlowResultEntity
    implements Serializable
{

    public static final String FREEZE_NO = "freeze_order_no";
    public static final String FREEZE_STATUS = "freeze_status";
    public static final String PRODUCT_NO = "deduct_order_no";
    public static final String PRODUCT_STATUS = "deduct_status";
    public static final String RETCODE_IN_DATA = "retcode";
    public static final String RETMSG_IN_DATA = "retmsg";
    public static final String STATUS = "status";
    private String freezeOrderNo;
    private String freezeStatus;
    /**
     * Shown as the order number on the result activity's failure screen.
     */
    private String otherBankFrom;
    private String productOrderNo;
    private String productStatus;
    private String retCodeInData;
    /**
     * When isLegalStr accepts this value, the success screen shows it in square brackets in front
     * of the phone-number text.
     */
    private String retMsgInData;
    /**
     * Must hold a decimal integer, because the result activity runs Integer.parseInt on it: null
     * or non-numeric text throws NumberFormatException. The values 0 to 12 each select a layout
     * there, and any other number keeps the screen state the activity already had.
     */
    private String status;

    public PhonePayBaseFragmentActivity$PhonePayFlowResultEntity()
    {
    }

    public String getFreezeOrderNo()
    {
        return freezeOrderNo;
    }

    public String getFreezeStatus()
    {
        return freezeStatus;
    }

    public String getOtherBankFrom()
    {
        return otherBankFrom;
    }

    public String getProductOrderNo()
    {
        return productOrderNo;
    }

    public String getProductStatus()
    {
        return productStatus;
    }

    public String getRetCodeInData()
    {
        return retCodeInData;
    }

    public String getRetMsgInData()
    {
        return retMsgInData;
    }

    public String getStatus()
    {
        return status;
    }

    public void setFreezeOrderNo(String freezeOrderNo)
    {
        this.freezeOrderNo = freezeOrderNo;
    }

    public void setFreezeStatus(String freezeStatus)
    {
        this.freezeStatus = freezeStatus;
    }

    public void setOtherBankFrom(String otherBankFrom)
    {
        this.otherBankFrom = otherBankFrom;
    }

    public void setProductOrderNo(String productOrderNo)
    {
        this.productOrderNo = productOrderNo;
    }

    public void setProductStatus(String productStatus)
    {
        this.productStatus = productStatus;
    }

    public void setRetCodeInData(String retCodeInData)
    {
        this.retCodeInData = retCodeInData;
    }

    public void setRetMsgInData(String retMsgInData)
    {
        this.retMsgInData = retMsgInData;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
