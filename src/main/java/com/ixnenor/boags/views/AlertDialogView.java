/*
 * Wraps an AlertDialog.Builder. builder() must be called first, because every setter writes to the
 * builder it creates. show() builds and shows a dialog, which dismiss() can later close.
 */
package com.ixnenor.boags.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A two-button prompt dialog built in chained calls: builder().setTitle(..).setMsg(..).set...Button(..).show(). */
public class AlertDialogView {
	private final Context context;
	private AlertDialog.Builder builder;
	private AlertDialog dialog;

	public AlertDialogView(Context context) {
		this.context = context;
	}

	public AlertDialogView builder() {
		builder = new AlertDialog.Builder(context);
		return this;
	}

	public AlertDialogView setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialogView setMsg(String msg) {
		builder.setMessage(msg);
		return this;
	}

	public AlertDialogView setCancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	public AlertDialogView setPositiveButton(String text, final View.OnClickListener listener) {
		builder.setPositiveButton(text, forward(listener));
		return this;
	}

	public AlertDialogView setNegativeButton(String text, final View.OnClickListener listener) {
		builder.setNegativeButton(text, forward(listener));
		return this;
	}

	/**
	 * Adapts a View listener to a dialog button. The listener is called with a null view, so it
	 * must not use its argument, and the dialog is dismissed afterwards; a null listener just
	 * dismisses the dialog.
	 */
	private DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				if (listener != null) listener.onClick(null);
				d.dismiss();
			}
		};
	}

	public void show() {
		// Each show creates a new dialog from the same builder, and dismiss only reaches the
		// latest one.
		dialog = builder.create();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) dialog.dismiss();
	}
}
