/*
 * Carries text read from an identity document: address, ID number, licence validity period and
 * real name, all kept as plain strings. Each setter stores its argument as given and each getter
 * returns it, with no parsing or format checks, so reading a value that was never set gives null.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 用户证件号码、姓名和证件地址识别结果
 */
public class IdentityOcrResult implements Serializable {

    /**
     * 证件地址
     */
    private String address;

    /**
     * 证件号码
     */
    private String certNo;

    /**
     * 证件有效期(营业执照)
     */
    private String licenseValidTime;

    /**
     * 真实姓名
     */
    private String realName;

    public String getAddress() {
        return address;
    }

    public String getCertNo() {
        return certNo;
    }

    /**
     * Returned exactly as stored. No date parsing is done here, so callers must interpret its
     * format themselves.
     */
    public String getLicenseValidTime() {
        return licenseValidTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setLicenseValidTime(String licenseValidTime) {
        this.licenseValidTime = licenseValidTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
