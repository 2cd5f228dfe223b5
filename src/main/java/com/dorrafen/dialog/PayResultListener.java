package com.dorrafen.dialog;

/**
 * Answer to the dialog that some trades are already paid: cancel, or go on paying the others.
 */
public interface PayResultListener {

    /**
     * The dialog is not dismissed before this call.
     */
    void onCancel();

    /**
     * The dialog has already been dismissed when this runs.
     */
    void onRetry();
}
