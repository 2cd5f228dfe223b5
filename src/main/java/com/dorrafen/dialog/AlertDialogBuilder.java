package com.dorrafen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a PromptDialog: title, message, positive and negative buttons (a button with no
 * listener just closes the dialog) and the account-description link.
 */
public class AlertDialogBuilder {

    /**
     * Every setter writes into this one dialog, and create returns that same instance. Fields are
     * read in onCreate, so changes made before the first show still apply.
     */
    private final PromptDialog dialog;

    public AlertDialogBuilder(Context context) {
        dialog = new PromptDialog(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        dialog.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        dialog.message = message;
        return this;
    }

    /**
     * The button appears only when its text is non-null; with a null listener it just dismisses.
     */
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.positiveText = text;
        dialog.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.negativeText = text;
        dialog.negativeListener = listener;
        return this;
    }

    /** Shows (or hides) the account-description link under the message. */
    public AlertDialogBuilder setDescriptionLink(boolean show, View.OnClickListener listener) {
        dialog.showLink = show;
        dialog.linkListener = listener;
        return this;
    }

    /**
     * Same as setDescriptionLink: the help button is the description link.
     */
    public AlertDialogBuilder setHelpButton(boolean show, View.OnClickListener listener) {
        return setDescriptionLink(show, listener);
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        // Applied to the dialog at once, unlike the other settings, which wait for onCreate.
        dialog.setCancelable(cancelable);
        return this;
    }

    public PromptDialog create() {
        return dialog;
    }
}
