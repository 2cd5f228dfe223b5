/*
 * Serializable holder for payment details: business number, coupon, goods name, order number,
 * amount and seller. Five of its getters return an empty string in place of null, so callers can
 * show or concatenate them without null checks; getCoupon and getCouponName return the stored
 * value, null included.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

public class AbsPayCenterInfoBaseEntity implements Serializable {
	private String biz_no, coupon, couponName, goods_name, order_no,
			pay_amount, seller_name;

	public String getBiz_no() {
		return biz_no == null ? "" : biz_no;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCouponName() {
		return couponName;
	}

	public String getGoods_name() {
		return goods_name == null ? "" : goods_name;
	}

	public String getOrder_no() {
		return order_no == null ? "" : order_no;
	}

	public String getPay_amount() {
		// The amount is kept as a string and reads as empty while unset.
		return pay_amount == null ? "" : pay_amount;
	}

	public String getSeller_name() {
		return seller_name == null ? "" : seller_name;
	}

	public void setBiz_no(String biz_no) {
		this.biz_no = biz_no;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setPay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}

	public void setSeller_name(String seller_name) {
		this.seller_name = seller_name;
	}

}
