/*
 * Opens the supported-banks list when the support-bank text is tapped, using the fragment's
 * purpose or "DEDUCT".
 */
package com.dorrafen.bindcard;

import android.view.View;

class SupportBankClickListener implements View.OnClickListener {

	final BindCardInputFragment fragment ;
	
	
	SupportBankClickListener(BindCardInputFragment fragment) {
		this.fragment = fragment ;
	}
	
	@Override
	public void onClick(View v){
		fragment.openSupportBankList();
	}

}
