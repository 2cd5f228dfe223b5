package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

/**
 * Receives the selected card from BindCardListFragment2; the parent fragment implements it.
 */
public interface BindCardSelectListener2 {

    void onCardSelected(BindCard card);

}
