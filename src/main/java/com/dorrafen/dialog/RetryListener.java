package com.dorrafen.dialog;

/**
 * The user asks to try again another way.
 */
public interface RetryListener {

    /**
     * Called after the dialog has dismissed itself.
     */
    void onRetry();
}
