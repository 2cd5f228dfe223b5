/*
 * Listener for the binding dialog's cancel button; its onClick body is empty, so tapping it runs
 * no code of its own.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FiveMainFragment fragment;

    @Override
    public void onClick(View v) {
    }

    CancelClickListener(FiveMainFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
