/*
 * Click handler for the next button of ResetPayPwdFragment. Each tap calls submit, which validates
 * before sending anything.
 */
package com.dorrafen.paypwd;

import android.view.View;

class ResetPayPwdClickListener implements View.OnClickListener {
    final ResetPayPwdFragment fragment;

    ResetPayPwdClickListener(ResetPayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submit();
    }

}
