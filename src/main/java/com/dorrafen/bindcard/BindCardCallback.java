/*
 * Single-method callback notified with the bound card the user has selected.
 */
package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

public interface BindCardCallback {

    void onCardSelected(BindCard card);

}
