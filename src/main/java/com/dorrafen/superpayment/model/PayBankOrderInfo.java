/*
 * Carries the request parameters for an online-bank payment: device type, WeChat app id and pay
 * channel. The public constants supply string values for these fields. The setters accept any
 * String, and nothing applies the defaults automatically, so deviceType stays null unless it is
 * set.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 支付-网银接口 参数模型实体类
 */
public class PayBankOrderInfo implements Serializable {

    public static final String DEVICE_TYPE_DEFAULT = "ANDROID";
    public static final String PAY_CHANNEL_WEIXIN = "WEIXIN";
    public static final String PAY_CHANNEL_UNION = "UNION";

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 微信 appid
     */
    private String wxAppid;

    /**
     * 支付渠道
     */
    private String payChannel;

    public String getDeviceType() {
        return deviceType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

}
