/*
 * Plain holder for an activity entry with an image URL, a display name and a redirect URL; fields
 * start null and the getters return them as stored.
 */
package com.ixnenor.boags.bean;

public class ActivityBean {
	private String activity_img_url;
	private String activity_name;
	private String activity_redirect_url;

	public String getActivity_img_url() {
		return activity_img_url;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getActivity_redirect_url() {
		return activity_redirect_url;
	}

	public void setActivity_img_url(String activity_img_url) {
		this.activity_img_url = activity_img_url;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setActivity_redirect_url(String activity_redirect_url) {
		this.activity_redirect_url = activity_redirect_url;
	}

}
