/*
 * Carries nine string properties through plain getters and setters, with no constructor logic,
 * defaults or checks, so every value is null until it is set. It implements Serializable but
 * declares no serialVersionUID, so the runtime computes one from the class shape, and any change
 * to its members alters that value.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

public class CouponInfoEntity implements Serializable {
	/**
	 * None of the fields is transient, so the serialized form includes all nine of them.
	 */
	private String biz_name;
	private String biz_type_limit;
	private String coupon_name;
	private String coupon_no;
	private String coupon_type;
	private String discount_amount;
	private String discount_type;
	private String expire_time;
	private String status;

	public String getBiz_name() {
		return biz_name;
	}

	public String getBiz_type_limit() {
		return biz_type_limit;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public String getCoupon_no() {
		return coupon_no;
	}

	public String getCoupon_type() {
		return coupon_type;
	}

	public String getDiscount_amount() {
		return discount_amount;
	}

	public String getDiscount_type() {
		return discount_type;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getStatus() {
		return status;
	}

	public void setBiz_name(String biz_name) {
		this.biz_name = biz_name;
	}

	public void setBiz_type_limit(String biz_type_limit) {
		this.biz_type_limit = biz_type_limit;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public void setCoupon_no(String coupon_no) {
		this.coupon_no = coupon_no;
	}

	public void setCoupon_type(String coupon_type) {
		this.coupon_type = coupon_type;
	}

	public void setDiscount_amount(String discount_amount) {
		this.discount_amount = discount_amount;
	}

	public void setDiscount_type(String discount_type) {
		this.discount_type = discount_type;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
