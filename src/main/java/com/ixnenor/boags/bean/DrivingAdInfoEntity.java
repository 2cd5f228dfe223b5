/*
 * Holds five string values with plain getters and setters: an id, three image URLs suffixed l, m
 * and s, and a redirect URL.
 */
package com.ixnenor.boags.bean;

public class DrivingAdInfoEntity {
	/**
	 * All fields default to null, and nothing here chooses one image field over another; that
	 * choice is left to the caller.
	 */
	private String img_url_l;
	private String id;
	private String img_url_m;
	private String img_url_s;
	private String redirect_url;

	public String getId() {
		return id;
	}

	public String getImg_url_l() {
		return img_url_l;
	}

	public String getImg_url_m() {
		return img_url_m;
	}

	public String getImg_url_s() {
		return img_url_s;
	}

	public String getRedirect_url() {
		return redirect_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg_url_l(String img_url_l) {
		this.img_url_l = img_url_l;
	}

	public void setImg_url_m(String img_url_m) {
		this.img_url_m = img_url_m;
	}

	public void setImg_url_s(String img_url_s) {
		this.img_url_s = img_url_s;
	}

	public void setRedirect_url(String redirect_url) {
		this.redirect_url = redirect_url;
	}

}
