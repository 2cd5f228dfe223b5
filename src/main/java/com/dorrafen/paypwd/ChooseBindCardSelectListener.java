/*
 * Receives the card picked in the embedded card list and opens RetrievePayPwdFragment for that
 * card, passing along the chooser's targetClass.
 */
package com.dorrafen.paypwd;

import com.dorrafen.superpayment.model.BindCard;

class ChooseBindCardSelectListener implements com.dorrafen.bindcard.BindCardSelectListener {
    final ChooseBindCardFragment fragment;

    ChooseBindCardSelectListener(ChooseBindCardFragment chooseBindCardFragment) {
        this.fragment = chooseBindCardFragment;
    }

    @Override
    public void onBindCardSelected(BindCard bindCard) {
        this.fragment.showFragment(RetrievePayPwdFragment
                .newInstance(bindCard, this.fragment.targetClass));
    }
}
