package com.ixnenor.boags.constant;

/** Keys shared between the upload broadcasts and the screens that read them. */
public class Constants {
	/** Extra holding the server's JSON answer to an upload. */
	public static final String KEY_JSONRESPONSE = "jsonResponse";
}
