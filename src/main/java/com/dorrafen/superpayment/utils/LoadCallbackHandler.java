/*
 * Handler that returns a finished load to the caller's BitmapCallback on the thread whose Looper
 * it was created with. It pairs the bitmap in the message with the stored path.
 */
package com.dorrafen.superpayment.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadCallbackHandler extends Handler{
	
	final BitmapLoader loader;
	final BitmapCallback callback;
	final String imagePath;
	
	LoadCallbackHandler(BitmapLoader loader , BitmapCallback callback , String pathName){
		this.loader = loader;
		this.callback = callback;
		this.imagePath = pathName;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.onBitmapLoaded((Bitmap) msg.obj, imagePath);
	}

}
