package com.dorrafen.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrafen.superpayment.utils.LoadingUtils;

/**
 * A listener that, when given a Context, shows the loading dialog from onStart until the answer
 * arrives and toasts an error's message. Subclasses override onSuccess and onError or onFailure,
 * calling super to keep that behaviour.
 */
public abstract class ApiCallback<T> implements ResponseListener<T> {

    protected Context context;

    public ApiCallback() {
    }

    /**
     * With a Context the loading dialog is shown and error messages are toasted. The no-argument
     * constructor does neither.
     */
    public ApiCallback(Context context) {
        this.context = context;
    }

    public void onStart() {
        if (context != null) {
            LoadingUtils.showProgress(context);
        }
    }

    @Override
    public void onSuccess(T result) {
        dismissLoading();
    }

    /** Hides the loading dialog shown by onStart. */
    public void dismissLoading() {
        if (context != null) {
            LoadingUtils.dismissProgress(context);
        }
    }

    @Override
    public void onFailure(ApiError error) {
        // Failures are routed through onError, so overriding onError alone catches both paths.
        onError(error);
    }

    @Override
    public void onError(ApiError error) {
        dismissLoading();
        // Without a Context nothing is toasted. An error with a null or empty message only hides
        // the dialog.
        if (context != null) {
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
