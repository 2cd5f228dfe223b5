/*
 * Reports a user's real-name verification status per channel: ID number, mobile number and real
 * name, plus lists of the channels already passed and those still pending. requireNum is a String
 * count that is not derived from either list here, so it may not equal passChannelInfos.size().
 * Both lists are returned by reference and are null until set.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 实名支持渠道查询结果
 */
public class QueryUserVerifyChannelInfoResult implements Serializable {

    /**
     * 证件号
     */
    private String certNo;

    /**
     * 手机号
     */
    private String mobileNo;

    /**
     * 已认证的渠道信息
     */
    private List<PassChannelInfo> passChannelInfos;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 认证完成的渠道个数
     */
    private String requireNum;

    /**
     * 待认证的渠道信息
     */
    private List<unPassChannelInfo> unPassChannelInfos;

    public String getCertNo() {
        return certNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public List<PassChannelInfo> getPassChannelInfos() {
        return passChannelInfos;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Parse this before any numeric use. The caller must handle a null or non-numeric value.
     */
    public String getRequireNum() {
        return requireNum;
    }

    public List<unPassChannelInfo> getUnPassChannelInfos() {
        return unPassChannelInfos;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassChannelInfos(List<PassChannelInfo> passChannelInfos) {
        this.passChannelInfos = passChannelInfos;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public void setUnPassChannelInfos(List<unPassChannelInfo> unPassChannelInfos) {
        this.unPassChannelInfos = unPassChannelInfos;
    }
}
