/*
 * Holds one order record as plain fields with getters and setters and no other logic. Fields have
 * no initial values, so text getters return null and int getters return 0 until set. The four
 * fields recharge_mobile, retmsg, recharge_type and stuempno are declared after the accessors but
 * are handled the same way.
 */
package com.ixnenor.boags.bean;

/**
 * 订单信息
 */
public class OrderInfo {

    /**
     * Ids are ints here, while LoveDonationInfo stores school_id as text, so comparing the two
     * needs a conversion.
     */
    private int id;
    private String create_time;
    private String update_time;
    private int school_id;
    private int userid;
    private String busi_type;
    /**
     * All amount fields are text; no parsing or totals happen here, so the caller converts before
     * doing arithmetic.
     */
    private String bndk_amount;
    private String sp_amount;
    private String sale_amount;
    /**
     * room_id and prj_id are text, while id, school_id and userid are ints.
     */
    private String room_id;
    private String school_name;
    private String mb_recharge_orderid;
    private String ykt_orderid;
    private String ykt_payid;
    private String amount;
    private String ykt_name;
    private String prj_name;
    private String bank_name;
    private String prj_id;
    /**
     * Plain int, 0 when unset; no values are defined or checked here.
     */
    private int status;

    public String getAmount() {
        return amount;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBndk_amount() {
        return bndk_amount;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getMb_recharge_orderid() {
        return mb_recharge_orderid;
    }

    public String getPrj_id() {
        return prj_id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    /**
     * Returns one of the fields declared at the end of the class; it is null until
     * setRecharge_mobile is called.
     */
    public String getRecharge_mobile() {
        return recharge_mobile;
    }

    /**
     * Returns 0 until setRecharge_type is called.
     */
    public int getRecharge_type() {
        return recharge_type;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSp_amount() {
        return sp_amount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null until setStuempno is called.
     */
    public String getStuempno() {
        return stuempno;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getUserid() {
        return userid;
    }

    public String getYkt_name() {
        return ykt_name;
    }

    public String getYkt_orderid() {
        return ykt_orderid;
    }

    public String getYkt_payid() {
        return ykt_payid;
    }

    /**
     * Setters do no validation; any text, including null or a malformed number, is stored as
     * given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBndk_amount(String bndk_amount) {
        this.bndk_amount = bndk_amount;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMb_recharge_orderid(String mb_recharge_orderid) {
        this.mb_recharge_orderid = mb_recharge_orderid;
    }

    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public void setRecharge_mobile(String recharge_mobile) {
        this.recharge_mobile = recharge_mobile;
    }

    public void setRecharge_type(int recharge_type) {
        this.recharge_type = recharge_type;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    /**
     * Takes an int, unlike LoveDonationInfo.setSchool_id, which takes a String.
     */
    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSp_amount(String sp_amount) {
        this.sp_amount = sp_amount;
    }

    /**
     * Accepts any int without range checks.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStuempno(String stuempno) {
        this.stuempno = stuempno;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setYkt_name(String ykt_name) {
        this.ykt_name = ykt_name;
    }

    public void setYkt_orderid(String ykt_orderid) {
        this.ykt_orderid = ykt_orderid;
    }

    public void setYkt_payid(String ykt_payid) {
        this.ykt_payid = ykt_payid;
    }

    /**
     * These four fields behave like the ones above; declaring them after the accessors has no
     * effect on behaviour.
     */
    private String recharge_mobile;
    private String retmsg;
    private int recharge_type;
    private String stuempno;

}
