/*
 * Delivers either a typed result or an ApiError from an operation.
 */
package com.dorrafen.loading2;

import com.dorrafen.http.ApiError;

public interface ResultCallback<T> {
    public void onSuccess(T result);

    public void onError(ApiError error);
}
