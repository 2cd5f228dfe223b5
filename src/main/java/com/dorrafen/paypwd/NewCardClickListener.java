/*
 * Click handler for the next button of NewCardFragment. Each tap calls submit, which validates the
 * form before sending anything.
 */
package com.dorrafen.paypwd;

import android.view.View;

class NewCardClickListener implements View.OnClickListener {
    final NewCardFragment fragment;

    NewCardClickListener(NewCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submit();
    }

}
