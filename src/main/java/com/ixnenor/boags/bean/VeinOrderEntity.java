/*
 * Holds one temporary order's details as thirteen strings and carries them between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor use one shared
 * order, which differs from the declaration order below; CREATOR delegates to
 * VeinOrderEntityCreator to call that constructor. Amounts and times stay as text, so any parsing
 * or formatting is up to the caller.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 临时订单明细
 */

public class VeinOrderEntity implements Parcelable {

    /**
     * Every field, including consume_amount and the times, is a string; parse before arithmetic or
     * date comparison.
     */
    private String consume_no;
    private String consume_addr;
    private String consume_amount;
    private String pay_time;
    private String goods_summary;
    private String pay_type;
    private String consume_icon_url;
    private String consume_time;
    private String xifu_merchant_name;
    private String finish_time;
    private String pay_status_desc;
    private String create_time;
    private String refund_reason;

    /**
     * For building an order through the setters; every field starts null.
     */
    public VeinOrderEntity() {
    }

    /**
     * Reads in writeToParcel's order, not declaration order: consume_amount first, refund_reason
     * last. A new field must be added at the same position in both methods. Since every value is a
     * string, a mismatch throws nothing and just shifts values, for example goods_summary landing
     * in consume_amount.
     */
    protected VeinOrderEntity(Parcel in) {
        consume_amount = in.readString();
        goods_summary = in.readString();
        consume_icon_url = in.readString();
        consume_no = in.readString();
        consume_time = in.readString();
        create_time = in.readString();
        pay_type = in.readString();
        pay_status_desc = in.readString();
        xifu_merchant_name = in.readString();
        finish_time = in.readString();
        consume_addr = in.readString();
        pay_time = in.readString();
        refund_reason = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     */
    public static final Creator<VeinOrderEntity> CREATOR = new VeinOrderEntityCreator();

    public String getConsume_no() {
        return consume_no;
    }

    public String getConsume_addr() {
        return consume_addr;
    }

    public String getConsume_amount() {
        return consume_amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getGoods_summary() {
        return goods_summary;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getConsume_icon_url() {
        return consume_icon_url;
    }

    public String getConsume_time() {
        return consume_time;
    }

    public String getXifu_merchant_name() {
        return xifu_merchant_name;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getPay_status_desc() {
        return pay_status_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setConsume_no(String consume_no) {
        this.consume_no = consume_no;
    }

    public void setConsume_addr(String consume_addr) {
        this.consume_addr = consume_addr;
    }

    public void setConsume_amount(String consume_amount) {
        this.consume_amount = consume_amount;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setGoods_summary(String goods_summary) {
        this.goods_summary = goods_summary;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setConsume_icon_url(String consume_icon_url) {
        this.consume_icon_url = consume_icon_url;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public void setXifu_merchant_name(String xifu_merchant_name) {
        this.xifu_merchant_name = xifu_merchant_name;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setPay_status_desc(String pay_status_desc) {
        this.pay_status_desc = pay_status_desc;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor; null fields are
        // written and read back as null.
        dest.writeString(consume_amount);
        dest.writeString(goods_summary);
        dest.writeString(consume_icon_url);
        dest.writeString(consume_no);
        dest.writeString(consume_time);
        dest.writeString(create_time);
        dest.writeString(pay_type);
        dest.writeString(pay_status_desc);
        dest.writeString(xifu_merchant_name);
        dest.writeString(finish_time);
        dest.writeString(consume_addr);
        dest.writeString(pay_time);
        dest.writeString(refund_reason);
    }

}
