package com.ixnenor.boags.http;

/** Return codes of the app's java services. */
public enum ResponseCode {
	RESPONSE_SUCCESS("000000"), RESPONSE_RELOGIN("000002");

	private final String code;

	ResponseCode(String code) {
		this.code = code;
	}

	/**
	 * The raw code, for comparing with an answer's retcode string.
	 */
	public String toNormalString() {
		return code;
	}
}
