/*
 * Single-method callback that receives a bound card when an action is triggered for it.
 */
package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

public interface BindCardAction {

    void onAction(BindCard card);

}
