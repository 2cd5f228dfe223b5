package com.dorrafen.ab;

/**
 * Raised when a one-time code can't be computed, such as for an empty secret.
 */
public class OtpException extends Exception {
    public OtpException(String msg) {
        super(msg);
    }

    public OtpException(String msg, Throwable t) {
        super(msg, t);
    }
}
