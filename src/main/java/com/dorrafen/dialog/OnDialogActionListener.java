package com.dorrafen.dialog;

/**
 * The dialog's secondary action (e.g. forgotten password) was chosen.
 */
public interface OnDialogActionListener {

    /**
     * Called on click; the dialog is not dismissed.
     */
    void onAction();
}
