/*
 * Holds fourteen string properties of one record and implements Android Parcelable, so the record
 * can cross an Intent, a Bundle or another Parcel boundary. writeToParcel emits the fields in
 * declaration order, and the protected Parcel constructor consumes them in the same order. The
 * static CREATOR links the framework to that constructor. Getters and setters are plain field
 * access with no validation, so a null stored by a setter is parceled and restored as null.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrvingSchoolEntity implements Parcelable {

	/**
	 * Fields are listed in the order they travel through the Parcel; a new field needs its write
	 * and its read added at the same position in both methods.
	 */
	private String driving_school_name;
	private String driving_school_key;
	private String apply_amount;
	private String default_total_amount;
	private String first_amount;
	private String support_installment;
	private String market_amount;
	private String driving_school_advantage;
	private String driving_school_introduction;
	/**
	 * Kept as a String, so any unit or number formatting comes from whoever sets it.
	 */
	private String nearest_train_distance; // 距离
	private String nearest_train_name;
	private String nearest_train_area_name;
	private String driving_school_logo;
	private String first_pay_fee;

	/**
	 * The Parcelable contract requires this exact name; the framework calls createFromParcel to
	 * rebuild an instance and newArray to size typed arrays.
	 */
	public static final Parcelable.Creator<DrvingSchoolEntity> CREATOR = new Parcelable.Creator<DrvingSchoolEntity>() {
		public DrvingSchoolEntity createFromParcel(Parcel in) {
			return new DrvingSchoolEntity(in);
		}

		// Slots in the returned array are null until the caller fills them.
		public DrvingSchoolEntity[] newArray(int size) {
			return new DrvingSchoolEntity[size];
		}
	};

	public DrvingSchoolEntity() {
	}

	/**
	 * Reads mirror writeToParcel one for one, fourteen readString calls for fourteen writeString
	 * calls. If market_amount were read before support_installment, each would receive the other's
	 * value and no error would be raised.
	 */
	protected DrvingSchoolEntity(Parcel in) {
		driving_school_name = in.readString();
		driving_school_key = in.readString();
		apply_amount = in.readString();
		default_total_amount = in.readString();
		first_amount = in.readString();
		support_installment = in.readString();
		market_amount = in.readString();
		driving_school_advantage = in.readString();
		driving_school_introduction = in.readString();
		nearest_train_distance = in.readString();
		nearest_train_name = in.readString();
		nearest_train_area_name = in.readString();
		driving_school_logo = in.readString();
		first_pay_fee = in.readString();
	}

	@Override
	public int describeContents() {
		// Returning zero declares that the parceled data contains no file descriptors.
		return 0;
	}

	public String getApply_amount() {
		return apply_amount;
	}

	public String getDefault_total_amount() {
		return default_total_amount;
	}

	public String getDriving_school_advantage() {
		return driving_school_advantage;
	}

	public String getDriving_school_introduction() {
		return driving_school_introduction;
	}

	public String getDriving_school_key() {
		return driving_school_key;
	}

	public String getDriving_school_logo() {
		return driving_school_logo;
	}

	public String getDriving_school_name() {
		return driving_school_name;
	}

	public String getFirst_amount() {
		return first_amount;
	}

	public String getFirst_pay_fee() {
		return first_pay_fee;
	}

	public String getMarket_amount() {
		return market_amount;
	}

	public String getNearest_train_area_name() {
		return nearest_train_area_name;
	}

	public String getNearest_train_distance() {
		return nearest_train_distance;
	}

	public String getNearest_train_name() {
		return nearest_train_name;
	}

	public String getSupport_installment() {
		return support_installment;
	}

	public void setApply_amount(String apply_amount) {
		this.apply_amount = apply_amount;
	}

	public void setDefault_total_amount(String default_total_amount) {
		this.default_total_amount = default_total_amount;
	}

	public void setDriving_school_advantage(String driving_school_advantage) {
		this.driving_school_advantage = driving_school_advantage;
	}

	public void setDriving_school_introduction(
			String driving_school_introduction) {
		this.driving_school_introduction = driving_school_introduction;
	}

	public void setDriving_school_key(String driving_school_key) {
		this.driving_school_key = driving_school_key;
	}

	public void setDriving_school_logo(String driving_school_logo) {
		this.driving_school_logo = driving_school_logo;
	}

	public void setDriving_school_name(String driving_school_name) {
		this.driving_school_name = driving_school_name;
	}

	public void setFirst_amount(String first_amount) {
		this.first_amount = first_amount;
	}

	public void setFirst_pay_fee(String first_pay_fee) {
		this.first_pay_fee = first_pay_fee;
	}

	public void setMarket_amount(String market_amount) {
		this.market_amount = market_amount;
	}

	public void setNearest_train_area_name(String nearest_train_area_name) {
		this.nearest_train_area_name = nearest_train_area_name;
	}

	public void setNearest_train_distance(String nearest_train_distance) {
		this.nearest_train_distance = nearest_train_distance;
	}

	public void setNearest_train_name(String nearest_train_name) {
		this.nearest_train_name = nearest_train_name;
	}

	public void setSupport_installment(String support_installment) {
		this.support_installment = support_installment;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written as null strings and come back as null, so an entity built with
		// the empty constructor survives a round trip unchanged.
		dest.writeString(driving_school_name);
		dest.writeString(driving_school_key);
		dest.writeString(apply_amount);
		dest.writeString(default_total_amount);
		dest.writeString(first_amount);
		dest.writeString(support_installment);
		dest.writeString(market_amount);
		dest.writeString(driving_school_advantage);
		dest.writeString(driving_school_introduction);
		dest.writeString(nearest_train_distance);
		dest.writeString(nearest_train_name);
		dest.writeString(nearest_train_area_name);
		dest.writeString(driving_school_logo);
		dest.writeString(first_pay_fee);
	}

}
