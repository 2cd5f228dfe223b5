/*
 * Receives the new masked state each time the question icon on the card field is tapped.
 */
package com.dorrafen.bindcard;

public interface MaskToggleListener {

	void onMaskToggled(boolean masked) ;
	
}
