/*
 * Holds one order record as plain fields with getters and setters and no other logic. Text fields
 * start as "", so a fresh object returns empty strings rather than null, and the three int fields
 * start at 0; a text getter returns null only after its setter was called with null.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

/**
 * 订单信息
 */
public class NewOrderInfo implements Serializable {

    /**
     * biz_type, biz_no, pay_amount, pay_desc,
     * pay_status, pay_type, pay_type_name, seller_name,
     * order_no,create_time, update_time,pay_time,finish_time,coupon,
     * coupon_name,biz_desc,biz_finish
     */

    private int biz_type;

    /**
     * The empty-string defaults let callers show or compare values without null checks, as long as
     * setters receive non-null text.
     */
    private String biz_no = "";

    /**
     * Amounts are kept as text; nothing here parses or sums them.
     */
    private String pay_amount = "";

    private String pay_desc = "";

    private String pay_status = "";

    /**
     * pay_type is a number while pay_type_name holds text; the class does not keep the two in
     * step.
     */
    private int pay_type;

    private String pay_type_name = "";

    private String seller_name = "";

    private String order_no = "";

    /**
     * All time fields are unparsed text.
     */
    private String create_time = "";

    private String update_time = "";

    private String pay_time = "";

    private String finish_time = "";

    private String coupon = "";

    private String coupon_name = "";

    private String biz_desc = "";

    /**
     * Stored as an int and 0 until set; no meaning is given to its values here.
     */
    private int biz_finish;

    /**
     * Also defaults to ""; it is not named in the field list above.
     */
    private String goods_name = "";

    public String getBiz_desc() {
        return biz_desc;
    }

    public int getBiz_finish() {
        return biz_finish;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setBiz_desc(String biz_desc) {
        this.biz_desc = biz_desc;
    }

    public void setBiz_finish(int biz_finish) {
        this.biz_finish = biz_finish;
    }

    /**
     * Setters store whatever they get, including null, which replaces the "" default.
     */
    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Takes the amount as text, so any format check belongs to the caller.
     */
    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Any int is accepted; no range or mapping to pay_type_name is applied.
     */
    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
