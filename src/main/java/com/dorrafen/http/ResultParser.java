package com.dorrafen.http;

/**
 * Turns a call's answer into its result and hands the result or the error on.
 */
public interface ResultParser<T> {

    /**
     * When run by RequestBuilder, this is called on the worker thread. onSuccess and onFailure run
     * on the main thread, or on the caller's thread when synchronous.
     */
    T parseResult(ApiResponse response);

    void onFailure(ApiError error);

    void onSuccess(T result);
}
