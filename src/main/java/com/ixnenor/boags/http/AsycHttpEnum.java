package com.ixnenor.boags.http;

/** The HTTP method an engine sends a call with. */
public enum AsycHttpEnum {
	/**
	 * The engine checks only for GET; every other value is sent as a POST.
	 */
	GET, POST
}
