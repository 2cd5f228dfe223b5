/*
 * Holds nine string properties, each with a plain getter and setter and no validation, and
 * implements Serializable, so it can travel through Java object streams such as an Intent extra.
 * isVeinInfo and needStuempno are stored as Strings, not booleans, so any test of their values
 * happens outside this class.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

public class GoToProjectModle implements Serializable {

	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
	 * removing a member changes it, and instances written before the change can no longer be read.
	 */
	private String biz_name;
	private String biz_type;
	private String biz_icon_url;
	private String biz_id;
	private String biz_h5_url;
	private String biz_sort;
	private String biz_area;
	private String isVeinInfo;
	private String needStuempno;

	public String getBiz_area() {
		return biz_area;
	}

	public String getBiz_h5_url() {
		return biz_h5_url;
	}

	public String getBiz_icon_url() {
		return biz_icon_url;
	}

	public String getBiz_id() {
		return biz_id;
	}

	public String getBiz_name() {
		return biz_name;
	}

	public String getBiz_sort() {
		return biz_sort;
	}

	public String getBiz_type() {
		return biz_type;
	}

	public String getIsVeinInfo() {
		return isVeinInfo;
	}

	public String getNeedStuempno() {
		return needStuempno;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setBiz_h5_url(String biz_h5_url) {
		this.biz_h5_url = biz_h5_url;
	}

	public void setBiz_icon_url(String biz_icon_url) {
		this.biz_icon_url = biz_icon_url;
	}

	public void setBiz_id(String biz_id) {
		this.biz_id = biz_id;
	}

	public void setBiz_name(String biz_name) {
		this.biz_name = biz_name;
	}

	public void setBiz_sort(String biz_sort) {
		this.biz_sort = biz_sort;
	}

	public void setBiz_type(String biz_type) {
		this.biz_type = biz_type;
	}

	public void setIsVeinInfo(String isVeinInfo) {
		this.isVeinInfo = isVeinInfo;
	}

	public void setNeedStuempno(String needStuempno) {
		this.needStuempno = needStuempno;
	}

}
