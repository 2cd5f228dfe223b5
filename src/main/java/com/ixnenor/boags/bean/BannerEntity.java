/*
 * A plain holder with a getter and setter for each of five text fields: id, imgUrl, redirectUrl,
 * other1 and other2. Nothing is checked, and every field stays null until it is set.
 */
package com.ixnenor.boags.bean;

/**
 * A news banner row as the banner_msg table keeps it.
 */
public class BannerEntity {
	private String id;
	private String imgUrl;
	private String redirectUrl;
	private String other1;
	private String other2;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getImgUrl() { return imgUrl; }
	public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
	public String getRedirectUrl() { return redirectUrl; }
	public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
	public String getOther1() { return other1; }
	public void setOther1(String other1) { this.other1 = other1; }
	public String getOther2() { return other2; }
	public void setOther2(String other2) { this.other2 = other2; }
}
