/*
 * Stand-in for the native SignCode library (com.example.ndktest, a JNI .so that can't be had):
 * the web page bridge's tdtc_decode calls it. It decodes nothing: executeSign gives back "".
 */
package com.example.ndktest;

public class SignCode {

	private final String sign;

	public SignCode(String sign) {
		this.sign = sign;
	}

	/** The native library's decoding is not available here: nothing is decoded. */
	public String executeSign() {
		return "";
	}
}
