package com.ixnenor.boags.utils;

/** Unchecked error of the app's own code (a misuse or a failed internal step), with its message. */
public class ApplicationException extends RuntimeException {
	/**
	 * Fixed so that serialized instances keep matching this class.
	 */
	private static final long serialVersionUID = 1L;

	public ApplicationException(String message) {
		super(message);
	}
}
