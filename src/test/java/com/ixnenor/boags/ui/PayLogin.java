package com.ixnenor.boags.ui;

import standin.StartApi;
import testsupport.Flow;
import testsupport.Login;

/** Pay tests' start: the stand-in runs and a user is logged in on the login screen. */
final class PayLogin {
	private PayLogin() {
	}

	/** Logs the user in as on the phone (login screen and gesture lock). */
	static StartApi.User as(String mobile, String password) throws Exception {
		Login.as(mobile, password);
		return StartApi.findByMobile(mobile);
	}

	/** A new user with a pay password and one bound card, logged in. */
	static StartApi.User fresh() throws Exception {
		return as(user().mobile, "pw1234");
	}

	/** A new user with a pay password and one bound card (password pw1234), not yet logged in. */
	static StartApi.User user() throws Exception {
		Flow.server();
		// "139" and 8 digits from the clock in microseconds give an 11-digit number that differs
		// per call, e.g. nanoTime 1234567890123456 → 1234567890123 → 67890123 → "13967890123".
		String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
		StartApi.User u = StartApi.addUser(mobile, "pw1234");
		// 654321 is the pay password the pay tests type.
		standin.PayApi.setPayPassword(u, "654321");
		standin.PayApi.addCard(u, "6217000000005678");
		return u;
	}
}
