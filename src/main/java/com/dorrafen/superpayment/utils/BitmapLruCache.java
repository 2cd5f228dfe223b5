/*
 * Bitmap cache whose entries are weighed in kilobytes, so its maximum size is a kilobyte budget.
 */
package com.dorrafen.superpayment.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final BitmapLoader owner;

	BitmapLruCache(BitmapLoader loader , int maxSize) {
		super(maxSize);
		this.owner = loader;
	}
	
	protected int bitmapSize(String path , Bitmap value){
		// For example, 100x100 at 4 bytes per pixel gives 400*100/1024 = 39.
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

}
