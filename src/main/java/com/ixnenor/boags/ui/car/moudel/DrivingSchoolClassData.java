/*
 * Serializable carrier for one class selection, passed in a Bundle from
 * RegistrationMessageActivity to RegistrationApplyActivity. It holds the amount to pay, class key,
 * class name, payment way and payment description, all as strings with plain accessors.
 */
package com.ixnenor.boags.ui.car.moudel;

import java.io.Serializable;

public class DrivingSchoolClassData implements Serializable{

	/**
	 * Filled with the class total fee when the way is "1", or the first-payment fee when it is
	 * "2".
	 */
	private String applyMoney;
	private String classkey;
	private String mClassName;
    private  String mOnecePay;
    /**
     * Holds the one-time or installment description text that matches mPaymentWay.
     */
    private  String mPayDescrip;
    /**
     * "1" means one-time payment and "2" means installments, as set by
     * RegistrationMessageActivity.
     */
    private  String mPaymentWay;
	public String getApplyMoney() {
		return applyMoney;
	}

	public String getClasskey() {
		return classkey;
	}

	public String getmClassName() {
		return mClassName;
	}

	public String getmOnecePay() {
		return mOnecePay;
	}

	public String getmPayDescrip() {
		return mPayDescrip;
	}

	public String getmPaymentWay() {
		return mPaymentWay;
	}

	public void setApplyMoney(String applyMoney) {
		this.applyMoney = applyMoney;
	}

	public void setClasskey(String classkey) {
		this.classkey = classkey;
	}

	public void setmClassName(String mClassName) {
		this.mClassName = mClassName;
	}

	public void setmOnecePay(String mOnecePay) {
		this.mOnecePay = mOnecePay;
	}

	public void setmPayDescrip(String mPayDescrip) {
		this.mPayDescrip = mPayDescrip;
	}

	public void setmPaymentWay(String mPaymentWay) {
		this.mPaymentWay = mPaymentWay;
	}
}
