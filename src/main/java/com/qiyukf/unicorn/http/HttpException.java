/*
 * Checked exception holding an HTTP status code that is appended to its message; the
 * cause-wrapping constructor always records 408.
 */
package com.qiyukf.unicorn.http;

public final class HttpException extends Exception {

    private int statusCode;

    public HttpException() {}

    public HttpException(int code, String text) {
        super(text + " code is: " + code);
        statusCode = code;
    }

    public HttpException(String text, Throwable cause) {
        super(text + " code is: " + 408, cause);
        statusCode = 408;
    }
}
