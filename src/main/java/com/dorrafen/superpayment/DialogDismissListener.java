/*
 * Dialog click handler that just dismisses its dialog, ignoring which button fired the click.
 */
package com.dorrafen.superpayment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
