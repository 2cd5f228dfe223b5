/*
 * Click handler that passes a tap on the add-card view to ChooseBindCardFragment.goAddCard, which
 * opens the new-card form.
 */
package com.dorrafen.paypwd;

import android.view.View;

class ChooseBindCardClickListener implements View.OnClickListener {
    final ChooseBindCardFragment fragment;

    ChooseBindCardClickListener(ChooseBindCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.goAddCard();
    }

}
