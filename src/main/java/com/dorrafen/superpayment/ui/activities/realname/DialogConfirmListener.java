/*
 * Positive-button handler for the upload fragment's prompt dialog: it always dismisses the dialog,
 * and when built with finishActivity true it also finishes the host activity.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final UploadIdCardFragment fragment;
    final boolean finishActivity;

    DialogConfirmListener(UploadIdCardFragment fragment, boolean finishActivity) {
        this.fragment = fragment;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
            fragment.getActivity().finish();
        }
    }
}
