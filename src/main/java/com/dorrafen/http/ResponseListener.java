package com.dorrafen.http;

/**
 * Receives an SDK call's parsed result or its error. Callers report failures through onFailure;
 * a listener may take them in onFailure or in onError.
 */
public interface ResponseListener<T> {

    void onSuccess(T result);

    /**
     * Forwards to onError, so a listener that implements only onError still gets failures.
     */
    default void onFailure(ApiError error) {
        onError(error);
    }

    default void onError(ApiError error) {
    }
}
