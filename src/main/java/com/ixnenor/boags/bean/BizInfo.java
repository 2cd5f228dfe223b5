/*
 * Serializable business entry with an id, a name and an image; the id defaults to -1 and the
 * strings to empty, so an unset instance reads id -1 rather than 0.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

public class BizInfo implements Serializable {

	private int biz_id = -1;
	private String biz_name = "", image = "";

	public int getBiz_id() {
		return biz_id;
	}

	public String getBiz_name() {
		return biz_name;
	}

	public String getImage() {
		return image;
	}

	public void setBiz_id(int biz_id) {
		this.biz_id = biz_id;
	}

	public void setBiz_name(String biz_name) {
		this.biz_name = biz_name;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
