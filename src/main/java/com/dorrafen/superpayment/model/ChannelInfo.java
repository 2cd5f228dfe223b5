/*
 * Serializable holder for one channel's code, name, icon, on/off setting and tips, all as Strings
 * with plain accessors. onOff is text rather than a boolean, so callers decide which values mean
 * on.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ChannelInfo implements Serializable {

    private String channelCode;
    private String channelName;
    private String icon;
    private String onOff;
    private String tips;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getOnOff() {
        return onOff;
    }

    public String getTips() {
        return tips;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
