package com.ixnenor.boags.newxifu.customview;

import com.dorrafen.ab.OtpException;
import com.dorrafen.ab.TotpGenerator;
import com.dorrafen.ab.TotpSecret;

/**
 * Time-based one-time password of a Base32 secret, renewed every period seconds; the codes come
 * from the pay SDK's generator (com.dorrafen.ab.TotpGenerator).
 */
public class Totp {

	/** The clock the codes are made from, in seconds. */
	public static class Clock {
		public long returnCurrentInterval() {
			// Whole seconds since the epoch, despite the name. The generator gets this value.
			return System.currentTimeMillis() / 1000L;
		}
	}

	/**
	 * Public, so another Clock can set the time the codes are made for.
	 */
	public Clock clock = new Clock();
	private final String secret;
	private final TotpGenerator generator;

	public Totp(String secret, int period) {
		this.secret = secret;
		this.generator = new TotpGenerator(period, new TotpSecret(secret));
	}

	/** The code of the current period. */
	public String now() {
		try {
			return generator.generateCode(secret, clock.returnCurrentInterval());
		} catch (OtpException e) {
			// The checked OtpException is rethrown unchecked, so callers need not catch it.
			throw new IllegalStateException(e);
		}
	}
}
