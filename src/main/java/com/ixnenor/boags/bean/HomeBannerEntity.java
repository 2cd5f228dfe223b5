/*
 * Holds five string values with plain getters and setters: an id, three image URLs suffixed l, m
 * and s, and a redirect URL. It has the same shape as DrivingAdInfoEntity, but its names carry the
 * ad_ prefix.
 */
package com.ixnenor.boags.bean;

public class HomeBannerEntity {
	/**
	 * The class is neither Serializable nor Parcelable, so instances cannot be put into an Intent
	 * extra directly.
	 */
	private String ad_img_url_l;
	private String ad_img_url_m;
	private String ad_img_url_s;
	private String ad_redirect_url;
	private String id;

	public String getAd_img_url_l() {
		return ad_img_url_l;
	}

	public String getAd_img_url_m() {
		return ad_img_url_m;
	}

	public String getAd_img_url_s() {
		return ad_img_url_s;
	}

	public String getAd_redirect_url() {
		return ad_redirect_url;
	}

	public String getId() {
		return id;
	}

	public void setAd_img_url_l(String ad_img_url_l) {
		this.ad_img_url_l = ad_img_url_l;
	}

	public void setAd_img_url_m(String ad_img_url_m) {
		this.ad_img_url_m = ad_img_url_m;
	}

	public void setAd_img_url_s(String ad_img_url_s) {
		this.ad_img_url_s = ad_img_url_s;
	}

	public void setAd_redirect_url(String ad_redirect_url) {
		this.ad_redirect_url = ad_redirect_url;
	}

	public void setId(String id) {
		this.id = id;
	}

}
