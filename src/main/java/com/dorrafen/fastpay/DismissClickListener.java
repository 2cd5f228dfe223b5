/*
 * Button listener used by BindCardConfirmPresenter.showMessage. A click only dismisses the dialog
 * that raised it.
 */
package com.dorrafen.fastpay;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final BindCardConfirmPresenter owner;

    DismissClickListener(BindCardConfirmPresenter owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
