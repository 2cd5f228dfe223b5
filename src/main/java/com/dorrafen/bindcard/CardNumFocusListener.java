/*
 * When the card field loses focus without a valid lookup result, tells the valid listener the card
 * is invalid. Gaining focus, or leaving with a valid card, reports nothing.
 */
package com.dorrafen.bindcard;

import android.view.View;

class CardNumFocusListener implements View.OnFocusChangeListener {

	final BindCardInputFragment fragment ;
	
	CardNumFocusListener(BindCardInputFragment fragment) {
		this.fragment =fragment ;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && !fragment.binValid
				&& fragment. getValidListener() !=null ) {
			fragment. getValidListener().onValidChanged(fragment.binValid);
		}
	}
	
	
	
}
