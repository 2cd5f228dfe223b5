/*
 * Lets a parent fragment hear when the entered card's lookup turns valid or invalid.
 */
package com.dorrafen.bindcard;

public interface BinStateListener {

	void onBinValid() ;
	
	void onBinInvalid() ;
	
}
