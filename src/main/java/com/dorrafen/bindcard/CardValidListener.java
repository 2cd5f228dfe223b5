/*
 * Told whether the entered card number currently has a valid bank lookup result.
 */
package com.dorrafen.bindcard;

public  interface CardValidListener {

	void  onValidChanged(boolean valid);
	
}
