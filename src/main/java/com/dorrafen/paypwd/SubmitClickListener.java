/*
 * Forwards next-button clicks to VerifyOldPwdFragment.submit; the listener is attached only when a
 * session user exists.
 */
package com.dorrafen.paypwd;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final VerifyOldPwdFragment fragment;

    SubmitClickListener(VerifyOldPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }

}
