package com.ixnenor.boags.bean;

/** One line of a recharge or consumption record: what, when, and the amount text. */
public class RechargeRecord {
	private String name;
	/**
	 * time and record are kept exactly as received; nothing here parses or formats them.
	 */
	private String time;
	private String record;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}
}
