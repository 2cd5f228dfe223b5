/*
 * Holds one withdrawal record as a plain value object: each field has a getter that returns the
 * stored value and a setter that replaces it, with no validation or conversion in between.
 */
package com.ixnenor.boags.bean;

public class WithdrawalsItemInfo {
    /**
     * Amounts are kept as the strings they were set with, so nothing here parses, rounds or checks
     * their format; any arithmetic has to convert them first.
     */
    private String amount;
    private String bank_name;
    private String bndk_amount;
    /**
     * The int fields default to 0 until their setters run, so an unset record reads as busi_type 0
     * and status 0.
     */
    private int busi_type;
    private String create_time;
    private String retmsg;
    private int status;
    private String wd_channel_no;
    private String ykt_orderid;

    public String getAmount() {
        return this.amount;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getBndk_amount() {
        return this.bndk_amount;
    }

    public int getBusi_type() {
        return this.busi_type;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getRetmsg() {
        return this.retmsg;
    }

    public int getStatus() {
        return this.status;
    }

    public String getWd_channel_no() {
        return this.wd_channel_no;
    }

    public String getYkt_orderid() {
        return this.ykt_orderid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBndk_amount(String bndk_amount) {
        this.bndk_amount = bndk_amount;
    }

    public void setBusi_type(int busi_type) {
        this.busi_type = busi_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWd_channel_no(String wd_channel_no) {
        this.wd_channel_no = wd_channel_no;
    }

    public void setYkt_orderid(String ykt_orderid) {
        this.ykt_orderid = ykt_orderid;
    }
}
