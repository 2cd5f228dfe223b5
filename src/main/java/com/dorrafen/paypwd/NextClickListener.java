package com.dorrafen.paypwd;

import android.view.View;

/**
 * Next button handler; all validation is done in submit.
 */
class NextClickListener implements View.OnClickListener {
    final ResetPayPasswordFragment fragment;

    NextClickListener(ResetPayPasswordFragment resetPayPasswordFragment) {
        this.fragment = resetPayPasswordFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submit();
    }
}
