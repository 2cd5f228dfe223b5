/*
 * A pair of hooks to start and stop a loading indication.
 */
package com.dorrafen.loading2;

public interface LoadingCallback {
    public void showLoading();

    public void hideLoading();
}
