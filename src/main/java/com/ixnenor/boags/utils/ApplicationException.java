package com.ixnenor.boags.utils;

/** An error of the app itself (not of the server or the network). */
public class ApplicationException extends RuntimeException {

	public ApplicationException(String message) {
		super(message);
	}
}
