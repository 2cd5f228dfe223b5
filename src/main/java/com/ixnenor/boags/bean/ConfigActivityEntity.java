/*
 * Holds fifteen string properties, each with a plain getter and setter and no validation, so any
 * value, null included, is stored and returned unchanged. It is Serializable with a fixed
 * serialVersionUID. Instances can therefore be written through Java object streams and read back
 * by any build whose class still carries the same identifier.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

public class ConfigActivityEntity implements Serializable{

	/**
	 * Pinning the identifier keeps the stream class check stable when fields are added or removed;
	 * changing this number makes instances written earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2045348313712788143L;
	/**
	 * Every field starts as null and stays null until its setter runs, because no constructor or
	 * initializer assigns any of them.
	 */
	private String biz_name;
	private String biz_type;
	private String biz_icon_url;
	private String biz_subTitle;
	private String biz_title;
	private String biz_desc;
	private String text_abstract;
	private String biz_label;
	private String biz_id;
	private String create_time;
	private String msg_total;
	private String biz_area;
	private String biz_sort;
	private String new_msg;
	private String all_total;

	/**
	 * Getters are listed first and setters after, in matching pairs, and each touches exactly one
	 * field.
	 */
	public String getAll_total() {
		return all_total;
	}

	public String getBiz_area() {
		return biz_area;
	}

	public String getBiz_desc() {
		return biz_desc;
	}

	public String getBiz_icon_url() {
		return biz_icon_url;
	}

	public String getBiz_id() {
		return biz_id;
	}

	public String getBiz_label() {
		return biz_label;
	}

	public String getBiz_name() {
		return biz_name;
	}

	public String getBiz_sort() {
		return biz_sort;
	}

	public String getBiz_subTitle() {
		return biz_subTitle;
	}

	public String getBiz_title() {
		return biz_title;
	}

	public String getBiz_type() {
		return biz_type;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getMsg_total() {
		return msg_total;
	}

	public String getNew_msg() {
		return new_msg;
	}

	public String getText_abstract() {
		return text_abstract;
	}

	public void setAll_total(String all_total) {
		this.all_total = all_total;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setBiz_desc(String biz_desc) {
		this.biz_desc = biz_desc;
	}

	public void setBiz_icon_url(String biz_icon_url) {
		this.biz_icon_url = biz_icon_url;
	}

	public void setBiz_id(String biz_id) {
		this.biz_id = biz_id;
	}

	public void setBiz_label(String biz_label) {
		this.biz_label = biz_label;
	}

	public void setBiz_name(String biz_name) {
		this.biz_name = biz_name;
	}

	public void setBiz_sort(String biz_sort) {
		this.biz_sort = biz_sort;
	}

	public void setBiz_subTitle(String biz_subTitle) {
		this.biz_subTitle = biz_subTitle;
	}

	public void setBiz_title(String biz_title) {
		this.biz_title = biz_title;
	}

	public void setBiz_type(String biz_type) {
		this.biz_type = biz_type;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setMsg_total(String msg_total) {
		this.msg_total = msg_total;
	}

	public void setNew_msg(String new_msg) {
		this.new_msg = new_msg;
	}

	public void setText_abstract(String text_abstract) {
		this.text_abstract = text_abstract;
	}

}
