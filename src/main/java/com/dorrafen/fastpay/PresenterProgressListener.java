/*
 * Loader adapter given to the nested UserInfoPresenter. Hide requests are passed to
 * BindCardConfirmPresenter's own progress callback; show requests do nothing.
 */
package com.dorrafen.fastpay;

import com.dorrafen.loading2.LoadingCallback;

class PresenterProgressListener implements LoadingCallback {

    final BindCardConfirmPresenter owner;

    PresenterProgressListener(BindCardConfirmPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (owner.progressCallback != null) {
            owner.progressCallback.hideLoading();
        }
    }
}
