/*
 * Serializable record of one student's driving-school application, with every field stored as a
 * string. StudentsListAdapter reads the school name, logo, applicant name, class name, apply time,
 * status, total fee and paid fee. The mobile number, record key and installment fields are carried
 * along with plain accessors.
 */
package com.ixnenor.boags.ui.car.moudel;

import java.io.Serializable;

public class DrivingSchoolStudentList implements Serializable{
	private String mApplyMobile;
	private String mApplyName;
	private String mApplyRecordKey;
	private String mApplyTime;
	private String mClassName;
	/**
	 * Passed unchanged to Glide as the image load source for the school logo.
	 */
	private String mDrivingSchoolLogo;
	private String mDrivingSchoolName;
	private String mInstallmentAmount;
	private String mInstallmentFee;
	private String mInstallmentSerial;
	/**
	 * Displayed after a label when non-empty. A null or empty value hides the paid-amount label,
	 * unless the status is "2".
	 */
	private String mPayedFee;
	/**
	 * Compared with "2" by the adapter to mean paid in full. It must be non-null for any row the
	 * adapter renders, or the equals call throws.
	 */
	private String mStatus;
	/**
	 * Shown verbatim after the total-fee label, and only while the status is not "2".
	 */
	private String mTotalFee;

	public String getmApplyMobile() {
		return mApplyMobile;
	}

	public String getmApplyName() {
		return mApplyName;
	}

	public String getmApplyRecordKey() {
		return mApplyRecordKey;
	}

	public String getmApplyTime() {
		return mApplyTime;
	}

	public String getmClassName() {
		return mClassName;
	}

	public String getmDrivingSchoolLogo() {
		return mDrivingSchoolLogo;
	}

	public String getmDrivingSchoolName() {
		return mDrivingSchoolName;
	}

	public String getmInstallmentAmount() {
		return mInstallmentAmount;
	}

	public String getmInstallmentFee() {
		return mInstallmentFee;
	}

	public String getmInstallmentSerial() {
		return mInstallmentSerial;
	}

	public String getmPayedFee() {
		return mPayedFee;
	}

	public String getmStatus() {
		return mStatus;
	}

	public String getmTotalFee() {
		return mTotalFee;
	}

	public void setmApplyMobile(String mApplyMobile) {
		this.mApplyMobile = mApplyMobile;
	}

	public void setmApplyName(String mApplyName) {
		this.mApplyName = mApplyName;
	}

	public void setmApplyRecordKey(String mApplyRecordKey) {
		this.mApplyRecordKey = mApplyRecordKey;
	}

	public void setmApplyTime(String mApplyTime) {
		this.mApplyTime = mApplyTime;
	}

	public void setmClassName(String mClassName) {
		this.mClassName = mClassName;
	}

	public void setmDrivingSchoolLogo(String mDrivingSchoolLogo) {
		this.mDrivingSchoolLogo = mDrivingSchoolLogo;
	}

	public void setmDrivingSchoolName(String mDrivingSchoolName) {
		this.mDrivingSchoolName = mDrivingSchoolName;
	}

	public void setmInstallmentAmount(String mInstallmentAmount) {
		this.mInstallmentAmount = mInstallmentAmount;
	}

	public void setmInstallmentFee(String mInstallmentFee) {
		this.mInstallmentFee = mInstallmentFee;
	}

	public void setmInstallmentSerial(String mInstallmentSerial) {
		this.mInstallmentSerial = mInstallmentSerial;
	}

	public void setmPayedFee(String mPayedFee) {
		this.mPayedFee = mPayedFee;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public void setmTotalFee(String mTotalFee) {
		this.mTotalFee = mTotalFee;
	}

}
