package com.dorrafen.http;

/**
 * An SDK call's failure: code 100 when the server answered with a failure result code (kept as
 * resultCode, its message as message), other codes for failures on this side.
 */
public class ApiError {

    /** The server refused the call: resultCode and message are the server's. */
    public static final int CODE_RESULT = 100;
    /** No answer: the connection or the read failed. */
    public static final int CODE_NETWORK = 1;
    /** The service URL is not a URL. */
    public static final int CODE_INVALID_URL = 2;
    /** The answer could not be read. */
    public static final int CODE_PARSE = 3;
    /** A failure on this side with no server answer. */
    public static final int CODE_LOCAL = 0;

    private final RequestBuilder<?> request;
    private final int code;
    private final String resultCode;
    private final String message;
    private final Throwable cause;

    public ApiError(RequestBuilder<?> request, int code, String resultCode, String message, Throwable cause) {
        this.request = request;
        this.code = code;
        this.resultCode = resultCode;
        this.message = message;
        this.cause = cause;
    }

    /** A refusal with the given result code and message, as the server gives one. */
    public static ApiError create(RequestBuilder<?> request, String resultCode, String message, Throwable cause) {
        // The code is always CODE_RESULT, so resultCode and message are whatever the answer
        // carried, possibly null.
        return new ApiError(request, CODE_RESULT, resultCode, message, cause);
    }

    /**
     * Another name for create with a result code.
     */
    public static ApiError of(RequestBuilder<?> request, String resultCode, String message, Throwable cause) {
        return create(request, resultCode, message, cause);
    }

    /** A failure on this side with no message. */
    public static ApiError create(RequestBuilder<?> request) {
        // Code 0 with a null resultCode. Only the code tells it apart from a server refusal. The
        // message is a fixed user-facing text, not null.
        return new ApiError(request, CODE_LOCAL, null, "请求失败", null);
    }

    public static ApiError invalidUrl(RequestBuilder<?> request) {
        // Local failures put a fixed token in resultCode. Compare getCode, not the token, to tell
        // them from a server code with the same text.
        return new ApiError(request, CODE_INVALID_URL, "INVALID_URL", "请求地址无效", null);
    }

    public static ApiError networkError(RequestBuilder<?> request) {
        return new ApiError(request, CODE_NETWORK, "NETWORK_ERROR", "网络连接失败，请稍后重试", null);
    }

    public static ApiError parseError(RequestBuilder<?> request, Throwable cause) {
        return new ApiError(request, CODE_PARSE, "PARSE_ERROR", "数据解析失败", cause);
    }

    public int getCode() {
        return code;
    }

    /**
     * getStatus returns the same value as getCode.
     */
    public int getStatus() {
        return code;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * getErrorCode and getReason both return resultCode.
     */
    public String getErrorCode() {
        return resultCode;
    }

    public String getReason() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    public RequestBuilder<?> getRequest() {
        return request;
    }

    @Override
    public String toString() {
        // Leaves out the request and the cause.
        return "ApiError{" + code + ", " + resultCode + ", " + message + "}";
    }
}
