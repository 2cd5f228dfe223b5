/*
 * Receives the card picked in BindCardSelectFragment.
 */
package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

public interface BindCardSelectListener {

	void onBindCardSelected(BindCard card) ;
	
}
