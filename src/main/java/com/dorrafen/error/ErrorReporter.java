package com.dorrafen.error;

import com.dorrafen.log.Logger;

/**
 * Records an SDK error with its code in the SDK's log, whose file is sent on by file collection.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * Logs at warn level with the code in brackets before the message, e.g. "[E7] timed out".
     */
    public static void report(String code, String message) {
        Logger.warn("ErrorReporter", "[" + code + "] " + message);
    }
}
