/*
 * Holds one phone recharge entry as a plain mutable bean. Amounts and time are kept as strings
 * exactly as supplied, so any numeric or date handling falls to the caller.
 */
package com.ixnenor.boags.bean;

public class PhoneRechargeRecord {

    /**
     * 实际缴费。
     */
    private String actually_paid;
    /**
     * 记录名称。
     */
    private String name;
    /**
     * 应付合计。
     */
    private String payable;
    //0:"待充值",1:"充值成功",2:"充值失败"
    private int recharge_status;
    /**
     * 缴费时间。
     */
    private String time;

    public String getActually_paid() {
        return actually_paid;
    }

    public String getName() {
        return name;
    }

    public String getPayable() {
        return payable;
    }

    public int getRecharge_status() {
        return recharge_status;
    }

    public String getTime() {
        return time;
    }

    public void setActually_paid(String actually_paid) {
        this.actually_paid = actually_paid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    /**
     * Stores any int without checking it against the codes listed on the field. A record that was
     * never set reads 0, the default for an int field, which is the same as the first listed code.
     */
    public void setRecharge_status(int recharge_status) {
        this.recharge_status = recharge_status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
