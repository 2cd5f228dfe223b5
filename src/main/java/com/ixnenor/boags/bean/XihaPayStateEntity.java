/*
 * Holds one user's state as a serializable value object of strings and two int read counters, read
 * and written through plain getters and setters. Only getUsername alters what it returns, turning
 * null into an empty string. Several field names (netAccount, other3, serviceReadCount,
 * yktReadCount) also appear as xihapaystatus columns in DBHelper, but nothing here reads or writes
 * the database.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization, which needs every
 * field's type to be serializable too; here all fields are String or int, so they are.
 */
public class XihaPayStateEntity implements Serializable {
    private String certify;
    private String introduce;
    private String introduceWd;
    private String netAccount;
    private String other1;
    private String other2;
    private String other3;
    private String roomNum;
    /**
     * Both counters start at 0 and change only through their setters; nothing here increments them
     * or stops a negative value.
     */
    private int serviceReadCount;
    private String treaty;
    private String username;
    private int yktReadCount;

    public String getCertify() {
        return this.certify;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getIntroduceWd() {
        return this.introduceWd;
    }

    public String getNetAccount() {
        return this.netAccount;
    }

    public String getOther1() {
        return this.other1;
    }

    public String getOther2() {
        return this.other2;
    }

    public String getOther3() {
        return this.other3;
    }

    public String getRoomNum() {
        return this.roomNum;
    }

    public int getServiceReadCount() {
        return this.serviceReadCount;
    }

    public String getTreaty() {
        return this.treaty;
    }

    /**
     * Unlike the other getters, this never returns null: an unset or null username comes back as
     * "", so callers can concatenate or compare it without a null check.
     */
    public String getUsername() {
        if (this.username == null) {
            return "";
        }
        return this.username;
    }

    public int getYktReadCount() {
        return this.yktReadCount;
    }

    public void setCertify(String certify) {
        this.certify = certify;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceWd(String introduceWd) {
        this.introduceWd = introduceWd;
    }

    public void setNetAccount(String netAccount) {
        this.netAccount = netAccount;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public void setOther3(String other3) {
        this.other3 = other3;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setServiceReadCount(int serviceReadCount) {
        this.serviceReadCount = serviceReadCount;
    }

    public void setTreaty(String treaty) {
        this.treaty = treaty;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYktReadCount(int yktReadCount) {
        this.yktReadCount = yktReadCount;
    }
}
