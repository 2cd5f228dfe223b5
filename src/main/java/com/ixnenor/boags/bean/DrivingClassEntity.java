/*
 * Holds eight string properties and implements Android Parcelable, so it can be flattened into a
 * Parcel and rebuilt, for example to pass through an Intent or Bundle. writeToParcel writes the
 * eight fields in declaration order, and the Parcel constructor reads them back in that same
 * order. The static CREATOR is what the framework calls to run that constructor.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivingClassEntity implements Parcelable {
	private String class_name;
	private String class_key;
	private String class_desc;
	private String driving_school_name;
	private String class_total_fee;
	private String support_installment;
	private String first_pay_fee;
	private String first_amount;

	/**
	 * Android looks up this public static field by name when unparceling; without it, reading the
	 * object from a Parcel fails at runtime.
	 */
	public static final Parcelable.Creator<DrivingClassEntity> CREATOR = new Parcelable.Creator<DrivingClassEntity>() {
		public DrivingClassEntity createFromParcel(Parcel in) {
			return new DrivingClassEntity(in);
		}

		// Returns an array of the requested length with every slot null.
		public DrivingClassEntity[] newArray(int size) {
			return new DrivingClassEntity[size];
		}
	};

	public DrivingClassEntity() {
	}

	/**
	 * The read order must match writeToParcel exactly, because a Parcel holds values by position,
	 * not by name; swapping two reads silently puts, for example, class_key into class_name.
	 */
	protected DrivingClassEntity(Parcel in) {
		class_name = in.readString();
		class_key = in.readString();
		class_desc = in.readString();
		driving_school_name = in.readString();
		class_total_fee = in.readString();
		support_installment = in.readString();
		first_pay_fee = in.readString();
		first_amount = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form holds no file descriptors.
		return 0;
	}

	public String getClass_desc() {
		return class_desc;
	}

	public String getClass_key() {
		return class_key;
	}

	public String getClass_name() {
		return class_name;
	}

	public String getClass_total_fee() {
		return class_total_fee;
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

	public String getSupport_installment() {
		return support_installment;
	}

	public void setClass_desc(String class_desc) {
		this.class_desc = class_desc;
	}

	public void setClass_key(String class_key) {
		this.class_key = class_key;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setClass_total_fee(String class_total_fee) {
		this.class_total_fee = class_total_fee;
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

	public void setSupport_installment(String support_installment) {
		this.support_installment = support_installment;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString returns it as null, so unset fields survive the
		// round trip.
		dest.writeString(class_name);
		dest.writeString(class_key);
		dest.writeString(class_desc);
		dest.writeString(driving_school_name);
		dest.writeString(class_total_fee);
		dest.writeString(support_installment);
		dest.writeString(first_pay_fee);
		dest.writeString(first_amount);
	}

}
