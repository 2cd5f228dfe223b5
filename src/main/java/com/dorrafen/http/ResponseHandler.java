package com.dorrafen.http;

/**
 * Base of the services' parsers. A subclass builds its result in parseResult, parseResponse or
 * parse (the first calls the next), takes errors in onFailure, onError, deliverError or
 * handleError and results in onSuccess, deliverResult or handleResult (likewise chained), and may
 * widen which answers count as success.
 */
public abstract class ResponseHandler<T> implements ResultParser<T> {

    public static final String EXECUTE_SUCCESS = "EXECUTE_SUCCESS";

    /** Whether the answer is a success: its resultCode is EXECUTE_SUCCESS. */
    protected boolean isSuccess(ApiResponse response) {
        // A null or absent resultCode is a failure.
        return EXECUTE_SUCCESS.equals(response.getString("resultCode"));
    }

    @Override
    public T parseResult(ApiResponse response) {
        return parseResponse(response);
    }

    public T parseResponse(ApiResponse response) {
        return parse(response);
    }

    @SuppressWarnings("unchecked")
    public T parse(ApiResponse response) {
        // The default result is null. A subclass overrides one of the three parse methods.
        return null;
    }

    @Override
    public void onFailure(ApiError error) {
        onError(error);
    }

    public void onError(ApiError error) {
        deliverError(error);
    }

    public void deliverError(ApiError error) {
        handleError(error);
    }

    /**
     * By default the error is dropped.
     */
    public void handleError(ApiError error) {
    }

    @Override
    public void onSuccess(T result) {
        deliverResult(result);
    }

    public void deliverResult(T result) {
        handleResult(result);
    }

    /**
     * Takes Object, so a subclass method taking T overloads this one instead of overriding it, and
     * is never called.
     */
    public void handleResult(Object result) {
    }
}
