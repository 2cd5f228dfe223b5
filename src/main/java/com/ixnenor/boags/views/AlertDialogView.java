package com.ixnenor.boags.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A prompt with a title, a message and up to two buttons; each button closes the prompt and then
 * runs its listener.
 */
public class AlertDialogView {

	private final Context mContext;
	private AlertDialog.Builder mBuilder;
	private AlertDialog mDialog;

	public AlertDialogView(Context context) {
		mContext = context;
	}

	public AlertDialogView builder() {
		mBuilder = new AlertDialog.Builder(mContext);
		return this;
	}

	public AlertDialogView setTitle(String title) {
		mBuilder.setTitle(title);
		return this;
	}

	public AlertDialogView setMsg(String msg) {
		mBuilder.setMessage(msg);
		return this;
	}

	public AlertDialogView setCancelable(boolean cancelable) {
		mBuilder.setCancelable(cancelable);
		return this;
	}

	public AlertDialogView setNegativeButton(String text, final View.OnClickListener listener) {
		mBuilder.setNegativeButton(text, (d, w) -> {
			if (listener != null) listener.onClick(null);
		});
		return this;
	}

	public AlertDialogView setPositiveButton(String text, final View.OnClickListener listener) {
		mBuilder.setPositiveButton(text, (d, w) -> {
			if (listener != null) listener.onClick(null);
		});
		return this;
	}

	public void show() {
		mDialog = mBuilder.create();
		mDialog.show();
	}

	public void dismiss() {
		if (mDialog != null) mDialog.dismiss();
	}
}
