/*
 * Receives a decoded bitmap, possibly null, with its path.
 */
package com.dorrafen.superpayment.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
	
	void onBitmapLoaded(Bitmap bitmap, String imagePath);

}
