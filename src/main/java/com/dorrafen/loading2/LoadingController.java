/*
 * Implements the loading hooks by showing or dismissing a progress indicator through LoadingUtils.
 * It uses the context supplied at construction.
 */
package com.dorrafen.loading2;

import android.content.Context;

import com.dorrafen.superpayment.utils.LoadingUtils;

public class LoadingController implements LoadingCallback {

    private Context context;

    public LoadingController(Context context) {
        this.context = context;
    }

    @Override
    public void showLoading() {
        LoadingUtils.showProgress(context);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.dismissProgress(context);
    }
}
