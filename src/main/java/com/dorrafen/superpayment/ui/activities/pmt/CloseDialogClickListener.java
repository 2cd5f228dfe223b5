/*
 * Negative-button handler of the promote dialog. It dismisses the dialog and then finishes the
 * host activity of the given fragment, which closes the result page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final CombinedPayResultFragment fragment;

    CloseDialogClickListener(CombinedPayResultFragment combinedPayResultFragment) {
        fragment = combinedPayResultFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
