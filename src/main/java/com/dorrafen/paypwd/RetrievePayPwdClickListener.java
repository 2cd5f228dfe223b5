/*
 * Click handler for the next button of RetrievePayPwdFragment. Each tap calls submit, which sends
 * nothing unless the inputs pass validation.
 */
package com.dorrafen.paypwd;

import android.view.View;

class RetrievePayPwdClickListener implements View.OnClickListener {
    final RetrievePayPwdFragment fragment;

    RetrievePayPwdClickListener(RetrievePayPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submit();
    }

}
