package com.dorrafen.http;

import testsupport.Flow;

/** Test step: one SDK call's outcome, awaited on the main looper. */
public final class Outcome<T> implements ResponseListener<T> {
    public T result;
    public ApiError error;
    /**
     * Set by whichever callback runs; await polls it on the main looper, so the callbacks must be
     * delivered there.
     */
    private boolean done;

    @Override
    public void onSuccess(T r) {
        result = r;
        done = true;
    }

    @Override
    public void onFailure(ApiError e) {
        error = e;
        done = true;
    }

    /**
     * Returns this, so the result or error can be read in the same expression; after a call only
     * one of them is set.
     */
    public Outcome<T> await() throws InterruptedException {
        Flow.until("the answer", () -> done);
        return this;
    }
}
