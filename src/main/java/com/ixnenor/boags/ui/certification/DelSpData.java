/*
 * Declares a final class whose only method is private and has an empty body.
 */
package com.ixnenor.boags.ui.certification;

public final class DelSpData {
	private void delCerDate(){
	}
}
