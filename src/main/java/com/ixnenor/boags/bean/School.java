package com.ixnenor.boags.bean;

/**
 * One school of the school_list answer, as Gson reads it: {"id": 1, "name": "..."}.
 */
public class School {
	/**
	 * There are no setters, so the fields are filled by reflection. id stays 0 when the key is
	 * absent.
	 */
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
