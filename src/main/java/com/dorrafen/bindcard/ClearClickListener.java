/*
 * On a click of the clear icon, empties the card field, refocuses it and resets the lookup state.
 */
package com.dorrafen.bindcard;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final BindCardInputFragment fragment ;
	
	ClearClickListener(BindCardInputFragment fragment) {
		this.fragment =fragment ;
	}
	
	@Override
	public void onClick(View v) {
		fragment.clearCardNum();
		
	}

}
