/*
 * Stand-in for the chat SDK's RequestCallback (not served): the callback of an asynchronous SDK call.
 */
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
