/*
 * News item entity whose fields are public and also exposed through getters and setters; both
 * routes read and write the same fields.
 */
package com.ixnenor.boags.bean;

/** 新闻资讯实体 **/
public class CenterInfo {
	/**
	 * Has no getter or setter and is reached only as a public field, separate from id.
	 */
	public int _id;
	public int id;
	public String tag, title, full_text_url, image_url, school_id,
			text_abstract, text_url, create_time;

	/**
	 * Leaves every string null and both ids 0.
	 */
	public CenterInfo() {
	}

	// 参数不会被保存，字段需通过setter赋值
	public CenterInfo(int id, String create_time, String full_text_url,
			String image_url, String school_id, String tag,
			String text_abstract, String text_url, String title) {
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFull_text_url() {
		return full_text_url;
	}

	public int getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getTag() {
		return tag;
	}

	public String getText_abstract() {
		return text_abstract;
	}

	public String getText_url() {
		return text_url;
	}

	public String getTitle() {
		return title;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFull_text_url(String full_text_url) {
		this.full_text_url = full_text_url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setText_abstract(String text_abstract) {
		this.text_abstract = text_abstract;
	}

	public void setText_url(String text_url) {
		this.text_url = text_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
