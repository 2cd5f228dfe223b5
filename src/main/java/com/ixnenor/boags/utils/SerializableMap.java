package com.ixnenor.boags.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map that travels in an intent's extras.
 */
public class SerializableMap implements Serializable {

	/**
	 * Every value must itself be serializable, or writing the extras fails.
	 */
	private HashMap<String, Object> map;

	public HashMap<String, Object> getMap() {
		return map;
	}

	public void setMap(HashMap<String, Object> map) {
		this.map = map;
	}
}
