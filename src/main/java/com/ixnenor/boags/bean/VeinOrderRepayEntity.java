/*
 * Holds one repayment order linked to a temporary order as twelve strings and carries it between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor share one
 * order, which differs from the declaration order; CREATOR delegates to
 * VeinOrderRepayEntityCreator to call that constructor.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 临时订单对应的还款订单
 */

public class VeinOrderRepayEntity implements Parcelable {

    private String repay_type;
    /**
     * The code and its display text in repay_status_desc are set separately, and nothing here
     * keeps them consistent; compare the code with equals.
     */
    private String repay_status;
    private String repay_status_desc;
    private String repay_no;
    private String repay_time;
    private String repay_amount;
    /**
     * repay_way, repay_way_desc and repay_way_icon are likewise independent strings that the
     * caller must fill together.
     */
    private String repay_way;
    private String repay_way_desc;
    private String repay_way_icon;
    private String goods_summary;
    private String credit_merchant_name;
    private String refund_reason;

    /**
     * For building a repayment through the setters; every field starts null.
     */
    public VeinOrderRepayEntity() {
    }

    /**
     * Reads in writeToParcel's order: goods_summary first, and repay_time before repay_no, the
     * reverse of their declaration. All values are strings, so a mismatched order throws nothing
     * and just shifts values between fields.
     */
    protected VeinOrderRepayEntity(Parcel in) {
        goods_summary = in.readString();
        repay_type = in.readString();
        repay_status = in.readString();
        repay_status_desc = in.readString();
        repay_time = in.readString();
        repay_no = in.readString();
        repay_amount = in.readString();
        repay_way = in.readString();
        repay_way_desc = in.readString();
        repay_way_icon = in.readString();
        credit_merchant_name = in.readString();
        refund_reason = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     */
    public static final Creator<VeinOrderRepayEntity> CREATOR = new VeinOrderRepayEntityCreator();

    public String getRepay_type() {
        return repay_type;
    }

    public String getRepay_status() {
        return repay_status;
    }

    public String getRepay_status_desc() {
        return repay_status_desc;
    }

    public String getRepay_no() {
        return repay_no;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public String getRepay_amount() {
        return repay_amount;
    }

    public String getRepay_way() {
        return repay_way;
    }

    public String getRepay_way_desc() {
        return repay_way_desc;
    }

    public String getRepay_way_icon() {
        return repay_way_icon;
    }

    public String getGoods_summary() {
        return goods_summary;
    }

    public String getCredit_merchant_name() {
        return credit_merchant_name;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRepay_type(String repay_type) {
        this.repay_type = repay_type;
    }

    public void setRepay_status(String repay_status) {
        this.repay_status = repay_status;
    }

    public void setRepay_status_desc(String repay_status_desc) {
        this.repay_status_desc = repay_status_desc;
    }

    public void setRepay_no(String repay_no) {
        this.repay_no = repay_no;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public void setRepay_amount(String repay_amount) {
        this.repay_amount = repay_amount;
    }

    public void setRepay_way(String repay_way) {
        this.repay_way = repay_way;
    }

    public void setRepay_way_desc(String repay_way_desc) {
        this.repay_way_desc = repay_way_desc;
    }

    public void setRepay_way_icon(String repay_way_icon) {
        this.repay_way_icon = repay_way_icon;
    }

    public void setGoods_summary(String goods_summary) {
        this.goods_summary = goods_summary;
    }

    public void setCredit_merchant_name(String credit_merchant_name) {
        this.credit_merchant_name = credit_merchant_name;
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
        // Must match the read order in the Parcel constructor exactly; null fields are written and
        // read back as null.
        dest.writeString(goods_summary);
        dest.writeString(repay_type);
        dest.writeString(repay_status);
        dest.writeString(repay_status_desc);
        dest.writeString(repay_time);
        dest.writeString(repay_no);
        dest.writeString(repay_amount);
        dest.writeString(repay_way);
        dest.writeString(repay_way_desc);
        dest.writeString(repay_way_icon);
        dest.writeString(credit_merchant_name);
        dest.writeString(refund_reason);
    }


}
