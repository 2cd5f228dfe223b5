/*
 * Dialog button handler that dismisses the dialog and then finishes the activity hosting the
 * result-success fragment, which ends the whole flow.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

class DialogCloseClickListener implements DialogInterface.OnClickListener {
	final ResultSuccessFragment fragment;

	DialogCloseClickListener(ResultSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		fragment.getActivity().finish();
	}
}
