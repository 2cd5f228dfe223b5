package com.ixnenor.boags.ui.loan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the loan forms show them. */
class LoanDates {

	/** The short form used on the certification forms: "2026.09.01". */
	static String formatToshort(Date date) {
		// Locale.US keeps ASCII digits on any device. A new formatter each call avoids sharing
		// SimpleDateFormat across threads.
		return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
	}
}
