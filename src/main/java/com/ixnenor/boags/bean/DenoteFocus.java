/*
 * Pairs an int prj_id with a string focus_icon, built either empty or with both values at once;
 * the fields are package-private, so code in the same package can read them directly.
 */
package com.ixnenor.boags.bean;

public class DenoteFocus {
	int prj_id;
	String focus_icon;

	public DenoteFocus() {

	}

	public DenoteFocus(int prj_id, String focus_icon) {
		this.prj_id = prj_id;
		this.focus_icon = focus_icon;
	}

	public String getFocus_icon() {
		return focus_icon;
	}

	public int getPrj_id() {
		return prj_id;
	}

	public void setFocus_icon(String focus_icon) {
		this.focus_icon = focus_icon;
	}

	public void setPrj_id(int prj_id) {
		this.prj_id = prj_id;
	}

}
