/*
 * Holds one payment project record as plain string fields, each with its own getter and setter. No
 * method converts, validates or links values, so amounts and times keep whatever text the caller
 * stores, and each field stays null until its setter runs.
 */
package com.ixnenor.boags.ui.schoolpay.entity;

public class SchoolPayItem {
	
	private String prj_key;
	private String prj_name;
	/**
	 * prj_status and status are separate fields with independent setters, and nothing here ties
	 * one to the other.
	 */
	private String prj_status;
	private String status;
	/**
	 * amount is kept as a String, so the caller must parse it before any arithmetic or comparison.
	 */
	private String amount;
	private String stu_name;
	/**
	 * The validity start and end times are stored as text, and no check here keeps the start
	 * before the end.
	 */
	private String valid_start_time;
	private String valid_end_time;
	private String prj_introduction;
	private String channel_id;
	private String create_time;
	
	
	public String getAmount() {
		return amount;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getPrj_introduction() {
		return prj_introduction;
	}
	public String getPrj_key() {
		return prj_key;
	}
	public String getPrj_name() {
		return prj_name;
	}
	public String getPrj_status() {
		return prj_status;
	}
	public String getStatus() {
		return status;
	}
	public String getStu_name() {
		return stu_name;
	}
	public String getValid_end_time() {
		return valid_end_time;
	}
	public String getValid_start_time() {
		return valid_start_time;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setPrj_introduction(String prj_introduction) {
		this.prj_introduction = prj_introduction;
	}
	public void setPrj_key(String prj_key) {
		this.prj_key = prj_key;
	}
	public void setPrj_name(String prj_name) {
		this.prj_name = prj_name;
	}
	public void setPrj_status(String prj_status) {
		this.prj_status = prj_status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}
	public void setValid_end_time(String valid_end_time) {
		this.valid_end_time = valid_end_time;
	}
	public void setValid_start_time(String valid_start_time) {
		this.valid_start_time = valid_start_time;
	}
}
