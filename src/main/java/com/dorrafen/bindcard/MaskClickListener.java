/*
 * Flips the fragment's masked flag on each tap and passes the new value to the mask listener,
 * which must be set before the first tap.
 */
package com.dorrafen.bindcard;

import android.view.View;

class MaskClickListener implements View.OnClickListener {

	final BindCardInputFragment fragment ;
	
	MaskClickListener(BindCardInputFragment fragment) {
		this.fragment =fragment ;
	}
	
	@Override
	public void onClick(View v) {
		fragment.masked = !fragment.masked;
		fragment.maskListener.onMaskToggled(fragment.masked);
		
	}

}
